/*
 * Binds the same empty-list placeholder as NoDataAdapter: an icon from each EmptyDataVo's resource
 * id, with the text view hidden. It inflates layout_list_item_no_data_second instead, and that
 * layout is the only difference between the two. The cast in onBindViewHolder relies on
 * createViewHolder returning a NoDataSecondViewHolder.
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

public class NoDataSecondAdapter extends BaseLabelAdapter<EmptyDataVo> {
    public NoDataSecondAdapter(Context context, List<EmptyDataVo> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, EmptyDataVo data, int position) {
        NoDataSecondViewHolder viewHolder = (NoDataSecondViewHolder) holder;

        viewHolder.emptyText.setVisibility(View.GONE);
        // Any exception while setting the image is printed and dropped, so binding carries on for
        // the rest of the list.
        try {
            viewHolder.emptyIcon.setImageResource(data.getEmptyResourceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new NoDataSecondViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_list_item_no_data_second;
    }

    class NoDataSecondViewHolder extends BaseViewHolder {
        private ImageView emptyIcon;
        private TextView emptyText;

        public NoDataSecondViewHolder(@NonNull View itemView) {
            super(itemView);
            emptyIcon = findViewById(R.id.empty_icon);
            emptyText = findViewById(R.id.empty_text);
        }
    }


}
