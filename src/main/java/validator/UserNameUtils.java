package validator;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks a username typed on the register screen before it is sent: 6 to 18 letters or digits.
 */
public class UserNameUtils {

    private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z0-9]{6,18}$");

    public static boolean isValidUserName(String userName) {
        return !TextUtils.isEmpty(userName) && USER_NAME.matcher(userName).matches();
    }
}
