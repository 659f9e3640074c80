// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): the type of a table's
// column properties, as listed by the table adapters.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
