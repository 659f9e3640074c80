// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): an ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {
    private final NameAlias column;
    private boolean ascending = true;

    private OrderBy(NameAlias column) {
        this.column = column;
    }

    public static OrderBy fromNameAlias(NameAlias column) {
        return new OrderBy(column);
    }

    public OrderBy descending() {
        ascending = false;
        return this;
    }

    public String getQuery() {
        return column.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
