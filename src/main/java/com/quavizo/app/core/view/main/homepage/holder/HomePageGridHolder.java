/*
 * Binds a home-page section showing a coloured title, an optional description, an optional "more"
 * link and a three-column grid of games. Every outer bind installs a new GridLayoutManager and a
 * new anonymous adapter that reads dateBean.getData() directly for both the count and the items.
 * The inner item bind fills the icon, name, a gradient discount or label badge and a click to game
 * detail, and it also rewrites the outer holder's more link. GridViewHolder records the link's
 * original text colours at construction, so each bind can restore them before applying a colour
 * from the data.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder4;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import app.util.DensityUtils;

import image.ImageLoader2;

/**
 * 网格布局
 */
public class HomePageGridHolder extends AppJumpAdapter<DateHolder4, HomePageGridHolder.GridViewHolder> {

    public HomePageGridHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_main_home_page_grid_holder;
    }

    @Override
    protected void onBindViewHolder(GridViewHolder holder, DateHolder4 dateHolder) {
        MainHomePageDataVo.DateBean dateBean = dateHolder.getDateBean();

        // An empty title is GONE here, and colour spans are attempted only when a colour string is
        // present; any remaining parse failure is caught and leaves the default colour.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            // The parts are concatenated with no separator; for example "New" + "Games" gives
            // spans 0..3 for the title and 3..8 for the sub-title.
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

        // The description shows only when non-empty, and is otherwise GONE so it takes no space.
        if (!TextUtils.isEmpty(dateBean.getDescription())) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(dateBean.getDescription());
        } else {
            holder.description.setVisibility(View.GONE);
        }

        // This is reset on every bind so a reused holder does not keep a link from an earlier
        // section; the link reappears only when an inner item is bound.
        holder.moreLink.setVisibility(View.GONE);
        // A span count of 3 fills rows of three, so for example 7 games lay out as rows of 3, 3
        // and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.recyclerView.setLayoutManager(layoutManager);
        // The anonymous adapter closes over this bind's dateBean and holder, so its clicks and
        // link updates refer to the section bound here.
        holder.recyclerView.setAdapter(new RecyclerView.Adapter(){

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with the parent but without attaching keeps the item's XML layout
                // params; RecyclerView attaches the view itself.
                return new GridItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_page_game_grid,parent,false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) viewHolder;
                // The position indexes straight into the same list whose size getItemCount
                // reports.
                GameInfoVo gameInfoVo = dateBean.getData().get(position);

                ImageLoader2.loadIcon(mContext, gameInfoVo.getGameicon(), gridItemViewHolder.icon);

                gridItemViewHolder.name.setText(gameInfoVo.getGamename());

                // The badge shows the first server label if there is one. Otherwise it falls back
                // to the normal (showDiscount 1) or flash (2) discount. That value is shown only
                // when strictly between 0 and 10, so 0 or 10 hide the badge, while a value between
                // them is shown followed by 折.
                if (gameInfoVo.getLabels() != null && gameInfoVo.getLabels().size() > 0) {
                    gridItemViewHolder.label.setVisibility(View.VISIBLE);
                    gridItemViewHolder.label.setText(gameInfoVo.getLabels().get(0));
                } else {
                    if (gameInfoVo.showDiscount() == 1 || gameInfoVo.showDiscount() == 2) {
                        if (gameInfoVo.showDiscount() == 1) {
                            if (gameInfoVo.getDiscount() <= 0.0f || gameInfoVo.getDiscount() >= 10.0f) {
                                gridItemViewHolder.label.setVisibility(View.GONE);
                            } else {
                                gridItemViewHolder.label.setVisibility(View.VISIBLE);
                                gridItemViewHolder.label.setText(gameInfoVo.getDiscount() + "折");
                            }
                        } else if (gameInfoVo.showDiscount() == 2) {
                            if (gameInfoVo.getFlash_discount() <= 0.0f || gameInfoVo.getFlash_discount() >= 10.0f) {
                                gridItemViewHolder.label.setVisibility(View.GONE);
                            } else {
                                gridItemViewHolder.label.setVisibility(View.VISIBLE);
                                gridItemViewHolder.label.setText(gameInfoVo.getFlash_discount() + "折");
                            }
                        }
                    } else {
                        gridItemViewHolder.label.setVisibility(View.GONE);
                    }
                }

                // The badge background is built on each item bind as a left-to-right gradient
                // between two fixed colours.
                GradientDrawable gradientDrawable = new GradientDrawable();
                float radius = DensityUtils.dp2px(mContext, 100);
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left,
                // so the first three corners get 100dp and the bottom-left corner stays square.
                gradientDrawable.setCornerRadii(new float[]{radius, radius,radius, radius,radius, radius, 0f, 0f});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                int[] color = new int[2];
                color[0] = Color.parseColor("#4E76FF");
                color[1] = Color.parseColor("#7119C4");
                gradientDrawable.setColors(color);
                gridItemViewHolder.label.setBackground(gradientDrawable);

                // The click uses the gameInfoVo captured for this position and does nothing when
                // no fragment is set.
                gridItemViewHolder.itemView.setOnClickListener(v -> {
                    if(_mFragment != null) {
                        _mFragment.goGameDetail(gameInfoVo.getGameid(), gameInfoVo.getGame_type());
                    }
                });

                // The more link belongs to the outer holder but is set on each item bind, so it is
                // rewritten once per item with the same values. With an empty data list this never
                // runs, and the link stays hidden as set by the outer bind.
                if (dateBean.getAdditional_data() != null && dateBean.getAdditional_data().size() > 0) {
                    holder.moreLink.setVisibility(View.VISIBLE);
                    holder.moreLink.setText(dateBean.getAdditional_data().get(0).getTitle());

                    // An empty or malformed colour leaves the link in its default text colour.
                    holder.moreLink.setTextColor(holder.defaultLinkColors);
                    try {
                        if (!TextUtils.isEmpty(dateBean.getAdditional_data().get(0).getTitle_color())) {
                            holder.moreLink.setTextColor(Color.parseColor(dateBean.getAdditional_data().get(0).getTitle_color()));
                        }
                    } catch (Exception ex) {
                    }

                    // The jump target is read from the first additional entry at click time.
                    holder.moreLink.setOnClickListener(v -> {
                        appJump(dateBean.getAdditional_data().get(0).getPage_type(), dateBean.getAdditional_data().get(0).getParam());
                    });
                } else {
                    holder.moreLink.setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemCount() {
                // The grid item count is the size of the section's data list.
                return dateBean.getData().size();
            }

            // Holds the icon, badge and name views of one grid cell.
            class GridItemViewHolder extends RecyclerView.ViewHolder{
                private ImageView icon;
                private TextView label;
                private TextView name;

                public GridItemViewHolder(View itemView) {
                    super(itemView);
                    icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                    label = (TextView) itemView.findViewById(R.id.tv_tag);
                    name = (TextView) itemView.findViewById(R.id.tv_item_title);
                }
            }

        });
    }

    @Override
    public GridViewHolder createViewHolder(View root) {
        return new GridViewHolder(root);
    }

    /**
     * Holds the section views; defaultLinkColors lets each bind undo a colour applied to the more
     * link by an earlier bind.
     */
    public class GridViewHolder extends CachedViewHolder {
        private TextView title;
        private TextView description;
        private TextView moreLink;
        private ColorStateList defaultLinkColors;
        private RecyclerView recyclerView;

        public GridViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            description = (TextView) itemView.findViewById(R.id.tv_description);
            moreLink = (TextView) itemView.findViewById(R.id.tv_more_link);
            // This is captured at construction, before any bind can set a custom colour, so it
            // holds the layout's own colours that the item bind restores.
            defaultLinkColors = moreLink.getTextColors();

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }
}
