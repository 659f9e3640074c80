package com.quavizo.app.base;

import com.quavizo.app.base.holder.BaseItemHolder;

import java.util.List;

/** The multi-type adapter used for card lists; same binding rules as {@link MultiTypeAdapter}. */
public class CardRecyclerAdapter extends MultiTypeAdapter {

    protected CardRecyclerAdapter(List<Class<?>> itemClasses, List<BaseItemHolder> holders) {
        super(itemClasses, holders);
    }

    @Override
    public CardRecyclerAdapter setTag(int key, Object value) {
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
        public CardRecyclerAdapter build() {
            return new CardRecyclerAdapter(itemClasses, holders);
        }
    }

    public static class CardRecyclerAdapterBuilder<T> extends Builder<T> {
        @Override
        public CardRecyclerAdapterBuilder<T> bind(Class<?> itemClass, BaseItemHolder holder) {
            super.bind(itemClass, holder);
            return this;
        }
    }
}
