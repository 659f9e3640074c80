// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): the base of the tree's
// table adapters, which give the SQL and bindings of one model class; this base runs them.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * save inserts a model whose row does not exist yet and updates it otherwise. A model with no
 * row id yet is inserted without one, and gets the id the database assigns.
 */
public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;
    private ModelCache<T> modelCache;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract String getCreationQuery();

    /** INSERT of every column, the row id first. */
    public abstract String getInsertStatement();

    /** INSERT of every column but the row id. */
    public abstract String getInsertWithoutIdStatement();

    /** UPDATE of every column, then the row id for WHERE. */
    public abstract String getUpdateStatement();

    public abstract String getDeleteStatement();

    public abstract String getTableName();

    /** Binds every column but the row id, from index start + 1. */
    public abstract void bindToInsertValues(DatabaseStatement statement, T model, int start);

    /** Binds the statement of getInsertStatement. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model);

    /** Binds the statement of getUpdateStatement. */
    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract boolean exists(T model, DatabaseWrapper database);

    public abstract Number getAutoIncrementingId(T model);

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract T newInstance();

    public abstract Class<T> getModelClass();

    public abstract ModelCache<T> createModelCache();

    public synchronized ModelCache<T> getModelCache() {
        if (modelCache == null) {
            modelCache = createModelCache();
        }
        return modelCache;
    }

    DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    public boolean save(T model) {
        DatabaseWrapper database = database();
        return exists(model, database) ? update(model) : insert(model) > 0;
    }

    /** Inserts the model; the new row id, or -1. */
    long insert(T model) {
        Number id = getAutoIncrementingId(model);
        boolean withId = id != null && id.longValue() > 0;
        DatabaseStatement statement = database().compileStatement(withId ? getInsertStatement() : getInsertWithoutIdStatement());
        try {
            if (withId) {
                bindToInsertStatement(statement, model);
            } else {
                bindToInsertValues(statement, model, 0);
            }
            long rowId = statement.executeInsert();
            if (rowId > 0) {
                updateAutoIncrement(model, rowId);
                getModelCache().addModel(rowId, model);
            }
            return rowId;
        } finally {
            statement.close();
        }
    }

    /** Writes the model over its row; false when the row is not there. */
    public boolean update(T model) {
        DatabaseStatement statement = database().compileStatement(getUpdateStatement());
        try {
            bindToStatement(statement, model);
            boolean updated = statement.executeUpdateDelete() > 0;
            if (updated) {
                getModelCache().addModel(getAutoIncrementingId(model), model);
            }
            return updated;
        } finally {
            statement.close();
        }
    }
}
