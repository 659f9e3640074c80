package com.quavizo.app.base;

import com.quavizo.app.base.holder.BaseItemHolder;

import java.util.List;

/** A multi-type adapter under its older name; same binding rules as {@link MultiTypeAdapter}. */
public class BaseRecyclerAdapter extends MultiTypeAdapter {

    protected BaseRecyclerAdapter(List<Class<?>> itemClasses, List<BaseItemHolder> holders) {
        super(itemClasses, holders);
    }

    @Override
    public BaseRecyclerAdapter setTag(int key, Object value) {
        super.setTag(key, value);
        return this;
    }

    public static class Builder<T> extends MultiTypeAdapter.Builder<T> {
        @Override
        public Builder<T> bind(Class<?> itemClass, BaseItemHolder holder) {
            super.bind(itemClass, holder);
            return this;
        }

        @Override
        public BaseRecyclerAdapter build() {
            return new BaseRecyclerAdapter(itemClasses, holders);
        }
    }
}
