// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): the verb of a query
// chain, waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String verb;

    Select(String verb) {
        this.verb = verb;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(verb, table);
    }
}
