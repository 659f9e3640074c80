package com.quavizo.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The formatting the screens share: times, counts, amounts, masked personal data, the two parts
 * of a game name, and copying to the clipboard.
 * <p>
 * A game name may end in a suffix in round brackets, e.g. "斗罗大陆（0.1折）": the main name is the
 * text before the brackets ("斗罗大陆"), the suffix the text inside them ("0.1折"). A name without
 * such brackets is all main name and has an empty suffix.
 */
public class DateUtils {

    private static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    // ---- times ----

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern.
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return formatDate(millis, DEFAULT_TIME_PATTERN);
    }

    public static String formatTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * Calendar days from today to the day of the time in milliseconds: 0 today, 1 tomorrow, -1
     * yesterday.
     */
    public static int getDayOffset(long millis) {
        return (int) Math.round((startOfDay(millis) - startOfDay(System.currentTimeMillis())) / (double) DAY_MILLIS);
    }

    public static int dayOffset(long millis) {
        return getDayOffset(millis);
    }

    public static int getDaysFromToday(long millis) {
        return getDayOffset(millis);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // ---- counts and amounts ----

    /**
     * A count as shown to users: below 10,000 as it is, then in 万 and 亿 with one decimal
     * (12345 gives "1.2万", 30000 gives "3万").
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            return oneDecimal(count / 10000d) + "万";
        }
        return oneDecimal(count / 100000000d) + "亿";
    }

    public static String formatPlayCount(long count) {
        return formatCount(count);
    }

    private static String oneDecimal(double value) {
        DecimalFormat format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }

    /**
     * A number with at most two decimals and no trailing zeros; the integer part of a value below
     * 1 is left out, so 0.5 gives ".5" and 12.30 gives "12.3".
     */
    public static String formatNumber(double value) {
        DecimalFormat format = new DecimalFormat("#.##");
        format.setMinimumIntegerDigits(0);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * The same for an amount sent as text; text that is not a number is returned as it is.
     */
    public static String formatNumber(String value) {
        if (value == null) {
            return "";
        }
        try {
            return formatNumber(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String formatDecimal(double value) {
        return formatNumber(value);
    }

    public static String formatDecimal(String value) {
        return formatNumber(value);
    }

    /**
     * The amount rounded to scale decimals with the BigDecimal rounding mode given by its number
     * (0 up, 1 down, 4 half up …), read from its decimal text so 2.0 stays 2.0.
     */
    public static float roundMoney(float value, int scale, int roundingMode) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.valueOf(roundingMode)).floatValue();
    }

    // ---- texts ----

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * "13812345678" gives "138****5678"; shorter numbers are returned as they are.
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * The first character kept, every other one shown as "*": "张三" gives "张*".
     */
    public static String maskName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        return name.charAt(0) + stars(name.length() - 1);
    }

    /**
     * The first 3 and last 4 characters kept: "110101199001011234" gives "110***********1234".
     */
    public static String maskIdCard(String idCard) {
        if (idCard == null || idCard.length() < 8) {
            return idCard;
        }
        return idCard.substring(0, 3) + stars(idCard.length() - 7) + idCard.substring(idCard.length() - 4);
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    public static String formatGameId(int gameid) {
        return "ID：" + gameid;
    }

    /**
     * Copies the text to the clipboard; false when there is nothing to copy or no clipboard.
     */
    public static boolean copyToClipboard(Context context, String text) {
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public static boolean copyText(Context context, String text) {
        return copyToClipboard(context, text);
    }

    /**
     * Sets the dialog's title and message text sizes, in sp.
     */
    public static void adjustDialogSize(AlertDialog dialog, int titleSize, int messageSize) {
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        if (title != null) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
        }
    }

    // ---- game names: main name and suffix ----

    /**
     * The name without its bracketed suffix ("" for null).
     */
    public static String getGameName(String gameName) {
        return splitGameName(gameName)[0];
    }

    /**
     * The text inside the name's closing brackets, "" when it has none.
     */
    public static String getGameSuffix(String gameName) {
        return splitGameName(gameName)[1];
    }

    public static String getGameNameMain(String gameName) {
        return getGameName(gameName);
    }

    public static String getGameNameSuffix(String gameName) {
        return getGameSuffix(gameName);
    }

    public static String formatGameName(String gameName) {
        return getGameName(gameName);
    }

    public static String formatGameSuffix(String gameName) {
        return getGameSuffix(gameName);
    }

    public static String formatGameSubtitle(String gameName) {
        return getGameSuffix(gameName);
    }

    public static String formatName(String gameName) {
        return getGameName(gameName);
    }

    public static String getSuffix(String gameName) {
        return getGameSuffix(gameName);
    }

    public static String getNameWithoutSuffix(String gameName) {
        return getGameName(gameName);
    }

    public static String getNameSuffix(String gameName) {
        return getGameSuffix(gameName);
    }

    /**
     * A coupon's range names the game it is for; this is the game's main name.
     */
    public static String convertText(String range) {
        return getGameName(range);
    }

    /**
     * The suffix of the game a coupon's range names.
     */
    public static String convertOtherRange(String range) {
        return getGameSuffix(range);
    }

    public static String formatRange(String range) {
        return getGameName(range);
    }

    public static String formatOtherRange(String range) {
        return getGameSuffix(range);
    }

    private static String[] splitGameName(String gameName) {
        if (gameName == null) {
            return new String[]{"", ""};
        }
        String name = gameName.trim();
        if (name.endsWith(")") || name.endsWith("）")) {
            int open = Math.max(name.lastIndexOf('('), name.lastIndexOf('（'));
            if (open > 0) {
                return new String[]{name.substring(0, open).trim(), name.substring(open + 1, name.length() - 1).trim()};
            }
        }
        return new String[]{name, ""};
    }
}
