package com.quavizo.app.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A RecyclerView adapter over a list of mixed items (of type T): each item class is bound to the
 * {@link BaseItemHolder} that inflates and binds it. Tags set on the adapter are copied onto
 * every item view, where the holders read them (the fragment, listeners ...).
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<CachedViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object data);
    }

    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<BaseItemHolder> holders = new ArrayList<>();
    /**
     * The item holder of each view holder made here: inside a ConcatAdapter (XRecyclerView's
     * headers) a view holder's getItemViewType is the concatenated adapter's type, not this one's.
     */
    private final Map<CachedViewHolder, BaseItemHolder> itemHolders = new WeakHashMap<>();
    private final SparseArray<Object> tags = new SparseArray<>();
    private final List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    protected MultiTypeAdapter(List<Class<?>> itemClasses, List<BaseItemHolder> holders) {
        this.itemClasses.addAll(itemClasses);
        this.holders.addAll(holders);
    }

    public MultiTypeAdapter<T> setTag(int key, Object value) {
        tags.put(key, value);
        return this;
    }

    public MultiTypeAdapter<T> bind(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> attach(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> bindFragment(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> bindHost(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> bindTarget(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> bindClickListener(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> setFragment(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> setListener(int key, Object value) {
        return setTag(key, value);
    }

    public MultiTypeAdapter<T> setEmptyView(int key, Object value) {
        return setTag(key, value);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addData(T data) {
        datas.add(data);
    }

    public void addData(int index, T data) {
        datas.add(index, data);
    }

    /** Adds the items and shows them (the message lists add a page with no other notice). */
    public void addAllData(List list) {
        if (list != null) {
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setDatas(List list) {
        datas.clear();
        notifyDataSetChanged();
        addAllData(list);
    }

    public List<T> getData() {
        return datas;
    }

    public int indexOf(Object data) {
        return datas.indexOf(data);
    }

    public void clear() {
        datas.clear();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> cls = datas.get(position).getClass();
        int index = itemClasses.indexOf(cls);
        if (index < 0) {
            for (int i = 0; i < itemClasses.size(); i++) {
                if (itemClasses.get(i).isAssignableFrom(cls)) {
                    return i;
                }
            }
            throw new IllegalStateException("No holder bound for " + cls.getName());
        }
        return index;
    }

    @NonNull
    @Override
    public CachedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemHolder holder = holders.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutResId(), parent, false);
        for (int i = 0; i < tags.size(); i++) {
            view.setTag(tags.keyAt(i), tags.valueAt(i));
        }
        holder.dispatchInitView(view);
        CachedViewHolder viewHolder = holder.createViewHolder(view);
        itemHolders.put(viewHolder, holder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CachedViewHolder viewHolder, int position) {
        Object data = datas.get(position);
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v ->
                    onItemClickListener.onItemClick(v, viewHolder.getAdapterPosition(), data));
        }
        holders.get(getItemViewType(position)).dispatchBind(viewHolder, data, position, datas.size());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CachedViewHolder viewHolder) {
        itemHolders.get(viewHolder).onViewAttachedToWindow(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CachedViewHolder viewHolder) {
        itemHolders.get(viewHolder).onViewDetachedFromWindow(viewHolder);
    }

    public static class Builder<T> {
        protected final List<Class<?>> itemClasses = new ArrayList<>();
        protected final List<BaseItemHolder> holders = new ArrayList<>();

        public Builder<T> bind(Class<?> itemClass, BaseItemHolder holder) {
            itemClasses.add(itemClass);
            holders.add(holder);
            return this;
        }

        public Builder<T> register(Class<?> itemClass, BaseItemHolder holder) {
            return bind(itemClass, holder);
        }

        public Builder<T> configure() {
            return this;
        }

        public MultiTypeAdapter<T> build() {
            return new MultiTypeAdapter<>(itemClasses, holders);
        }

        public MultiTypeAdapter<T> build(int key, Object value) {
            return build().setTag(key, value);
        }
    }
}
