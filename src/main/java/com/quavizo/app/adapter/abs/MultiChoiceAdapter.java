/*
 * Tracks several checked rows of a label list in one position map that every method shares.
 * Tapping a row toggles its position in the map, redraws the whole list and then forwards the
 * click. selectAll fills the map and clearChecked empties it. getCheckedItems turns the checked
 * positions back into data items in ascending position order.
 */
package com.quavizo.app.adapter.abs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class MultiChoiceAdapter<T> extends BaseLabelAdapter<T> {

    /**
     * Keys are list positions, and a value of 1 marks a checked row. As a TreeMap, the keys
     * iterate in ascending order, so tapping row 3 and then row 0 still yields item 0 before item
     * 3.
     */
    protected Map<Integer, Integer> checkedPositions = new TreeMap<>();

    public MultiChoiceAdapter(Context context, List<T> data) {
        super(context, data);
    }

    /**
     * 获得选中的条目
     *
     * @return 条目对应数据类型的数据集合
     */
    public List<T> getCheckedItems() {
        if (checkedPositions == null) {
            return null;
        } else {
            List<T> checkedLabels = new ArrayList<>();

            for (Integer index : checkedPositions.keySet()) {
                // Only entries whose value is 1 are collected, while isChecked counts any present
                // key.
                if (checkedPositions.get(index) == 1) {//选中
                    checkedLabels.add(mLabels.get(index));
                }
            }
            return checkedLabels;
        }
    }

    /**
     * 某个条目是否被选中
     *
     * @param position 条目索引
     * @return true, 选中; false 未选中
     */
    protected boolean isChecked(int position) {
        // The key being present is enough to count as checked; the stored value is not looked at.
        for (Integer index : checkedPositions.keySet()) {
            if (index == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清除选中状态
     */
    public void clearChecked() {
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        int size = mLabels.size();
        for (int i = 0; i < size; i++) {
            // Existing keys are overwritten with 1, so after this every position from 0 to size-1
            // is in the map.
            MultiChoiceAdapter.this.checkedPositions.put(i, 1);
        }
        MultiChoiceAdapter.this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.itemView.setOnClickListener(v -> {
            // A second tap on a checked row removes it. The full refresh lets every row redraw its
            // checked state.
            if (MultiChoiceAdapter.this.checkedPositions.containsKey(position)) {
                MultiChoiceAdapter.this.checkedPositions.remove(position);
            } else {
                MultiChoiceAdapter.this.checkedPositions.put(position, 1);
            }
            MultiChoiceAdapter.this.notifyDataSetChanged();

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, mLabels.get(position));
            }
        });
    }

}
