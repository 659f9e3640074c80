// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): a model cache kept in a
// map.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.HashMap;
import java.util.Map;

public class SimpleMapCache<T> extends ModelCache<T> {
    private final Map<Object, T> models = new HashMap<>();

    @Override
    public synchronized void addModel(Object id, T model) {
        models.put(id, model);
    }

    @Override
    public synchronized void clear() {
        models.clear();
    }
}
