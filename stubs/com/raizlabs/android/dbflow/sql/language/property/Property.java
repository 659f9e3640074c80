// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): a column of a model's
// table, from which conditions are made.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    /** The column of the given name in the table of the model class. */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /** The condition "this column equals the value". */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }
}
