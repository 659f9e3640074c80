// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): a whole query, run on
// the database of its model class with its values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final String verb;
    private final Class<T> table;
    private final SQLOperator[] conditions;
    private OrderBy orderBy;

    Where(String verb, Class<T> table, SQLOperator[] conditions) {
        this.verb = verb;
        this.table = table;
        this.conditions = conditions;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** Builds the SQL, adding the values of its placeholders to args. */
    private String query(ModelAdapter<T> adapter, List<Object> args, String limit) {
        StringBuilder query = new StringBuilder(verb).append(" FROM ").append(adapter.getTableName());
        for (int i = 0; i < conditions.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(query, args);
        }
        if (orderBy != null) {
            query.append(" ORDER BY ").append(orderBy.getQuery());
        }
        if (limit != null) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }

    private static String[] stringArgs(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object arg = args.get(i);
            strings[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return strings;
    }

    private List<T> load(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        String query = query(adapter, args, limit);
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = FlowManager.getDatabaseForTable(table).getWritableDatabase().rawQuery(query, stringArgs(args))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /** The first matching row, or null. */
    public T querySingle() {
        List<T> list = load("1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> queryList() {
        return load(null);
    }

    /** Runs the query (a delete) for its effect. */
    public void execute() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        String query = query(adapter, args, null);
        FlowManager.getDatabaseForTable(table).getWritableDatabase().execSQL(query, args.toArray());
    }

    /** True when the query (a count) finds at least one row in the given database. */
    public boolean hasData(DatabaseWrapper database) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<Object> args = new ArrayList<>();
        try (FlowCursor cursor = database.rawQuery(query(adapter, args, null), stringArgs(args))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
