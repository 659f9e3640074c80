package app.nullcheck;

public final class NonNullChecks
{
    /**
     * Returns obj itself, so the check can wrap an expression inline.
     */
    public static <T> T requireNonNull(T obj)
    {
        // throws NullPointerException when obj is null
        obj.getClass();
        return obj;
    }
}
