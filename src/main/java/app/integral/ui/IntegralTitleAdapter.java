/*
 * Binds a points-mall section header showing a title and a subtitle. When the list uses a
 * staggered grid, each header is marked full-span as it attaches, so it stretches across all
 * columns and is not placed in a single column beside products.
 */
package app.integral.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.community.integral.IntegralMallTitleVo;

public class IntegralTitleAdapter extends BaseItemHolder<IntegralMallTitleVo, IntegralTitleAdapter.IntegralTitleViewHolder> {
    public IntegralTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public IntegralTitleViewHolder createViewHolder(View rootView) {
        return new IntegralTitleViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(IntegralTitleViewHolder viewHolder, IntegralMallTitleVo integralMallTitleVo) {
        viewHolder.titleView.setText(integralMallTitleVo.getTitle());
        viewHolder.subtitleView.setText(integralMallTitleVo.getSubTitle());
    }

    /**
     * Full span is set at attach time because that is when the holder's layout params come from
     * the staggered grid manager. With any other layout manager, the params are left unchanged.
     */
    @Override
    public void onViewAttachedToWindow(IntegralTitleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_integral_title;
    }

    public class IntegralTitleViewHolder extends CachedViewHolder {
        private TextView titleView;
        private TextView subtitleView;

        public IntegralTitleViewHolder(View rootView) {
            super(rootView);
            titleView = findViewById(R.id.tv_title);
            subtitleView = findViewById(R.id.tv_title_sub);
        }
    }
}
