/*
 * Binds a home-page section with a coloured title, an optional description and a vertical list of
 * games. The section's entries are drawn by GameImageHolder through a MultiTypeAdapter. Each bind
 * builds a new adapter that maps ImageDataBean to a GameImageHolder created with true. The adapter
 * carries the fragment as tags under the download and follow view ids and receives all of the
 * section's entries. ListViewHolder caches the title, description and RecyclerView lookups once
 * per inflated root.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder5;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

/**
 * 列表布局
 */
public class HomePageListHolder extends AppJumpAdapter<DateHolder5, HomePageListHolder.ListViewHolder> {
    public HomePageListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_main_home_page_list_holder;
    }

    @Override
    protected void onBindViewHolder(ListViewHolder holder, DateHolder5 dateHolder) {
        MainHomePageDataVo.DateBean dateBean = dateHolder.getDateBean();

        // Empty title parts hide the title with GONE; each colour span is tried only when its
        // colour string is non-empty, and parse failures keep the default colour.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            // Title and sub-title are joined directly, so the sub-title span runs from the end of
            // the title to the end of the string.
            String fullTitle = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                fullTitle += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                fullTitle += dateBean.getSub_title();
            }
            SpannableString spannable = new SpannableString(fullTitle);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), fullTitle.length() - dateBean.getSub_title().length(), fullTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            holder.title.setText(spannable);
        }

        // The description is shown only when it has text.
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(dateBean.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // A new vertical layout manager is set on each bind, replacing the one from any earlier
        // bind of this holder.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A new adapter per bind means no entries from a previously bound section carry over.
        // _mFragment is registered as a tag under both the iv_download and iv_follow ids.
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                .bind(MainHomePageDataVo.ImageDataBean.class, new GameImageHolder(mContext,true))
                .build()
                .setTag(R.id.iv_download, _mFragment)
                .setTag(R.id.iv_follow, _mFragment);
        holder.recyclerView.setAdapter(adapter);
        // The entries are added after the adapter is attached to the RecyclerView.
        adapter.addAllData(dateBean.getData());
    }

    @Override
    public ListViewHolder createViewHolder(View root) {
        return new ListViewHolder(root);
    }

    /**
     * Keeps the title, description and inner list views found in the section layout.
     */
    public class ListViewHolder extends CachedViewHolder {
        private TextView title;
        private TextView description;
        private RecyclerView recyclerView;

        public ListViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            description = (TextView) itemView.findViewById(R.id.tv_description);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}
