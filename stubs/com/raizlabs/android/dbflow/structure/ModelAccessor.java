// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): access to the stored
// models of one model class.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class ModelAccessor<T> {
    private final Class<T> modelClass;

    public ModelAccessor(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** Forgets the models of the class kept in its adapter's cache. */
    public void reset() {
        FlowManager.getModelAdapter(modelClass).getModelCache().clear();
    }
}
