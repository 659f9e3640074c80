/*
 * Keeps one shared, lazily created instance that saves BipartitionGameVo rows through DBFlow,
 * using the package name as the lookup key: save refreshes the add time of a matching stored row
 * or, if none is found, stamps and inserts the given entry.
 */
package app.db;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.raizlabs.android.dbflow.sql.language.SQLite;

public class BipartitionGameStore {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile BipartitionGameStore instance;

    private BipartitionGameStore() {
    }

    public static BipartitionGameStore getInstance() {
        if (null != instance) {
            return instance;
        }
        synchronized (BipartitionGameStore.class) {
            // Checked again under the lock because another thread may have created the instance
            // after the unlocked check.
            if (null == instance) {
                instance = new BipartitionGameStore();
            }
        }
        return instance;
    }

    private boolean insert(BipartitionGameVo bipartitionGameVo) {
        if (null == bipartitionGameVo) {
            return false;
        }
        return FlowManager.getModelAdapter(BipartitionGameVo.class).save(bipartitionGameVo);
    }


    /**
     * Refreshes the add time of the stored entry with the same package name,
     * or inserts the given entry if none exists yet.
     */
    public boolean save(BipartitionGameVo bipartitionGameVo) {
        if (null == bipartitionGameVo) {
            return false;
        }
        // querySingle yields null when no row has this package name, which leads to the insert
        // branch below.
        BipartitionGameVo load = SQLite.select().from(BipartitionGameVo.class).where(BipartitionGameTable.columnPackageName.eq(bipartitionGameVo.getPackage_name())).querySingle();
        if (null != load) {
            load.setAdd_time(System.currentTimeMillis());
            // Only add_time changes on the stored row; all other fields of the passed entry are
            // ignored in this branch.
            return load.update();
        }
        bipartitionGameVo.setAdd_time(System.currentTimeMillis());
        return insert(bipartitionGameVo);
    }

}
