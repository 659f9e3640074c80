/*
 * Binds one game record to a reusable list row, filling in the icon, the name, up to two labels or
 * a summary, an alternate name, the genre, a play-count or launch-date line, the reservation
 * state, a discount or status tag and an optional rounded background picture. Because holders are
 * recycled, onBindViewHolder resets the views it toggles before the branches that reveal them.
 * Otherwise a row would keep the previous game's state. updateDiscountTags then hides all seven
 * tag views and shows exactly one, chosen from the discount mode, the discount value and the free,
 * unshared and selected flags. A tap on the row opens the game detail through the hosting fragment
 * and sends one tracking event per id in the record's event list.
 */
package app.adapter.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.dalnonor.shenqi.R;
import com.quavizo.app.AppConfig;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;

import app.util.DensityUtils;

import java.util.Arrays;
import java.util.List;

import image.ImageLoader2;

import image.RoundedCornerTransform;

import event.EventTracker;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 游戏列表的Holder
 */


public class GameInfoAdapter extends AppJumpAdapter<GameInfoVo, GameInfoAdapter.GameInfoViewHolder> {

    /**
     * Fixed at construction. When false, the background picture is hidden and bgUrl cleared on
     * every bind, whatever the record holds.
     */
    private boolean showBgPic = false;

    /**
     * Read on every bind and subtracted from 240 to give the name's maximum width in dp, so set it
     * before rows bind. For example, a value of 40 caps the name at 200 dp.
     */
    public int widthMargin;
    /**
     * Recomputed at the start of each bind. It holds dp and is converted to pixels only when
     * applied to the name view.
     */
    private int labelMaxWidth;
    private float density;

    /**
     * Chooses what the play-count line shows. False gives the formatted play count, and true gives
     * the launch date taken from the record's online time.
     */
    private boolean useOnlineTime = false;

    /**
     * Leaves useOnlineTime false, so rows show play counts. Both constructors load colorList from
     * the color_list string-array resource.
     */
    public GameInfoAdapter(Context context, boolean showBgPic) {
        super(context);
        this.showBgPic = showBgPic;

        density = DensityUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));

    }

    /**
     * Same setup as the two-argument constructor, with the choice of launch-date display added.
     */
    public GameInfoAdapter(Context context, boolean showBgPic, boolean useOnlineTime) {
        super(context);
        this.showBgPic = showBgPic;
        this.useOnlineTime = useOnlineTime;

        density = DensityUtils.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Colour strings loaded in both constructors and visible to subclasses.
     */
    protected List<String> colorList;

    /**
     * The base adapter builds the plain holder from the inflated row view. Subclasses override
     * this to supply a holder subtype that their bind can cast to.
     */
    @Override
    public GameInfoViewHolder createViewHolder(View convertView) {
        return new GameInfoViewHolder(convertView);
    }

    /**
     * Builds one small bordered tag with 4 dp horizontal and 2 dp vertical padding. Only the exact
     * text 可加速 gets the orange text and border; any other text gets grey. The colour therefore
     * depends on matching the literal used for the accelerate tag in onBindViewHolder.
     */
    private View createLabelView(String content) {
        TextView labelView = new TextView(mContext);
        labelView.setText(content);
        // Dropping the font padding keeps the tag height close to the text plus the 2 dp padding.
        labelView.setIncludeFontPadding(false);
        labelView.setTextSize(9.5f);

        if (!"可加速".equals(content)) {

            labelView.setTextColor(Color.parseColor("#666666"));
            //根据字段，动态生成标签
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Each label gets its own new drawable, so tags never share a background. Radius and
            // stroke are converted from dp to pixels for the device.
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
            gradientDrawable.setStroke(DensityUtils.dp2px(mContext, 0.5f), Color.parseColor("#9E9E9E"));

            labelView.setBackground(gradientDrawable);
        } else {

            labelView.setTextColor(Color.parseColor("#FFAA44"));
            //根据字段，动态生成标签
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DensityUtils.dp2px(mContext, 2));
            gradientDrawable.setStroke(DensityUtils.dp2px(mContext, 0.5f), Color.parseColor("#F6AB3E"));

            labelView.setBackground(gradientDrawable);
        }

        labelView.setPadding(DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 2));

        return labelView;
    }

    /**
     * Runs for each row with its record. The order is load-bearing: the label container is cleared
     * before tags are appended, the visibility resets come before the branches that show views,
     * and the discount tags are settled by updateDiscountTags before the background picture is
     * requested.
     */
    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {

        //动态调节最大宽度
        this.labelMaxWidth = 240 - widthMargin;

        // The icon goes through the shared image helper. The background picture below uses Glide
        // directly with its own target, so it can resize the view.
        ImageLoader2.load(mContext, data.getGameicon(), holder.gameIcon);

        // Captured so the click handler uses the game type this row was bound with.
        int game_type = data.getGame_type();
        holder.itemLayout.setVisibility(View.VISIBLE);

        // Replaces any listener left from a previous bind. Navigation needs an attached fragment,
        // but tracking runs either way. The event type equals the game type for types 1 to 4, and
        // any other type sends nothing. For example, type 2 with event list [5, 9] tracks (2, 5,
        // pos) and then (2, 9, pos).
        holder.itemLayout.setOnClickListener(view -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(data.getGameid(), game_type);
            }

            int eventPosition = data.getEventPosition();
            List<Integer> list = data.getEventList();
            if (list != null && list.size() > 0) {
                for (Integer eventId : list) {
                    switch (game_type) {
                        case 1:
                            EventTracker.getInstance().track(1, eventId, eventPosition);
                            break;
                        case 2:
                            EventTracker.getInstance().track(2, eventId, eventPosition);
                            break;
                        case 3:
                            EventTracker.getInstance().track(3, eventId, eventPosition);
                            break;
                        case 4:
                            EventTracker.getInstance().track(4, eventId, eventPosition);
                            break;
                    }
                }
            }
        });

        String gameName = data.getGamename();

        holder.gameName.setText(gameName);

        // Tags are appended below, so without this a reused row would pile up tags from earlier
        // records.
        holder.labelContainer.removeAllViews();
        holder.labelContainer.setVisibility(View.VISIBLE);
        holder.summaryText.setVisibility(View.GONE);

        // Set once any tag is added. If it stays false, the label row is replaced by the summary
        // text.
        boolean hasAdd = false;

        if (data.getLabels() != null && !data.getLabels().isEmpty()) {

            List<String> labels;
            // Only the first two labels are shown: [a, b, c] shows a and b. The sublist is a view
            // over the record's list and is only read here.
            if (data.getLabels().size() > 2) {
                labels = data.getLabels().subList(0, 2);
            } else {
                labels = data.getLabels();
            }

            for (String label : labels) {

                FlexboxLayout.LayoutParams labelViewLayoutParams = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The right margin of 4 dp is cast to int, which truncates; at density 2.75 it
                // gives 11 px.
                labelViewLayoutParams.rightMargin = (int) ((4 * DensityUtils.getDensity(mContext)));

                holder.labelContainer.addView(createLabelView(label), labelViewLayoutParams);
            }

            hasAdd = true;
        }

        // The accelerate tag comes after the labels, so a row can carry up to three tags. It is
        // skipped when channelType is 1 or the accelerate status is 0.
        if (AppConfig.channelType != 1 && data.getAccelerate_status() != 0) {
            FlexboxLayout.LayoutParams labelViewLayoutParams = new FlexboxLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            labelViewLayoutParams.rightMargin = (int) ((4 * DensityUtils.getDensity(mContext)));
            holder.labelContainer.addView(createLabelView("可加速"), labelViewLayoutParams);

            hasAdd = true;
        }

        // No label and no accelerate tag, so the summary takes the label row's place.
        if (!hasAdd) {
            holder.labelContainer.setVisibility(View.GONE);
            holder.summaryText.setVisibility(View.VISIBLE);
            holder.summaryText.setText(data.getGame_summary());
        }

        // The alternate name line collapses when the value is null or empty.
        if (!TextUtils.isEmpty(data.getOtherGameName())) {
            holder.otherNameText.setVisibility(View.VISIBLE);
            holder.otherNameText.setText(data.getOtherGameName());
        } else {
            holder.otherNameText.setVisibility(View.GONE);
        }

        holder.genreText.setText(data.getGenre_str());

        // The reservation views are reset first; the reservation branch below decides which of
        // them to reveal.
        holder.reserveText.setVisibility(View.GONE);
        holder.reserveTag.setVisibility(View.GONE);
        holder.reserveLayout.setVisibility(View.GONE);

        // The colour is applied on every bind, whether the line ends up showing a count or a date.
        holder.playCountText.setTextColor(Color.parseColor("#4E76FF"));

        if (!useOnlineTime) {
            holder.playCountText.setText(com.quavizo.app.utils.DateUtils.formatPlayCount(data.getPlay_count()) + "人玩过");
        } else {
            // The online time is treated as seconds. Multiplying by 1000L keeps the arithmetic in
            // long; in int, any value above about 2,147,483 would overflow once multiplied by
            // 1000.
            long dayOffset = DateUtils.getDayOffset(data.getOnline_time() * 1000L);

            // A day offset of 0 uses the same-day pattern that carries the hour. Any other offset
            // uses the month-and-day pattern.
            if (dayOffset == 0) {
                holder.playCountText.setText(DateUtils.formatDate(data.getOnline_time() * 1000L, "今日HH点首发"));
            } else {
                holder.playCountText.setText(DateUtils.formatDate(data.getOnline_time() * 1000L, "MM月dd日上线"));
            }
        }

        // A reserved game hides the play-count line whatever useOnlineTime says, and shows the
        // reservation block instead.
        if (data.isIs_reserve_status()) {
            holder.reserveText.setVisibility(View.GONE);
            holder.reserveTag.setVisibility(View.GONE);
            holder.playCountText.setVisibility(View.GONE);

            holder.reserveLayout.setVisibility(View.VISIBLE);

        } else {
            //是否显示预约
            holder.reserveLayout.setVisibility(View.GONE);
            // switch_2 controls only the reserve tag. In both branches the play-count line shows
            // only when the play count is positive, even when the line holds a launch date.
            if (data.getSwitch_2() == 1) {
                //显示预约
                holder.reserveTag.setVisibility(View.VISIBLE);
                if (data.getPlay_count() > 0) {
                    holder.playCountText.setVisibility(View.VISIBLE);
                } else {
                    holder.playCountText.setVisibility(View.GONE);
                }
            } else {
                //隐藏预约
                holder.reserveTag.setVisibility(View.GONE);
                if (data.getPlay_count() > 0) {
                    holder.playCountText.setVisibility(View.VISIBLE);
                } else {
                    holder.playCountText.setVisibility(View.GONE);
                }
            }
        }

        updateDiscountTags(holder, data);

        // labelMaxWidth is in dp. With widthMargin 0 the cap is 240 dp, which is 720 px at density
        // 3.
        holder.gameName.setMaxWidth(DensityUtils.dp2px(mContext, labelMaxWidth));

        if (showBgPic && !TextUtils.isEmpty(data.getBg_pic())) {
            holder.bgImage.setVisibility(View.VISIBLE);
            // Records which picture this holder expects, so that a late Glide callback for an
            // earlier record can be recognised and ignored.
            holder.bgUrl = data.getBg_pic();
            Glide.with(mContext)
                    .asBitmap()
                    .load(data.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(mContext, 6))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Drops the bitmap if the holder has since been rebound to another
                            // picture or had bgUrl cleared to null. The record's URL is non-empty
                            // here, so calling equals on it is safe against a null bgUrl.
                            if (resource != null && data.getBg_pic().equals(holder.bgUrl)) {
                                if (holder.bgImage.getLayoutParams() != null) {
                                    holder.bgImage.setImageBitmap(resource);
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();

                                    ViewGroup.LayoutParams params = holder.bgImage.getLayoutParams();
                                    // The cast relies on the picture's parent in the row layout
                                    // being a RelativeLayout.
                                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) params;

                                    // Fits the picture to the screen width minus 12 dp on each
                                    // side and keeps its aspect ratio with integer math. For
                                    // example, a 600x300 bitmap on a 1080 px screen at density 3
                                    // gets width 1080 - 72 = 1008 and height 300 * 1008 / 600 =
                                    // 504.
                                    int targetWidth = DensityUtils.getScreenWidth(mContext) - (DensityUtils.dp2px(mContext, 12f) * 2);
                                    int targetHeight = height * targetWidth / width;

                                    rp.width = targetWidth;
                                    rp.height = targetHeight;
                                    holder.bgImage.setLayoutParams(rp);
                                }
                            }
                        }
                    });

            // Tapping the picture opens the same detail page as the row but sends no tracking
            // events. The game type is read from the record at tap time.
            holder.bgImage.setOnClickListener(view -> {
                if (_mFragment != null) {
                    _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
                }
            });
        } else {
            // Clearing the URL makes any pending callback from an earlier bind fail the match
            // above and be discarded.
            holder.bgUrl = null;
            holder.bgImage.setVisibility(View.GONE);
        }

    }

    /**
     * Hides all seven tags, then shows exactly one. Mode 1 uses getDiscount and mode 2 uses
     * getFlash_discount. A value strictly between 0 and 10 picks the numbered variant, and the
     * checks go free first, then unshared, then selected, then the plain discount tag. Any other
     * value, or any other mode, falls back to the unnumbered variants, with the default text as
     * the last resort. For example, discount 8 with free 1 shows the free tag reading 8折, while
     * discount 10 shows the free tag with no number.
     */
    private void updateDiscountTags(GameInfoViewHolder holder, GameInfoVo data) {
        holder.discountTag.setVisibility(View.GONE);
        holder.selectedTag.setVisibility(View.GONE);
        holder.selectedDiscountTag.setVisibility(View.GONE);
        holder.freeTag.setVisibility(View.GONE);
        holder.unsharedDiscountTag.setVisibility(View.GONE);
        holder.unsharedTag.setVisibility(View.GONE);
        holder.defaultTagText.setVisibility(View.GONE);

        int showDiscount = data.showDiscount();

        if (showDiscount == 1 || showDiscount == 2) {
            if (showDiscount == 1) {
                if (data.getDiscount() <= 0 || data.getDiscount() >= 10) {
                    if (data.getFree() == 1) {
                        holder.freeTag.setVisibility(View.VISIBLE);
                        // freeDiscountText is not among the views reset above, so every free
                        // branch sets its visibility explicitly.
                        holder.freeDiscountText.setVisibility(View.GONE);
                    } else if (data.getUnshared() == 1) {
                        holder.unsharedTag.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getSelected_game() == 1) {
                            holder.selectedTag.setVisibility(View.VISIBLE);
                        } else {
                            holder.defaultTagText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (data.getFree() == 1) {
                        holder.freeTag.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setText(data.getDiscount() + "折");
                    } else if (data.getUnshared() == 1) {
                        holder.unsharedDiscountTag.setVisibility(View.VISIBLE);
                        holder.unsharedDiscountText.setText(String.valueOf(data.getDiscount()));
                    } else {
                        if (data.getSelected_game() == 1) {
                            holder.selectedDiscountTag.setVisibility(View.VISIBLE);

                            holder.selectedDiscountText.setText(String.valueOf(data.getDiscount()));
                            holder.defaultTagText.setVisibility(View.GONE);
                        } else {
                            holder.discountTag.setVisibility(View.VISIBLE);

                            holder.discountText.setText(String.valueOf(data.getDiscount()));
                        }
                    }
                }
            } else if (showDiscount == 2) {
                // The same decision tree as mode 1, driven by the flash discount value instead.
                if (data.getFlash_discount() <= 0 || data.getFlash_discount() >= 10) {
                    if (data.getFree() == 1) {
                        holder.freeTag.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.GONE);
                    } else if (data.getUnshared() == 1) {
                        holder.unsharedTag.setVisibility(View.VISIBLE);
                    } else {
                        if (data.getSelected_game() == 1) {
                            holder.selectedTag.setVisibility(View.VISIBLE);
                        } else {
                            holder.defaultTagText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (data.getFree() == 1) {
                        holder.freeTag.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setText(data.getFlash_discount() + "折");
                    } else if (data.getUnshared() == 1) {
                        holder.unsharedDiscountTag.setVisibility(View.VISIBLE);
                        holder.unsharedDiscountText.setText(String.valueOf(data.getFlash_discount()));
                    } else {
                        if (data.getSelected_game() == 1) {
                            holder.selectedDiscountTag.setVisibility(View.VISIBLE);

                            holder.selectedDiscountText.setText(String.valueOf(data.getFlash_discount()));
                            holder.defaultTagText.setVisibility(View.GONE);
                        } else {
                            holder.discountTag.setVisibility(View.VISIBLE);

                            holder.discountText.setText(String.valueOf(data.getFlash_discount()));
                        }
                    }
                }
            }
        } else {
            // With no discount mode, the number is never shown and only the free, unshared,
            // selected or default tag applies.
            if (data.getFree() == 1) {
                holder.freeTag.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setVisibility(View.GONE);
            } else if (data.getUnshared() == 1) {
                holder.unsharedTag.setVisibility(View.VISIBLE);
            } else {
                if (data.getSelected_game() == 1) {
                    holder.selectedTag.setVisibility(View.VISIBLE);
                } else {
                    holder.defaultTagText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The holder looks up all of its views by id inside this layout.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_game_list_new;
    }

    /**
     * Looks up every view once at creation, so binds only set state. bgUrl is per-holder state
     * shared between onBindViewHolder and the asynchronous Glide target.
     */
    public static class GameInfoViewHolder extends CachedViewHolder {

        public LinearLayout itemLayout;

        public ImageView gameIcon;

        public TextView gameName;

        public TextView genreText;

        public FlexboxLayout labelContainer;
        public TextView summaryText;

        private TextView otherNameText;
        private TextView reserveText;
        public LinearLayout reserveLayout;
        private TextView reserveTag;
        public TextView playCountText;

        /**
         * The six containers among the seven tags that updateDiscountTags toggles; defaultTagText
         * is the seventh.
         */
        public LinearLayout discountTag, selectedTag, selectedDiscountTag, freeTag, unsharedDiscountTag, unsharedTag;
        public TextView discountText, selectedDiscountText, defaultTagText, freeDiscountText, unsharedDiscountText;

        private ImageView bgImage;
        /**
         * Null when no background picture is expected. It is compared against each Glide result
         * before the result is applied.
         */
        private String bgUrl;

        public GameInfoViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.ll_item_game_info);
            gameIcon = itemView.findViewById(R.id.iv_gameicon);

            gameName = itemView.findViewById(R.id.tv_gamename);

            genreText = itemView.findViewById(R.id.tv_game_genre);

            labelContainer = itemView.findViewById(R.id.fl_label_container);
            summaryText = itemView.findViewById(R.id.tv_summary);

            reserveText = itemView.findViewById(R.id.tv_reserve);
            reserveTag = itemView.findViewById(R.id.tv_reserve_tag);
            otherNameText=itemView.findViewById(R.id.tv_othername);
            playCountText = itemView.findViewById(R.id.tv_play_count);
            reserveLayout = itemView.findViewById(R.id.ll_reserve_info);

            discountTag = itemView.findViewById(R.id.ll_discount_tag);
            selectedTag = itemView.findViewById(R.id.ll_selected_tag);
            selectedDiscountTag = itemView.findViewById(R.id.ll_selected_discount_tag);
            freeTag = itemView.findViewById(R.id.ll_free_tag);
            unsharedDiscountTag = itemView.findViewById(R.id.ll_unshared_discount_tag);
            unsharedTag = itemView.findViewById(R.id.ll_unshared_tag);

            discountText = itemView.findViewById(R.id.tv_discount_text);
            selectedDiscountText = itemView.findViewById(R.id.tv_selected_discount_text);
            defaultTagText = itemView.findViewById(R.id.tv_default_tag_text);
            freeDiscountText = itemView.findViewById(R.id.tv_free_discount_text);
            unsharedDiscountText = itemView.findViewById(R.id.tv_unshared_discount_text);

            bgImage = itemView.findViewById(R.id.iv_gamebg);
        }
    }
}
