/*
 * Binds a home-page section with an optional two-part colored title, an optional description, a
 * horizontal row of tab labels and a vertical list of games. Each entry of dateBean.getData() is
 * one tab whose label is shown in the row and whose getItems() fill the games list. The selected
 * tab is stored as a flag on the data entries themselves; clicking a tab moves that flag, swaps
 * the games list to that tab's items and redraws both lists. Every bind resets the selection to
 * the first tab.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder7;

import com.quavizo.app.R;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;

/**
 * Adapter for DateHolder7 items; the tab row and the games list are rebuilt on each bind.
 */
public class TabbedSectionHolder extends AppJumpAdapter<DateHolder7, TabbedSectionHolder.TabbedViewHolder> {


    public TabbedSectionHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_main_homepage_tabbed_section;
    }

    @Override
    public TabbedSectionHolder.TabbedViewHolder createViewHolder(View view) {
        return new TabbedSectionHolder.TabbedViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(TabbedSectionHolder.TabbedViewHolder holder, DateHolder7 item) {
        MainHomePageDataVo.DateBean dateBean = item.getDateBean();
        //设置标题
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            // Same title rule as the image section: hidden only when both title and sub_title are
            // empty.
            holder.titleView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                builder.append(dateBean.getTitle());
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                builder.append(dateBean.getSub_title());
            }
            String content = builder.toString();
            SpannableString styledText = new SpannableString(content);
            if (!TextUtils.isEmpty(dateBean.getTitle()) && !TextUtils.isEmpty(dateBean.getTitle_color())) {
                try {
                    // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; a color string that
                    // cannot be parsed is swallowed and the part keeps the default color.
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())),
                            0, dateBean.getTitle().length(), 33);
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title()) && !TextUtils.isEmpty(dateBean.getSub_title_color())) {
                try {
                    // The range is counted from the end of the joined text, e.g. title "New" and
                    // sub_title "Hits" give 3 to 7.
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())),
                            content.length() - dateBean.getSub_title().length(), content.length(), 33);
                } catch (Exception e) {
                }
            }
            holder.titleView.setText(styledText);
        }
        //设置描述
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(dateBean.getDescription());
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        //设置游戏图列表
        holder.gamesView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created before the tabs adapter because each tab click swaps this adapter's data.
        MultiTypeAdapter gamesAdapter = new MultiTypeAdapter.Builder<>()
                .bind(GameInfoVo.class, new GameInfoHolder(mContext, true)).build()
                .setTag(R.id.tv_register, _mFragment)
                .setTag(R.id.tv_download, _mFragment);
        holder.gamesView.setAdapter(gamesAdapter);
        //设置tabs
        LinearLayoutManager tabsManager = new LinearLayoutManager(mContext);
        // Horizontal so the labels form a single scrolling row above the games list.
        tabsManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.tabsView.setLayoutManager(tabsManager);
        // Anonymous adapter that captures this bind's dateBean and gamesAdapter, so its clicks act
        // on the section it was built for.
        RecyclerView.Adapter tabsAdapter = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                // A null data list gives an empty tab row instead of an exception.
                return dateBean.getData() == null ? 0 : dateBean.getData().size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LabelViewHolder viewHolder = (LabelViewHolder) holder;
                // Each data entry is cast to ImageDataBean, so every entry of a tabbed section
                // must be of that type.
                viewHolder.labelView.setText(((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(position)).getLabel());
                // The selected tab gets a fixed accent color, the selected background and bold
                // text; all others get grey, the unselected background and normal weight.
                if (((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(position)).isLabelSelect()) {
                    viewHolder.labelView.setTextColor(Color.parseColor("#4E76FF"));
                    viewHolder.labelView.setBackgroundResource(R.drawable.shape_main_homepage_tab_bg_select);
                    viewHolder.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    viewHolder.labelView.setTextColor(Color.parseColor("#666666"));
                    viewHolder.labelView.setBackgroundResource(R.drawable.shape_main_homepage_tab_bg_unselect);
                    viewHolder.labelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                viewHolder.itemView.setOnClickListener(v -> {
                    // Uses the position captured at bind time; this is safe because the list is
                    // only refreshed as a whole by notifyDataSetChanged.
                    selectLabel(dateBean, position, gamesAdapter, v);
                });
            }

            // Sets the flag on the clicked entry and clears it on all others, so exactly one tab
            // is selected afterwards.
            private void selectLabel(MainHomePageDataVo.DateBean dateBean, int position, MultiTypeAdapter gamesAdapter, View v) {
                for (int i = 0; i < dateBean.getData().size(); i++) {
                    if (position == i) {
                        ((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(i)).setLabelSelect(true);
                    } else {
                        ((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(i)).setLabelSelect(false);
                    }
                }
                // setDatas replaces the games list instead of appending to it, so only the clicked
                // tab's games remain.
                gamesAdapter.setDatas(((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(position)).getItems());
                gamesAdapter.notifyDataSetChanged();
                // Redraws the tab row so the new flags are restyled.
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every tab uses the same label layout, so viewType is ignored.
                return new LabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_homepage_tab_label, parent, false));
            }

            // Holds the single label TextView of one tab.
            class LabelViewHolder extends RecyclerView.ViewHolder {
                private TextView labelView;

                public LabelViewHolder(View itemView) {
                    super(itemView);
                    labelView = itemView.findViewById(R.id.tv_label);
                }
            }

        };
        holder.tabsView.setAdapter(tabsAdapter);
        // The default selection is applied only when there is at least one tab; otherwise the
        // games list stays empty.
        if(dateBean.getData()!=null&&dateBean.getData().size()>0){
            // Starts at 1 to clear the flags left by an earlier click, then selects the first tab.
            for (int i = 1; i < dateBean.getData().size(); i++) {
                ((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(i)).setLabelSelect(false);
            }
            ((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(0)).setLabelSelect(true);
            // addAllData suffices here because gamesAdapter was just created and is still empty.
            gamesAdapter.addAllData(((MainHomePageDataVo.ImageDataBean) dateBean.getData().get(0)).getItems());
        }

    }


    /**
     * Caches the title, description, tab row and games list views for binding.
     */
    public class TabbedViewHolder extends CachedViewHolder {

        private TextView titleView;
        private TextView descriptionView;
        private RecyclerView tabsView;
        private RecyclerView gamesView;

        public TabbedViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            tabsView = itemView.findViewById(R.id.rv_tabs);
            gamesView = itemView.findViewById(R.id.rv_list);
        }
    }
}
