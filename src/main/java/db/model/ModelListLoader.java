package db.model;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Loads every row of a query result as one model each, always returning a list and never null.
 */
public class ModelListLoader<TModel> extends BaseModelLoader<TModel, List<TModel>> {

    public ModelListLoader(Class<TModel> tModelClass) {
        super(tModelClass);
    }

    /**
     * Loads all models from the cursor into the list.
     *
     * @param cursor The cursor to read.
     * @param list   The list to write into.
     * @return The list of all models via the cursor.
     */
    @Override
    public List<TModel> readFromCursor(FlowCursor cursor, List<TModel> list) {
        // A passed-in list is emptied rather than appended to, so its old contents are replaced by
        // the rows read here.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // An empty cursor skips the loop and leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                // Each row gets its own new instance, so one object is never reused across list
                // entries.
                TModel model = getModelAdapter().newInstance();
                getModelAdapter().loadFromCursor(cursor, model);
                list.add(model);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Runs the given query and loads the results into a new list.
     *
     * @param query The query to run.
     * @return A list of all of the queried data.
     */
    public List<TModel> queryListWhere(String query) {
        // Goes through queryStatement with a null target, so a new list is created each call.
        return queryWhere(query);
    }

    /**
     * Runs the query and loads all items into a new list.
     *
     * @param databaseWrapper The database to query
     * @return A list of all of the items loaded from the cursor.
     */
    @Override
    public List<TModel> queryStatement(DatabaseWrapper databaseWrapper, String query) {
        return super.queryStatement(databaseWrapper, query);
    }

    /**
     * Runs the query and loads all items into the list
     *
     * @param databaseWrapper the database to query
     * @param list         the list to write into
     * @return the list with all items loaded from the cursor
     */
    @Override
    public List<TModel> queryStatementInto(DatabaseWrapper databaseWrapper, String query, List<TModel> list) {
        return super.queryStatementInto(databaseWrapper, query, list);
    }

    /**
     * Loads all items from the cursor into the given {@link List}, cleared first, or into a new one.
     *
     * @param cursor    The cursor to read from
     * @param list The list to write into
     * @return The list with the models loaded from the cursor.
     */
    @Override
    public List<TModel> readCursor(FlowCursor cursor, List<TModel> list) {
        // The list is made non-null before the base class runs, so a null cursor still returns an
        // empty list instead of null.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        return super.readCursor(cursor, list);
    }

}
