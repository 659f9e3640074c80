// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): a column name in a
// query.
package com.raizlabs.android.dbflow.sql.language;

public class NameAlias {
    private final String name;

    private NameAlias(String name) {
        this.name = name;
    }

    public static NameAlias of(String name) {
        return new NameAlias(name);
    }

    /** The quoted name. */
    public String getQuery() {
        return "`" + name + "`";
    }
}
