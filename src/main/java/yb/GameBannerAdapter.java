/*
 * Turns home-page banner entries into full-width pages for a banner widget. Each page shows a
 * cover image and, when the entry has a game, a bottom box with the title, tags or summary,
 * badges, player count and a discount box. onCreateHolder inflates item_main_banner_new, and
 * GameBannerViewHolder sizes the cover and bottom box from the screen width. onBindView then fills
 * or hides the views, using createTagView for the tag chips. Because holders are reused, each bind
 * sets the visibility of the tags, badges and discount box again. After binding, adjustTitleWidth
 * is posted so the title's maximum width comes from the measured widths of the discount box and
 * the custom name.
 */
package yb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.youth.banner.adapter.BannerAdapter;
import com.quavizo.app.AppConfig;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.widget.MarqueeTextView;

import java.util.List;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;

public class GameBannerAdapter extends BannerAdapter<MainHomePageDataVo.ImageDataBean, GameBannerAdapter.GameBannerViewHolder> {


    /**
     * Used for tag chips, dp conversion, screen size, holder sizing and Glide requests;
     * onCreateHolder inflates from the parent's context instead.
     */
    private Context context;

    public GameBannerAdapter(Context context, List<MainHomePageDataVo.ImageDataBean> datas) {
        super(datas);
        this.context = context;
    }

    /**
     * Builds one tag chip as a plain TextView at 9.5sp, with 6dp side padding, 2dp top and bottom
     * padding and 2dp corners. The text 可加速 gets a 0.5dp stroke with no fill and its own text
     * color, and any other text gets a filled background. Each chip gets a new GradientDrawable,
     * so no two chips share a background.
     */
    private View createTagView(String text) {
        TextView tagView = new TextView(context);
        tagView.setText(text);
        tagView.setIncludeFontPadding(false);
        if (!"可加速".equals(text)) {
            tagView.setTextColor(Color.parseColor("#DFDFDF"));
            tagView.setTextSize(9.5f);
            GradientDrawable radius = new GradientDrawable();
            radius.setCornerRadius(DensityUtils.dp2px(context, 2));
            radius.setColor(Color.parseColor("#26FFFFFF"));
            tagView.setBackground(radius);
        } else {
            tagView.setTextColor(Color.parseColor("#FFAA44"));
            tagView.setTextSize(9.5f);
            GradientDrawable radius = new GradientDrawable();
            radius.setCornerRadius(DensityUtils.dp2px(context, 2));
            radius.setStroke(DensityUtils.dp2px(context, 0.5f), Color.parseColor("#F6AB3E"));
            tagView.setBackground(radius);
        }
        tagView.setPadding(
                DensityUtils.dp2px(context, 6),
                DensityUtils.dp2px(context, 2f),
                DensityUtils.dp2px(context, 6),
                DensityUtils.dp2px(context, 2f)
        );

        return tagView;
    }

    /**
     * Caps the marquee title so that it, the discount box and the custom name fit within the
     * screen width less 70dp. The widths are read from the views, so this only gives correct
     * values after layout, and a view set to GONE counts as zero. Example: a 1080px screen at
     * density 3 gives 1080 - 210 = 870px; with a 180px discount box and a 150px custom name, the
     * title may be at most 540px.
     */
    private void adjustTitleWidth(GameBannerViewHolder holder) {
        int totalAvailableWidth = DensityUtils.getScreenWidth(context) -
                DensityUtils.dp2px(context, 70); // 屏幕可用宽度

        // 减去折扣框和自定义游戏名的宽度
        int discountWidth = holder.discountBox.getVisibility() == View.GONE ? 0 : holder.discountBox.getWidth();
        int otherNameWidth = holder.otherNameText.getVisibility() == View.GONE ? 0 : holder.otherNameText.getWidth();

        // 设置 titleText 的最大宽度
        holder.titleText.setMaxWidth(totalAvailableWidth - discountWidth - otherNameWidth);
        holder.titleText.requestFocus();
    }


    @Override
    public GameBannerViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_main_banner_new, viewGroup, false);
        // After inflating, the page is forced to MATCH_PARENT in both directions, replacing
        // whatever size the item root declares, so each banner page fills the banner.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new GameBannerViewHolder(view);
    }


    @Override
    public void onBindView(GameBannerViewHolder holder, MainHomePageDataVo.ImageDataBean itemBean, int position, int size) {
        // With gameid 0, only the cover loads and the whole bottom box is hidden, so stale content
        // left by a recycled holder is never seen. Any other gameid, including a negative one,
        // takes the full branch below.
        if (itemBean.getGameid() == 0) {
            //无关联游戏，只显示图片
            Glide.with(context)
                    .load(itemBean.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_5)
                    .error(R.mipmap.img_placeholder_v_5)
                    .into(holder.coverImage);
            holder.bottomBox.setVisibility(View.GONE);
        } else {
            holder.bottomBox.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(itemBean.getPic())
                    .placeholder(R.mipmap.img_placeholder_v_5)
                    .error(R.mipmap.img_placeholder_v_5)
                    .into(holder.coverImage);
            // 游戏名
            holder.titleText.setText(itemBean.getGamename());
            //自定义游戏名
            String otherName = itemBean.getOtherGameName();
            // TextUtils.isEmpty treats both null and an empty string as absent; either one hides
            // the custom name, so adjustTitleWidth counts its width as zero.
            if (!TextUtils.isEmpty(otherName)) {
                //设置了自定义游戏名
                holder.otherNameText.setVisibility(View.VISIBLE);
                holder.otherNameText.setText(otherName);
            } else {
                //未设置自定义游戏名
                holder.otherNameText.setVisibility(View.GONE);
            }
            //动态添加标签
            holder.tagsLayout.removeAllViews();
            // The strip was emptied just above because a reused holder may still hold chips from
            // another page. It starts visible with the summary hidden, and hasTag decides later
            // whether to reverse that.
            holder.tagsLayout.setVisibility(View.VISIBLE);
            holder.summaryText.setVisibility(View.GONE);
            boolean hasTag = false;
            if (itemBean.getLabels() != null && !itemBean.getLabels().isEmpty()) {
                List<String> labels = itemBean.getLabels();
                // 如果标签数大于2，只取前两个
                if (itemBean.getLabels().size() > 2) {
                    // subList gives a view of the first two labels, not a copy. At most two server
                    // labels are shown, so with the acceleration chip a page carries at most three
                    // chips.
                    labels = itemBean.getLabels().subList(0, 2); // 取前两个标签
                }
                for (String label : labels) {
                    View tagView = createTagView(label);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    // Right margin of 4dp, truncated to whole pixels; for example, 10.5 at density
                    // 2.625 becomes 10.
                    params.rightMargin = (int) (DensityUtils.getDensity(context) * 4);
                    holder.tagsLayout.addView(tagView, params);
                }
                hasTag = true;
            }
            //可加速标签
            if (AppConfig.accelerateSwitch != 1) {
                // The acceleration chip is added only when AppConfig.accelerateSwitch is not 1 and
                // accelerate_status is non-zero. It counts as a tag, so this chip alone keeps the
                // summary hidden.
                if (itemBean.getAccelerate_status() != 0) {
                    //可加速标签
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    params.rightMargin = (int) (4 * DensityUtils.getDensity(context));
                    holder.tagsLayout.addView(createTagView("可加速"), params);
                    hasTag = true;
                }
            }

            // With neither server labels nor the acceleration chip, the tag strip is hidden and
            // the game summary is shown in its place.
            if (!hasTag) {
                //如果无标签，则直接显示简介
                holder.tagsLayout.setVisibility(View.GONE);
                holder.summaryText.setVisibility(View.VISIBLE);
                holder.summaryText.setText(itemBean.getGame_summary());
            }
            //首充标签
            holder.firstBadge.setVisibility(View.GONE);
            if (itemBean.getIs_first() == 1) {
                holder.firstBadge.setVisibility(View.VISIBLE);
            } else {
                holder.firstBadge.setVisibility(View.GONE);
            }
            //分类
            holder.genreText.setText(itemBean.getGenre_str());

            // 标签 (默认不显示)
            holder.firstBadge.setVisibility(View.GONE);
            // Every badge is hidden again here, which overrides the is_first check above; only the
            // branches below decide what finally shows.
            holder.switchBadge.setVisibility(View.GONE);
            holder.reserveBadge.setVisibility(View.GONE);
            // The count text is set even when the branches below hide it, so the text is already
            // in place whenever it becomes visible.
            holder.playerCountText.setText(DateUtils.formatCount(itemBean.getPlay_count()) + "人在玩");

            // 首先检查是否为预约游戏，这种情况优先级最高
            if (itemBean.isIs_reserve_status()) {
                // A game with a reserve status shows only the reserve badge. The first-charge
                // badge, the switch badge, the player count and its divider are all hidden
                // whatever their flags are.
                holder.firstBadge.setVisibility(View.GONE);
                holder.switchBadge.setVisibility(View.GONE);
                holder.playerCountText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.reserveBadge.setVisibility(View.VISIBLE);
            } else { //非预约游戏
                holder.reserveBadge.setVisibility(View.GONE); //先隐藏预约标签
                //首充且 switch_2 为 1
                if (itemBean.getIs_first() == 1 && itemBean.getSwitch_2() == 1) {
                    // When both is_first and switch_2 are 1, both badges show and the player count
                    // and divider are hidden.
                    holder.playerCountText.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    if (itemBean.getIs_first() == 1) {
                        holder.firstBadge.setVisibility(View.VISIBLE);
                    }
                    if (itemBean.getSwitch_2() == 1) {
                        holder.switchBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Otherwise each badge follows its own flag. The player count and divider show
                    // only when play_count is above zero, so a count of 0 hides both.
                    if (itemBean.getIs_first() == 1) {
                        holder.firstBadge.setVisibility(View.VISIBLE);
                    }
                    if (itemBean.getSwitch_2() == 1) {
                        holder.switchBadge.setVisibility(View.VISIBLE);
                    }
                    if (itemBean.getPlay_count() > 0) {
                        holder.playerCountText.setVisibility(View.VISIBLE);
                        holder.divider.setVisibility(View.VISIBLE);
                    } else {
                        holder.playerCountText.setVisibility(View.GONE);
                        holder.divider.setVisibility(View.GONE);
                    }
                }
            }
            // 折扣显示逻辑
            // 根据折扣类型处理显示
            int discountType = itemBean.showDiscount();
            // showDiscount picks the value to check: 1 reads getDiscount, 2 reads
            // getFlash_discount, and any other result falls through to the selected-game check at
            // the bottom.
            if (discountType == 1 || discountType == 2) {
                if (discountType == 1) { // 平台折扣
                    // A discount counts only when it is strictly between 0 and 10, so 0, 10 and
                    // anything outside that range count as no discount. Example: 8.5 shows 8.5
                    // with a small normal-weight label, while 10 falls through to the free,
                    // unshared and selected checks.
                    boolean isValidDiscount = !(itemBean.getDiscount() <= 0f ||
                            itemBean.getDiscount() >= 10f);
                    if (isValidDiscount) {
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.VISIBLE);
                        // String.valueOf on the float keeps a trailing .0 for whole values, so 8
                        // shows as 8.0.
                        holder.discountValueText.setText(String.valueOf(itemBean.getDiscount()));
                        holder.discountLabelText.setTextSize(10);
                        holder.discountLabelText.setTextColor(Color.parseColor("#DEE5FF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // Label priority: free, then unshared, then selected game, then a built-in
                        // discount strictly between 0 and 10, then game_type 1, and otherwise the
                        // auto-discount text. Only this first kind checks the built-in discount.
                        if (itemBean.getFree() == 1) {
                            holder.discountLabelText.setText("免费版");
                        } else if (itemBean.getUnshared() == 1) {
                            holder.discountLabelText.setText("专服游戏");
                        } else if (itemBean.getSelected_game() == 1) {
                            holder.discountLabelText.setText("精品游戏");
                        } else if (itemBean.getBuilt_in_discount() > 0f &&
                                itemBean.getBuilt_in_discount() < 10f) {
                            holder.discountLabelText.setText("内置打折");
                        } else if (itemBean.getGame_type() == 1) {
                            holder.discountLabelText.setText("首充折扣");
                        } else {
                            holder.discountLabelText.setText("自动打折");
                        }
                    } else if (itemBean.getFree() == 1) {
                        // Without a usable discount value, the box still shows for a free,
                        // unshared or selected game. It uses a bold 14sp white label with the
                        // value part hidden, and the two-word labels break onto two lines at the
                        // newline.
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.GONE);
                        holder.discountLabelText.setText("免费版");
                        holder.discountLabelText.setTextSize(14);
                        holder.discountLabelText.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if (itemBean.getUnshared() == 1) {
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.GONE);
                        holder.discountLabelText.setText("专服\n游戏");
                        holder.discountLabelText.setTextSize(14);
                        holder.discountLabelText.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if (itemBean.getSelected_game() == 1) {
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.GONE);
                        holder.discountLabelText.setText("精品\n游戏");
                        holder.discountLabelText.setTextSize(14);
                        holder.discountLabelText.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        // Nothing applies, so the box is hidden and adjustTitleWidth counts it as
                        // zero.
                        holder.discountBox.setVisibility(View.GONE);
                    }
                } else if (discountType == 2) { // 闪玩折扣 验证闪玩折扣是否有效（> 0 且 < 10）
                    // Same open range of 0 to 10 as the first kind, applied to the flash discount.
                    boolean isValidDiscount = !(itemBean.getFlash_discount() <= 0f ||
                            itemBean.getFlash_discount() >= 10f);
                    if (isValidDiscount) {
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.VISIBLE);
                        holder.discountValueText.setText(String.valueOf(itemBean.getFlash_discount()));
                        holder.discountLabelText.setTextSize(10);
                        holder.discountLabelText.setTextColor(Color.parseColor("#DEE5FF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // Same label order as the first kind, except that the built-in discount is
                        // never checked.
                        if (itemBean.getFree() == 1) {
                            holder.discountLabelText.setText("免费版");
                        } else if (itemBean.getUnshared() == 1) {
                            holder.discountLabelText.setText("专服游戏");
                        } else if (itemBean.getSelected_game() == 1) {
                            holder.discountLabelText.setText("精品游戏");
                        } else if (itemBean.getGame_type() == 1) {
                            holder.discountLabelText.setText("首充折扣");
                        } else {
                            holder.discountLabelText.setText("自动打折");
                        }
                    } else if (itemBean.getFree() == 1) {
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.GONE);
                        holder.discountLabelText.setText("免费版");
                        holder.discountLabelText.setTextSize(14);
                        holder.discountLabelText.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if (itemBean.getUnshared() == 1) {
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.GONE);
                        holder.discountLabelText.setText("专服\n游戏");
                        holder.discountLabelText.setTextSize(14);
                        holder.discountLabelText.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else if (itemBean.getSelected_game() == 1) {
                        holder.discountBox.setVisibility(View.VISIBLE);
                        holder.discountSuffixBox.setVisibility(View.GONE);
                        holder.discountLabelText.setText("精品\n游戏");
                        holder.discountLabelText.setTextSize(14);
                        holder.discountLabelText.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        holder.discountBox.setVisibility(View.GONE);
                    }
                }
            } else if (itemBean.getSelected_game() == 1) {
                // 对于未设置折扣类型的游戏
                holder.discountBox.setVisibility(View.VISIBLE);
                // Reached when showDiscount is neither 1 nor 2: only a selected game gets the bold
                // two-line label, and every other game hides the box.
                holder.discountSuffixBox.setVisibility(View.GONE);
                holder.discountLabelText.setText("精品\n游戏");
                holder.discountLabelText.setTextSize(14);
                holder.discountLabelText.setTextColor(Color.parseColor("#FFFFFF"));
                holder.discountLabelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.discountBox.setVisibility(View.GONE);
            }
            // Deferred through the view's message queue so the width reads happen after this bind
            // returns instead of during it; the cap uses whatever widths the views report at that
            // moment.
            holder.otherNameText.post(() -> {
                adjustTitleWidth(holder);
            });
        }
    }

    /**
     * An inner class rather than a static one, because the constructor reads the adapter's context
     * for the screen-based sizing below.
     */
    public class GameBannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public MarqueeTextView titleText;
        public TextView genreText;
        public FlexboxLayout tagsLayout;
        public TextView summaryText;


        private TextView firstBadge;
        private TextView switchBadge;
        public TextView otherNameText; //自定义游戏名
        public TextView playerCountText; //在玩人数
        public LinearLayout reserveBadge; //预约标签
        private View divider; //分割线
        private LinearLayout discountBox;        // 折扣显示框
        private LinearLayout discountSuffixBox;  // 折扣数值框
        private TextView discountValueText;      // 折扣值
        private TextView discountLabelText;      // 折扣标签
        private LinearLayout bottomBox;

        public GameBannerViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_image);
            titleText = itemView.findViewById(R.id.title_text);
            genreText = itemView.findViewById(R.id.genre_text);
            tagsLayout = itemView.findViewById(R.id.tags_layout);
            summaryText = itemView.findViewById(R.id.summary_text);
            firstBadge = itemView.findViewById(R.id.first_badge);
            switchBadge = itemView.findViewById(R.id.switch_badge);
            otherNameText = itemView.findViewById(R.id.other_name_text);
            playerCountText = itemView.findViewById(R.id.player_count_text);
            reserveBadge = itemView.findViewById(R.id.reserve_badge);
            divider = itemView.findViewById(R.id.divider);
            discountBox = itemView.findViewById(R.id.discount_box);
            discountSuffixBox = itemView.findViewById(R.id.discount_suffix_box);
            discountValueText = itemView.findViewById(R.id.discount_value_text);
            discountLabelText = itemView.findViewById(R.id.discount_label_text);
            bottomBox = itemView.findViewById(R.id.bottom_box);
            //控制高宽
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            // The cover is the screen width less 20dp, with a 750:900 ratio of width to height.
            // Example: a 1080px screen at density 3 gives a width of 1020 and a height of 1020 *
            // 900 / 750 = 1224.
            params.width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 20);
            params.height = params.width * 900 / 750;
            coverImage.setLayoutParams(params);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomBox.getLayoutParams();
            // The bottom box sits one fifth of the cover width above the bottom edge, 204px in the
            // example above. The cast needs the bottom box's parent to be a ConstraintLayout.
            layoutParams.setMargins(0, 0, 0, params.width / 5);
            bottomBox.setLayoutParams(layoutParams);
        }
    }


}
