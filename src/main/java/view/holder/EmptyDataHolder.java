/*
 * Renders a placeholder row for a list with no data: an icon, an optional message and a container
 * whose height and top padding come from the EmptyDataVo. onBindViewHolder fills the views, then
 * hands the holder to the VO's layout listener before fixing the container size.
 * onViewAttachedToWindow widens the row when it sits in a staggered grid. Exceptions while binding
 * are printed and leave the row partly bound instead of propagating.
 */
package view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;

import compat.ColorUtils;

public class EmptyDataHolder extends BaseItemHolder<EmptyDataVo, EmptyDataHolder.EmptyViewHolder> {

    public EmptyDataHolder(Context context) {
        super(context);
    }

    @Override
    public EmptyViewHolder createViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_empty_data;
    }

    @Override
    protected void onBindViewHolder(EmptyViewHolder holder, EmptyDataVo data) {
        // A null or empty word hides the text view, so a recycled row never keeps showing an
        // earlier message.
        if (TextUtils.isEmpty(data.getEmptyWord())) {
            holder.emptyText.setVisibility(View.GONE);
        } else {
            holder.emptyText.setVisibility(View.VISIBLE);
            try {
                holder.emptyText.setText(data.getEmptyWord());
                holder.emptyText.setTextColor(ColorUtils.getColor(mContext, data.getResEmptyWordColor()));
            } catch (Exception e) {
                e.printStackTrace();
                holder.emptyText.setVisibility(View.GONE);
            }
        }
        try {
            holder.icon.setImageResource(data.getEmptyResourceId());
            // The listener runs before the container's layout params and padding are set below, so
            // any size or top padding it gives the container is replaced.
            if (data.getOnLayoutListener() != null) {
                data.getOnLayoutListener().onLayout(holder);
            }
            int layoutWidth = data.getLayoutWidth();
            int layoutHeight = LinearLayout.LayoutParams.MATCH_PARENT;
            int paddingTop = 0;
            // 2 wraps the content below a top padding, anything else fills the parent
            switch (layoutWidth) {
                default:
                case 1:
                    layoutHeight = LinearLayout.LayoutParams.MATCH_PARENT;
                    paddingTop = 0;
                    break;
                case 2:
                    layoutHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
                    // With a value of 2 and a getPaddingTop of 40, the container wraps its content
                    // and its children start 40 px below its top edge.
                    paddingTop = data.getPaddingTop();
                    break;
            }
            holder.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));
            // Left, right and bottom padding are always reset to 0, so only the top padding can
            // vary between rows.
            holder.container.setPadding(0, paddingTop, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull EmptyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // let the empty view span all columns of a staggered grid
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Params from any other layout manager fail this check and are left unchanged.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
    }

    public class EmptyViewHolder extends CachedViewHolder {
        private LinearLayout container;
        private ImageView icon;
        private TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_empty_container);
            icon = itemView.findViewById(R.id.iv_empty);
            emptyText = itemView.findViewById(R.id.tv_empty_word);
            // The background is set once per created holder, using the enclosing holder's context,
            // and is not touched again on bind.
            container.setBackgroundColor(ColorUtils.getColor(mContext, R.color.white_p20));
        }
    }
}
