// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): a query result whose
// values are read by column name.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public int getInt(String columnName) {
        return getInt(getColumnIndexOrThrow(columnName));
    }

    public long getLong(String columnName) {
        return getLong(getColumnIndexOrThrow(columnName));
    }

    public String getString(String columnName) {
        return getString(getColumnIndexOrThrow(columnName));
    }
}
