// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): a query chain with its
// table, waiting for its conditions.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {
    private final String verb;
    private final Class<T> table;

    From(String verb, Class<T> table) {
        this.verb = verb;
        this.table = table;
    }

    /** All conditions must hold. */
    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(verb, table, conditions);
    }
}
