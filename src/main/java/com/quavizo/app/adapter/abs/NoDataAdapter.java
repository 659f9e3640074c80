/*
 * Renders an empty-list placeholder row: each EmptyDataVo supplies an image resource that is drawn
 * into the row's icon, while the row's text view is always hidden. createViewHolder builds the
 * NoDataViewHolder that onBindViewHolder casts back, so the two must stay paired.
 */
package com.quavizo.app.adapter.abs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import java.util.List;

public class NoDataAdapter extends BaseLabelAdapter<EmptyDataVo> {
    public NoDataAdapter(Context context, List<EmptyDataVo> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, EmptyDataVo data, int position) {
        NoDataViewHolder viewHolder = (NoDataViewHolder) holder;

        viewHolder.emptyText.setVisibility(View.GONE);
        // Any exception from setting the image is printed and swallowed, so one bad resource id
        // does not stop the list from binding.
        try {
            viewHolder.emptyIcon.setImageResource(data.getEmptyResourceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new NoDataViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list_item_no_data;
    }

    /**
     * Both views are looked up by id in the layout returned by getLayoutResId.
     */
    class NoDataViewHolder extends BaseViewHolder {
        private ImageView emptyIcon;
        private TextView emptyText;

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyIcon = findViewById(R.id.empty_icon);
            emptyText = findViewById(R.id.empty_text);
        }
    }
}
