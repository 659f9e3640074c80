// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): the start of the query
// chains SQLite.select()/selectCountOf()/delete().from(ModelClass).where(conditions)...
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {
    private SQLite() {
    }

    /** Selects whole rows. */
    public static Select select() {
        return new Select("SELECT *");
    }

    /** Selects the number of rows. */
    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    public static Select delete() {
        return new Select("DELETE");
    }
}
