// Stand-in for the unserved DBFlow library (com.raizlabs.android.dbflow): the models of one table
// that a model adapter has written, by row id.
package com.raizlabs.android.dbflow.structure.cache;

public abstract class ModelCache<T> {

    public abstract void addModel(Object id, T model);

    public abstract void clear();
}
