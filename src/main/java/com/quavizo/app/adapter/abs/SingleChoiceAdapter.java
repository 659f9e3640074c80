/*
 * Keeps at most one selected row of a label list as a single index, where -1 means nothing is
 * selected. A row tap, setSelectedPosition or clearSelection changes that index and refreshes the
 * whole list, and getSelectedItem maps the index back to its data item.
 */
package com.quavizo.app.adapter.abs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SingleChoiceAdapter<T> extends BaseLabelAdapter<T> {
    protected int selectedPosition = -1;

    public SingleChoiceAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * 获得选中项
     *
     * @return 条目对应数据类型的数据
     */
    public T getSelectedItem() {
        // -1 is the no-selection value, set both at start and by clearSelection.
        if (selectedPosition == -1) {
            return null;
        } else {
            return mLabels.get(selectedPosition);
        }
    }

    /**
     * 清除选中状态
     */
    public void clearSelection() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 设置选中项
     *
     * @param position 选中条目索引
     */
    public void setSelectedPosition(int position) {
        // The position is stored without a range check, so getSelectedItem later indexes mLabels
        // with it as given.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.itemView.setOnClickListener(v -> {
            // Tapping the row that is already selected keeps it selected; unlike the multi-choice
            // adapter, there is no toggle.
            SingleChoiceAdapter.this.selectedPosition = position;
            SingleChoiceAdapter.this.notifyDataSetChanged();

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, SingleChoiceAdapter.this.selectedPosition,
                        mLabels.get(SingleChoiceAdapter.this.selectedPosition));
            }
        });
    }

}
