// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): finds the database and
// the model adapter of a model class.
package com.raizlabs.android.dbflow.config;

import com.quavizo.app.core.BaseApplication;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * The app has one database holding every table. Its model adapters are the tree's ModelAdapter
 * subclasses listed here (in the library this list comes from its annotation processor); one that
 * is not in the build is left out.
 */
public class FlowManager {
    private static final String[] MODEL_ADAPTERS = {
            "app.db.BipartitionGameTable",
            "app.search.SearchGameAdapter",
            "app.message2.MessageVoAdapter",
    };

    private static DatabaseDefinition sDatabase;

    private FlowManager() {
    }

    private static synchronized DatabaseDefinition database() {
        if (sDatabase == null) {
            DatabaseDefinition database = new DatabaseDefinition(BaseApplication.getAppContext());
            for (String name : MODEL_ADAPTERS) {
                try {
                    Class<?> adapterClass = Class.forName(name);
                    database.addModelAdapter((ModelAdapter<?>) adapterClass.getConstructor(DatabaseDefinition.class).newInstance(database));
                } catch (ClassNotFoundException e) {
                    // not in this build
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            sDatabase = database;
        }
        return sDatabase;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return database();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return database().getModelAdapter(modelClass);
    }
}
