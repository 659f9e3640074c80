package com.quavizo.app.adapter.abs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over one list of labels of type T, each row inflated from
 * getLayoutResId(). A tap on a row reports its position and label to the item click listener.
 */
public abstract class BaseLabelAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mLabels;
    protected OnItemClickListener<T> onItemClickListener;

    public BaseLabelAdapter(Context context, List<T> labels) {
        this.mContext = context;
        this.mLabels = labels;
    }

    public abstract int getLayoutResId();

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T data, int position);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(mContext).inflate(getLayoutResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mLabels.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, mLabels.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLabels == null ? 0 : mLabels.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * Row holder with typed view lookup in its item view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) itemView.findViewById(id);
        }
    }
}
