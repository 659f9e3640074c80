/*
 * Returns its argument unchanged, or throws a message-less NullPointerException when it is null.
 */
package app.util2;

public final class NonNullCheck {
    public static <T> T checkNotNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }
}
