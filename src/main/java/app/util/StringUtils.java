package app.util;

public class StringUtils {

    /**
     * Whether or not the provided string is null, empty or "null". 判断字符串是否为空
     */
    public static boolean isNullOrEmpty(String s) {
        // "null" in any letter case counts as empty, but whitespace-only text does not.
        return s == null
                || s.length() == 0
                || s.equalsIgnoreCase("null")
                || s.isEmpty() || s.equals("");
    }


}
