/*
 * Fills one game list item from a GameInfoVo: the nested holder looks up its views once, and
 * onBindViewHolder sets icon, rank badge, labels or summary, corner tags, play info, price tags
 * and an optional background image on every bind. Holders are reused for other rows, so each bind
 * first resets what it may show (clears labels, hides tags and price boxes) and then turns the
 * right views back on. The title's maximum width comes from the public reserveWidth, read at bind
 * time, so it must be set before binding. The background loads asynchronously, and the holder's
 * bgUrl holds the latest requested URL so a late bitmap for a reused holder is dropped. Taps on
 * the label area or the background go to _mFragment.goGameDetail only when a fragment is set.
 */
package app.game.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;

import app.util.DensityUtils;

import java.util.Arrays;
import java.util.List;

import image.RoundedCornerTransform;
import image.ImageLoader2;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 描述：游戏列表item
 */
public class GameInfoItemDelegate extends BaseItemHolder<GameInfoVo, GameInfoItemDelegate.GameInfoViewHolder> {

    private float density;

    /**
     * Cap for the title width in dp, recomputed on each bind as 240 minus reserveWidth.
     */
    private int titleMaxWidthDp;
    /**
     * Width in dp taken off the 240dp title cap; for example 60 leaves a 180dp cap. It is read on
     * each bind, so a change applies from the next bind on.
     */
    public int reserveWidth = 0;
    /**
     * When true, a non-empty bg_pic is loaded into bgImageView; otherwise that view is hidden.
     */
    private boolean showBgPic;
    /**
     * When true, rankView is shown with a badge or the list position; when false it is removed
     * from layout.
     */
    private boolean showRanking;
    /**
     * Strings from R.array.color_list, read in each constructor; protected, so subclasses can
     * reach it.
     */
    protected List<String> colorList;

    /**
     * Holds each child view of R.layout.item_game_info after one lookup, so binding does no
     * further findViewById calls.
     */
    public static class GameInfoViewHolder extends CachedViewHolder {

        public LinearLayout labelContainer;

        public ImageView iconView;
        public TextView titleView;
        public TextView genreView;
        public FlexboxLayout labelFlexbox;
        public TextView summaryView;

        /*----角标区域----*/
        private TextView firstTagView;
        private TextView switchTagView;
        //区服昵称
        private TextView otherNameView;
        public TextView playInfoView;
        public LinearLayout reserveTagContainer;
        //折扣要求单独的价格
        public LinearLayout tagDiscountBox;
        //选号专用价格
        public LinearLayout tagSelectedBox;
        //普通0.00
        public LinearLayout tagFreeBox;
        //折扣老数据为10折不显示
        public LinearLayout tagFreeDiscountBox;
        //未分算
        public LinearLayout tagUnsharedDiscountBox;
        public LinearLayout tagUnsharedBox;

        public TextView discountText;
        public TextView selectedDiscountText;
        public TextView selectedPriceText;
        public TextView freeDiscountText;
        public TextView unsharedDiscountText;
        //背景
        private ImageView bgImageView;
        /**
         * URL of the background last requested for this holder, or null when none is shown; the
         * Glide callback compares against it to drop bitmaps meant for an earlier bind.
         */
        private String bgUrl;

        //图标区域排名
        private TextView rankView;


        /**
         * Looks up every child view once; rankView goes through the inherited findViewById rather
         * than itemView's.
         */
        public GameInfoViewHolder(View itemView) {
            super(itemView);
            labelContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_label);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            genreView = (TextView) itemView.findViewById(R.id.tv_genre);
            labelFlexbox = (FlexboxLayout) itemView.findViewById(R.id.flex_label);
            summaryView = (TextView) itemView.findViewById(R.id.tv_summary);
            firstTagView = (TextView) itemView.findViewById(R.id.tv_tag_first);
            switchTagView = (TextView) itemView.findViewById(R.id.tv_tag_switch);
            otherNameView = (TextView) itemView.findViewById(R.id.tv_tag_other_name);
            playInfoView = (TextView) itemView.findViewById(R.id.tv_play_info);
            reserveTagContainer = (LinearLayout) itemView.findViewById(R.id.ll_reserve_tag);
            tagDiscountBox = (LinearLayout) itemView.findViewById(R.id.ll_tag_discount);
            tagSelectedBox = (LinearLayout) itemView.findViewById(R.id.ll_tag_selected);
            tagFreeBox = (LinearLayout) itemView.findViewById(R.id.ll_tag_free);
            tagFreeDiscountBox = (LinearLayout) itemView.findViewById(R.id.ll_tag_free_discount);
            tagUnsharedDiscountBox = (LinearLayout) itemView.findViewById(R.id.ll_tag_free_not_discount);
            tagUnsharedBox = (LinearLayout) itemView.findViewById(R.id.ll_tag_free_not);
            discountText = (TextView) itemView.findViewById(R.id.tv_discount);
            selectedDiscountText = (TextView) itemView.findViewById(R.id.tv_select_discount);
            selectedPriceText = (TextView) itemView.findViewById(R.id.tv_select_price);
            freeDiscountText = (TextView) itemView.findViewById(R.id.tv_free_discount);
            unsharedDiscountText = (TextView) itemView.findViewById(R.id.tv_free_not_discount);
            bgImageView = (ImageView) itemView.findViewById(R.id.iv_bg_image);
            rankView = findViewById(R.id.tv_ranking);
        }
    }

    /**
     * Same as passing showBgPic false, with ranking shown.
     */
    public GameInfoItemDelegate(Context context) {
        this(context, false);
    }

    /**
     * Ranking is always on with this constructor; use the three-argument one to turn it off.
     */
    public GameInfoItemDelegate(Context context, boolean showBgPic) {
        super(context);
        showRanking = true;
        this.showBgPic = showBgPic;
        density = DensityUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Sets both display flags explicitly; density and colorList are read as in the other
     * constructor.
     */
    public GameInfoItemDelegate(Context context, boolean showBgPic, boolean showRanking) {
        super(context);
        this.showBgPic = showBgPic;
        this.showRanking = showRanking;
        density = DensityUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_info;
    }

    @Override
    public GameInfoViewHolder createViewHolder(View itemView) {
        return new GameInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {
        // Recomputed here so a reserveWidth set after construction still applies; used further
        // down for setMaxWidth.
        titleMaxWidthDp = 240 - reserveWidth;

        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.iconView);

        // Positions 1 to 3 get an image badge with empty text, any other position shows its number
        // with a leading space and no background, so a badge left by a previous bind is cleared;
        // for example position 5 shows " 5".
        if (showRanking) {
            holder.rankView.setVisibility(View.VISIBLE);
            switch (data.getIndexPosition()) {
                case 1:
                    holder.rankView.setText("");
                    holder.rankView.setBackgroundResource(R.mipmap.ic_game_ranking_2);
                    break;
                case 2:
                    holder.rankView.setText("");
                    holder.rankView.setBackgroundResource(R.mipmap.ic_game_ranking_3);
                    break;
                case 3:
                    holder.rankView.setText("");
                    holder.rankView.setBackgroundResource(R.mipmap.ic_game_ranking_4);
                    break;
                default:
                    holder.rankView.setText(" " + data.getIndexPosition());
                    holder.rankView.setBackground(null);
                    break;
            }
        } else {
            holder.rankView.setVisibility(View.GONE);
        }

        // Copied into a final local so the click lambda below can capture it.
        final int game_type = data.getGame_type();
        holder.labelContainer.setVisibility(View.VISIBLE);
        // Set again on every bind so the listener uses this row's data rather than the row the
        // holder showed before.
        holder.labelContainer.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(data.getGameid(), game_type);//游戏详情
            }
        });
        // 游戏名称
        String gameName = data.getGamename();
        holder.titleView.setText(gameName);

        // Labels from the previous bind are removed before new ones are added; the flexbox is
        // shown and the summary hidden until the checks below decide.
        holder.labelFlexbox.removeAllViews();
        holder.labelFlexbox.setVisibility(View.VISIBLE);
        holder.summaryView.setVisibility(View.GONE);

        // hasLabel becomes true when at least one label or the accelerate label will be added; it
        // decides between the label row and the summary text.
        boolean hasLabel = false;
        List<String> labels = null;
        if (data.getLabels() != null && !data.getLabels().isEmpty()) {
            // At most two labels are shown; for example five labels give the first two. subList
            // returns a view backed by the data's own list.
            if (data.getLabels().size() > 2) {
                labels = data.getLabels().subList(0, 2);
            } else {
                labels = data.getLabels();
            }
            hasLabel = true;
        }

        // Same condition as the accelerate block below, so hasLabel matches what actually gets
        // added.
        if (AppConfig.appMode != 1 && data.getAccelerate_status() != 0) {
            hasLabel = true;
        }

        if (labels != null && !labels.isEmpty()) {
            for (String label : labels) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // A 4dp gap after each label, converted to pixels with the current density.
                params.rightMargin = (int) (DensityUtils.getDensity(mContext) * 4);
                View tvLabel = createLabelView(label);
                holder.labelFlexbox.addView(tvLabel, params);
            }
        }

        if (AppConfig.appMode != 1) {
            if (data.getAccelerate_status() != 0) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (DensityUtils.getDensity(mContext) * 4);
                View tvLabel = createLabelView("可加速");
                holder.labelFlexbox.addView(tvLabel, params);
            }
        }

        // With no labels the flexbox is hidden and the game summary takes its place.
        if (!hasLabel) {
            holder.labelFlexbox.setVisibility(View.GONE);
            holder.summaryView.setVisibility(View.VISIBLE);
            holder.summaryView.setText(data.getGame_summary());
        }

        //区服昵称
        if (!TextUtils.isEmpty(data.getOtherGameName())) {
            holder.otherNameView.setVisibility(View.VISIBLE);
            String otherGameName = data.getOtherGameName();

            holder.otherNameView.setText(otherGameName);
        } else {
            holder.otherNameView.setVisibility(View.GONE);
        }

        // 游戏主类型
        holder.genreView.setText(data.getGenre_str());

        // Corner tags and the reserve container start hidden on every bind; the blocks below show
        // only what applies.
        holder.firstTagView.setVisibility(View.GONE);
        holder.switchTagView.setVisibility(View.GONE);
        holder.reserveTagContainer.setVisibility(View.GONE);


        // With an online time it is scaled by 1000 and formatted as a date; otherwise the
        // formatted play count with the 人玩过 suffix is shown. The reserve and tag checks below may
        // hide this text again.
        if (data.getOnline_time() != 0) {
            holder.playInfoView.setVisibility(View.VISIBLE);
            holder.playInfoView.setText(DateUtils.formatTime(data.getOnline_time() * 1000));
        } else {
            holder.playInfoView.setVisibility(View.VISIBLE);
            holder.playInfoView.setText(DateUtils.formatCount(data.getPlay_count()) + "人玩过");
        }

        // Reserved games show only the reserve container; first, switch and play info are hidden.
        if (data.isIs_reserve_status()) {//预约
            holder.firstTagView.setVisibility(View.GONE);
            holder.switchTagView.setVisibility(View.GONE);
            holder.playInfoView.setVisibility(View.GONE);
            holder.reserveTagContainer.setVisibility(View.VISIBLE);
        } else {
            holder.reserveTagContainer.setVisibility(View.GONE);
            // When both is_first and switch_2 are 1, both tags are shown and play info is hidden.
            if (data.getIs_first() == 1 && data.getSwitch_2() == 1) {
                holder.playInfoView.setVisibility(View.GONE);
                if (data.getIs_first() == 1) {
                    holder.firstTagView.setVisibility(View.VISIBLE);
                }

                if (data.getSwitch_2() == 1) {
                    holder.switchTagView.setVisibility(View.VISIBLE);
                }
            } else {
                // Otherwise each tag shows on its own flag, and play info shows only when
                // play_count is above zero, even if online_time set a date; for example
                // online_time set with play_count 0 hides play info.
                if (data.getIs_first() == 1) {
                    holder.firstTagView.setVisibility(View.VISIBLE);
                }

                if (data.getSwitch_2() == 1) {
                    holder.switchTagView.setVisibility(View.VISIBLE);
                }
                if (data.getPlay_count() > 0) {
                    holder.playInfoView.setVisibility(View.VISIBLE);
                } else {
                    holder.playInfoView.setVisibility(View.GONE);
                }
            }
        }

        // Runs after the tag logic; it touches only price views, so the order between the two does
        // not matter.
        updatePriceTags(holder, data);

        //宽度控制
        holder.titleView.setMaxWidth(DensityUtils.dp2px(mContext, titleMaxWidthDp));

        // 游戏背景图
        if (showBgPic && !TextUtils.isEmpty(data.getBg_pic())) {
            holder.bgImageView.setVisibility(View.VISIBLE);
            // Recorded before the request starts, so the callback can tell whether this holder
            // still wants this image.
            holder.bgUrl = data.getBg_pic();
            // Loads a bitmap with a placeholder and a rounded-corner transform of 15, into a plain
            // target so the callback can resize the view itself.
            Glide.with(mContext)
                    .asBitmap()
                    .load(data.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(mContext, 15))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Leave the view as it is when there is no bitmap, the holder was bound
                            // again to another background, or there are no layout params yet. The
                            // cast below needs RelativeLayout params to be present.
                            if (null == resource || !data.getBg_pic().equals(holder.bgUrl)) {
                                return;
                            }
                            if (null == holder.bgImageView.getLayoutParams())
                                return;
                            holder.bgImageView.setImageBitmap(resource);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bgImageView.getLayoutParams();
                            // The image spans the screen width minus 40dp, and the height keeps
                            // the bitmap's aspect ratio. For example, a 1080px screen at density 3
                            // gives imageWidth = 1080 - 120 = 960, and a 600x300 bitmap then gets imageHeight =
                            // 300 * 960 / 600 = 480.
                            int imageWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40f);
                            // Multiplying before dividing keeps integer precision; dividing height
                            // by width first would truncate to 0 or 1.
                            int imageHeight = resource.getHeight() * imageWidth / resource.getWidth();
                            layoutParams.width = imageWidth;
                            layoutParams.height = imageHeight;
                            holder.bgImageView.setLayoutParams(layoutParams);
                        }
                    });

            // Tapping the background opens the same detail page as the label area, only when a
            // fragment is set.
            holder.bgImageView.setOnClickListener(v -> {
                if (_mFragment != null) {
                    _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
                }
            });
        } else {
            // Clearing bgUrl makes any pending callback's equals check fail, so an older image
            // cannot appear on a row without a background.
            holder.bgUrl = null;
            holder.bgImageView.setVisibility(View.GONE);
        }
    }


    /**
     * 更新价格标签
     **/
    private void updatePriceTags(GameInfoViewHolder holder, GameInfoVo data){
        //隐藏所有标签
        holder.tagDiscountBox.setVisibility(View.GONE);         // 折叠套餐-折扣
        // Every price view starts hidden; each path below then shows one box, or in the plain case
        // only selectedPriceText.
        holder.tagSelectedBox.setVisibility(View.GONE);         // 选号套餐
        holder.tagFreeBox.setVisibility(View.GONE);            // 赠送套餐-默认或转0-显示价格
        holder.tagFreeDiscountBox.setVisibility(View.GONE);     // 赠送套餐折扣，折扣老数据为10折不显示
        holder.tagUnsharedDiscountBox.setVisibility(View.GONE);   // 未分算-折扣
        holder.tagUnsharedBox.setVisibility(View.GONE);           // 未分算-原价
        // Also hidden here because the plain price case shows it while leaving all boxes hidden.
        holder.selectedPriceText.setVisibility(View.GONE);


        // 获取显示折扣类型
        int showDiscount = data.showDiscount();
        
        // 根据折扣类型决定是否显示折扣标签
        boolean shouldShowDiscount = (showDiscount == 1 || showDiscount == 2);
        
        // showDiscount 1 reads discount and 2 reads flash_discount; any other value skips straight
        // to the original-price tags.
        if (shouldShowDiscount) {
            // 需要显示折扣
            // 判断折扣是否有效
            boolean hasValidDiscount = false;
            
            // A discount counts only strictly between 0 and 10; for example 8.5 shows a discount,
            // while 0 or 10 falls back to the original-price tags.
            if (showDiscount == 1) {
                // 显示折扣(1)的情况
                float discount = data.getDiscount();
                // 折扣有效时判断是否0 < x < 10
                hasValidDiscount = discount > 0 && discount < 10;
            } else if (showDiscount == 2) {
                // 显示折扣(2)的情况
                float flashDiscount = data.getFlash_discount();
                // 折扣有效时判断是否0 < x < 10
                hasValidDiscount = flashDiscount > 0 && flashDiscount < 10;
            }
            
            // Package type is checked in the order free, unshared, selected game, then plain; the
            // first flag equal to 1 wins when several are set.
            if (hasValidDiscount) {
                // 折扣有效，根据游戏类型显示折扣标签
                if (data.getFree() == 1) {
                    // 赠送套餐折扣
                    holder.tagFreeDiscountBox.setVisibility(View.VISIBLE);
                    holder.freeDiscountText.setVisibility(View.VISIBLE);
                    // The float is joined with 折, so 8.5 gives "8.5折" and 8 gives "8.0折".
                    holder.freeDiscountText.setText((showDiscount == 2 ? data.getFlash_discount() : data.getDiscount()) + "折");
                } else if (data.getUnshared() == 1){
                    //未分算
                    holder.tagUnsharedDiscountBox.setVisibility(View.VISIBLE);
                    float usePrice = data.getDiscount();
                    if (showDiscount == 2) {
                        usePrice = data.getFlash_discount();
                    }
                    // String.valueOf on a float keeps one decimal at least, so 7 shows as "7.0".
                    holder.unsharedDiscountText.setText(String.valueOf(usePrice));
                } else if (data.getSelected_game() == 1) {
                    // 选号套餐
                    holder.tagFreeBox.setVisibility(View.VISIBLE);
                    float usePrice = data.getDiscount();
                    if (showDiscount == 2) {
                        usePrice = data.getFlash_discount();
                    }
                    holder.selectedDiscountText.setText(String.valueOf(usePrice));
                    holder.selectedPriceText.setVisibility(View.GONE);
                } else {
                    // 折叠套餐-折扣
                    holder.tagDiscountBox.setVisibility(View.VISIBLE);
                    // Flash discount replaces the regular discount only when showDiscount is 2.
                    float usePrice = data.getDiscount();
                    if (showDiscount == 2) {
                        usePrice = data.getFlash_discount();
                    }
                    holder.discountText.setText(String.valueOf(usePrice));
                }
            } else {
                // 折扣无效，根据游戏类型显示原价
                if (data.getFree() == 1) {
                    // 赠送套餐原价
                    holder.tagFreeDiscountBox.setVisibility(View.VISIBLE);
                    // The free box is shown without its discount number; hiding the text also
                    // undoes a visible state left by an earlier bind.
                    holder.freeDiscountText.setVisibility(View.GONE);
                } else if (data.getUnshared() == 1) {
                    // 未分算原价
                    holder.tagUnsharedBox.setVisibility(View.VISIBLE);
                } else if (data.getSelected_game() == 1) {
                    // 选号套餐
                    holder.tagSelectedBox.setVisibility(View.VISIBLE);
                } else {
                    // 折叠套餐原价
                    holder.selectedPriceText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // 不需要显示折扣，根据游戏类型显示原价
            if (data.getFree() == 1) {
                // 赠送套餐原价
                holder.tagFreeDiscountBox.setVisibility(View.VISIBLE);
                // Same mapping as the invalid-discount case above, used when no discount type is
                // active.
                holder.freeDiscountText.setVisibility(View.GONE);
            } else if (data.getUnshared() == 1) {
                // 未分算原价
                holder.tagUnsharedBox.setVisibility(View.VISIBLE);
            } else if (data.getSelected_game() == 1) {
                // 选号套餐
                holder.tagSelectedBox.setVisibility(View.VISIBLE);
            } else {
                // 折叠套餐原价
                holder.selectedPriceText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one bordered label: 可加速 gets orange text and border, every other label gray, both
     * with 2dp corners, a 0.5dp stroke, 9.5sp text and 4dp by 2dp padding. Each call makes its own
     * drawable, so labels share no background state.
     */
    private View createLabelView(String labelText) {
        TextView textView = new TextView(mContext);
        textView.setText(labelText);
        // Without font padding the label height follows the text more tightly inside the thin
        // border.
        textView.setIncludeFontPadding(false);
        textView.setTextSize(9.5f);
        // 颜色
        if ("可加速".equals(labelText)) {
            textView.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable tagDrawable = new GradientDrawable();
            tagDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
            tagDrawable.setStroke(DensityUtils.dp2px(mContext, 0.5f), Color.parseColor("#F6AB3E"));
            textView.setBackground(tagDrawable);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            GradientDrawable tagDrawable = new GradientDrawable();
            tagDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
            tagDrawable.setStroke(DensityUtils.dp2px(mContext, 0.5f), Color.parseColor("#9E9E9E"));
            textView.setBackground(tagDrawable);
        }
        // 距离
        textView.setPadding(DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2));
        // The caller adds this view to the flexbox with its own layout params.
        return textView;
    }
}
