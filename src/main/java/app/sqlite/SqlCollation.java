/*
 * Names the collations a SQLite text comparison can use, plus NONE.
 */
package app.sqlite;

public enum SqlCollation
{
    NONE, BINARY, NOCASE, RTRIM, LOCALIZED, UNICODE
}
