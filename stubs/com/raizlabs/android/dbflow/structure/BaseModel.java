// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): the base of the models
// stored through a model adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    /** Writes this model over its row; false when it has none. */
    @SuppressWarnings("unchecked")
    public boolean update() {
        return ((ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass())).update(this);
    }
}
