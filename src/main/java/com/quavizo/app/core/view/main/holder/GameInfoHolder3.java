/*
 * Binds one game row: the icon, a name capped to a width derived from the column, and up to two
 * label chips plus an optional acceleration chip, or the summary when there are no chips. It also
 * binds the alternate name, genre, play count or reserve state, one discount badge and an optional
 * background banner. Each bind first resets the views it may show, because holders are reused, and
 * then turns on only what this GameInfoVo calls for. restoreTags copies saved tags onto the row
 * and reads _mFragment from them; clicks navigate only while _mFragment is non-null. The banner
 * loads asynchronously, and bgUrl guards against results from an earlier bind.
 */
package com.quavizo.app.core.view.main.holder;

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
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.utils.DateUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.util.DensityUtils;

import event.EventTracker;

import image.ImageLoader2;
import image.RoundedCornerTransform;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * @description:游戏信息holder
 */
public class GameInfoHolder3 extends BaseItemHolder<GameInfoVo, GameInfoHolder3.GameInfoViewHolder> {
    /**
     * Color strings read once from the color_list array resource when the holder is constructed.
     */
    protected List<String> colorList;

    /**
     * Turns the background banner on; holders built through the column constructor always keep it
     * false.
     */
    private boolean showBackground = false;

    /**
     * Subtracted from 240 on each bind to give the game name's maximum width in dp.
     */
    public int columnIndex = 0;

    private int maxNameWidth;

    private BaseFragment hostFragment;

    private float density;

    /**
     * Delegates with showBackground false, so rows built this way never show the banner, and then
     * records the column index.
     */
    public GameInfoHolder3(Context context, int columnIndex) {
        this(context, false);
        this.columnIndex = columnIndex;
    }

    /**
     * Caches the screen density and loads the color_list array from resources once per holder.
     */
    public GameInfoHolder3(Context context, boolean showBackground) {
        super(context);
        this.showBackground = showBackground;
        density = DensityUtils.density(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Builds one label chip in code, with 9.5sp text and no font padding, 4dp horizontal and 2dp
     * vertical padding, and a 0.5dp outline with 2dp rounded corners. The acceleration label gets
     * its own text and outline colors; every other label shares a second pair.
     */
    private View createLabelView(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setIncludeFontPadding(false);
        tv.setTextSize(9.5f);
        if ("可加速".equals(text)) {
            tv.setTextColor(Color.parseColor("#FFAA44"));
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(DensityUtils.dpToPx(mContext, 2));
            gd.setStroke(DensityUtils.dpToPx(mContext, 0.5f), Color.parseColor("#F6AB3E"));
            tv.setBackground(gd);
        } else {
            tv.setTextColor(Color.parseColor("#666666"));
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(DensityUtils.dpToPx(mContext, 2));
            gd.setStroke(DensityUtils.dpToPx(mContext, 0.5f), Color.parseColor("#9E9E9E"));
            tv.setBackground(gd);
        }
        tv.setPadding(DensityUtils.dpToPx(mContext, 4), DensityUtils.dpToPx(mContext, 2),
                DensityUtils.dpToPx(mContext, 4), DensityUtils.dpToPx(mContext, 2));
        return tv;
    }

    @Override
    public GameInfoViewHolder createViewHolder(View view) {
        return new GameInfoViewHolder(view);
    }

    /**
     * Writes each saved tag onto the row view under its key, then reads the two fragment
     * references back from fixed tag keys. With null or empty tags it still reads whatever tags
     * the view already holds. A key that was never set yields null, which leaves click navigation
     * disabled.
     */
    public void restoreTags(GameInfoViewHolder holder, HashMap<Integer, Object> tags) {
        if (tags != null && tags.size() > 0) {
            for (Integer integer : tags.keySet()) {
                holder.itemView.setTag(integer, tags.get(integer));
            }
        }
        _mFragment = (BaseFragment) holder.itemView.getTag(R.id.key_fragment_arr_0);
        hostFragment = (BaseFragment) holder.itemView.getTag(R.id.key_fragment_arr_1);
    }

    /**
     * Hides all six badge layouts and the no-discount text, then each path turns on exactly one of
     * them. showDiscount 1 reads getDiscount, 2 reads getFlash_discount, and any other value skips
     * the rate. A rate counts only when it is strictly between 0 and 10. Precedence is free, then
     * unshared, then selected game, then the plain badge or the no-discount text. For example,
     * showDiscount 2 with flash discount 3.5, free 0 and unshared 1 shows the unshared discount
     * layout with "3.5".
     */
    private void updateDiscountBadge(GameInfoViewHolder holder, GameInfoVo infoVo) {
        //1代表显示正常折扣、2代表显示闪玩折扣
        holder.discountTagLayout.setVisibility(View.GONE);
        holder.selectedTagLayout.setVisibility(View.GONE);
        holder.selectedDiscountLayout.setVisibility(View.GONE);
        holder.freeTagLayout.setVisibility(View.GONE);
        holder.unsharedDiscountLayout.setVisibility(View.GONE);
        holder.unsharedTagLayout.setVisibility(View.GONE);

        holder.noDiscountText.setVisibility(View.GONE);

        int showDiscount = infoVo.showDiscount();
        if (showDiscount == 1 || showDiscount == 2) {
            if (showDiscount == 1) {
                //显示正常折扣
                if (infoVo.getDiscount() <= 0f || infoVo.getDiscount() >= 10f) {
                    //没有折扣
                    if (infoVo.getFree() == 1) {
                        holder.freeTagLayout.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.GONE);
                    } else if (infoVo.getUnshared() == 1) {
                        holder.unsharedTagLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (infoVo.getSelected_game() == 1) {
                            holder.selectedTagLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.noDiscountText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Only the free badge appends the 折 suffix, through float concatenation, so
                    // 9.0 becomes "9.0折"; the other badges show the bare number.
                    if (infoVo.getFree() == 1) {
                        holder.freeTagLayout.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setText(infoVo.getDiscount() + "折");
                    } else if (infoVo.getUnshared() == 1) {
                        holder.unsharedDiscountLayout.setVisibility(View.VISIBLE);
                        holder.unsharedDiscountText.setText(String.valueOf(infoVo.getDiscount()));
                    } else {
                        if (infoVo.getSelected_game() == 1) {
                            holder.selectedDiscountLayout.setVisibility(View.VISIBLE);
                            holder.selectedDiscountText.setText(String.valueOf(infoVo.getDiscount()));
                            holder.noDiscountText.setVisibility(View.GONE);
                        } else {
                            holder.discountTagLayout.setVisibility(View.VISIBLE);
                            holder.discountText.setText(String.valueOf(infoVo.getDiscount()));
                        }
                    }
                }
            } else if (showDiscount == 2) {
                //显示闪玩折扣
                if (infoVo.getFlash_discount() <= 0f || infoVo.getFlash_discount() >= 10F) {
                    if (infoVo.getFree() == 1) {
                        holder.freeTagLayout.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.GONE);
                    } else if (infoVo.getUnshared() == 1) {
                        holder.unsharedTagLayout.setVisibility(View.VISIBLE);
                    } else {

                        if (infoVo.getSelected_game() == 1) {
                            holder.selectedTagLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder.noDiscountText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (infoVo.getFree() == 1) {
                        holder.freeTagLayout.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setVisibility(View.VISIBLE);
                        holder.freeDiscountText.setText(infoVo.getFlash_discount() + "折");
                    } else if (infoVo.getUnshared() == 1) {
                        holder.unsharedDiscountLayout.setVisibility(View.VISIBLE);
                        holder.unsharedDiscountText.setText(String.valueOf(infoVo.getFlash_discount()));
                    } else {
                        if (infoVo.getSelected_game() == 1) {
                            holder.selectedDiscountLayout.setVisibility(View.VISIBLE);
                            holder.selectedDiscountText.setText(String.valueOf(infoVo.getFlash_discount()));
                            holder.noDiscountText.setVisibility(View.GONE);
                        } else {
                            holder.discountTagLayout.setVisibility(View.VISIBLE);
                            holder.discountText.setText(String.valueOf(infoVo.getFlash_discount()));
                        }
                    }
                }
            }
        } else {
            // Any showDiscount other than 1 or 2 ignores both rates and chooses only among the
            // free, unshared, selected and no-discount states.
            if (infoVo.getFree() == 1) {
                holder.freeTagLayout.setVisibility(View.VISIBLE);
                holder.freeDiscountText.setVisibility(View.GONE);
            } else if (infoVo.getUnshared() == 1) {
                holder.unsharedTagLayout.setVisibility(View.VISIBLE);
            } else {
                if (infoVo.getSelected_game() == 1) {
                    holder.selectedTagLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.noDiscountText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo infoVo) {
        // The name's maximum width in dp is 240 minus columnIndex, so column 0 allows 240dp and
        // column 20 allows 220dp. It is converted to pixels after the discount badge is set.
        maxNameWidth = 240 - columnIndex;

        ImageLoader2.load(mContext, infoVo.getGameicon(), holder.gameIcon);

        final int game_type = infoVo.getGame_type();
        holder.detailLayout.setVisibility(View.VISIBLE);
        // Opening the detail page needs _mFragment, but event tracking runs either way. Each event
        // id is sent with the game type and the row's event position, and only types 1 to 4 are
        // tracked.
        holder.detailLayout.setOnClickListener(v -> {

            if (_mFragment != null) {
                _mFragment.goGameDetail(infoVo.getGameid(), game_type);
            }

            int eventPosition = infoVo.getEventPosition();
            List<Integer> eventList = infoVo.getEventList();
            if (eventList == null || eventList.size() <= 0) {
                return;
            }
            for (Integer eventId : eventList) {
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
                    default:
                        break;
                }
            }
        });

        String gameName = infoVo.getGamename();
        holder.gameName.setText(gameName);

        // Removes the chips from the previous bind and resets the label/summary pair to
        // labels-visible before deciding which one to show.
        holder.labelContainer.removeAllViews();
        holder.labelContainer.setVisibility(View.VISIBLE);
        holder.summaryText.setVisibility(View.GONE);

        boolean labelHasData = false;
        if (infoVo.getLabels() != null && !infoVo.getLabels().isEmpty()) {
            List<String> labels;
            // Only the first two labels are shown, so three labels give two chips. subList is a
            // view of the item's list, not a copy.
            if (infoVo.getLabels().size() > 2) {
                labels = infoVo.getLabels().subList(0, 2);
            } else {
                labels = infoVo.getLabels();
            }
            for (String label : labels) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                );
                // The 4dp right margin is truncated to whole pixels: at density 2.625 it comes to
                // 10.5, which becomes 10px.
                layoutParams.rightMargin = (int) (4 * DensityUtils.density(mContext));
                holder.labelContainer.addView(createLabelView(label), layoutParams);
            }
            labelHasData = true;
        }

        // The acceleration chip is added after the labels, so a row can show three chips. It is
        // skipped when AppConfig.accelerateMode is 1 or the accelerate status is 0.
        if (AppConfig.accelerateMode != 1 && infoVo.getAccelerate_status() != 0) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.rightMargin = (int) (4 * DensityUtils.density(mContext));
            holder.labelContainer.addView(createLabelView("可加速"), layoutParams);
            labelHasData = true;
        }
        // With no chips at all, the container is hidden and the game summary takes its place.
        if (!labelHasData) {
            holder.labelContainer.setVisibility(View.GONE);
            holder.summaryText.setVisibility(View.VISIBLE);

            holder.summaryText.setText(infoVo.getGame_summary());
        }

        // The alternate name line appears only when the value is non-empty.
        if (!TextUtils.isEmpty(infoVo.getOtherGameName())) {
            holder.otherNameText.setVisibility(View.VISIBLE);
            holder.otherNameText.setText(infoVo.getOtherGameName());
        } else {
            holder.otherNameText.setVisibility(View.GONE);
        }

        holder.genreText.setText(infoVo.getGenre_str());

        // The two tags and the reserve layout are reset before the branch below. The play-count
        // text is always set, but each branch decides its visibility.
        holder.firstTag.setVisibility(View.GONE);
        holder.switchTag.setVisibility(View.GONE);
        holder.reserveLayout.setVisibility(View.GONE);
        holder.playCountText.setText(DateUtils.formatCount(infoVo.getPlay_count()) + "人玩过");

        // A game in reserve status hides both tags and the play count and shows only the reserve
        // layout.
        if (infoVo.isIs_reserve_status()){
            holder.firstTag.setVisibility(View.GONE);
            holder.switchTag.setVisibility(View.GONE);
            holder.playCountText.setVisibility(View.GONE);
            holder.reserveLayout.setVisibility(View.VISIBLE);
        }else {

            holder.reserveLayout.setVisibility(View.GONE);
            // When both the first flag and the switch flag are 1, both tags show and the play
            // count is hidden. Otherwise each tag follows its own flag, and the play count shows
            // only when it is above zero.
            if (infoVo.getIs_first() == 1 && infoVo.getSwitch_2() == 1) {
                holder.playCountText.setVisibility(View.GONE);
                if (infoVo.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (infoVo.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
            } else {
                if (infoVo.getIs_first() == 1) {
                    holder.firstTag.setVisibility(View.VISIBLE);
                }
                if (infoVo.getSwitch_2() == 1) {
                    holder.switchTag.setVisibility(View.VISIBLE);
                }
                if (infoVo.getPlay_count() > 0) {
                    holder.playCountText.setVisibility(View.VISIBLE);
                } else {
                    holder.playCountText.setVisibility(View.GONE);
                }
            }
        }

        updateDiscountBadge(holder, infoVo);
        //限制name maxwidth
        holder.gameName.setMaxWidth(DensityUtils.dpToPx(mContext, maxNameWidth));

        // The banner needs both the showBackground flag and a non-empty bg_pic. bgUrl records
        // which URL this bind expects, so a bitmap that arrives later for an older bind can be
        // recognised.
        if (showBackground && !TextUtils.isEmpty(infoVo.getBg_pic())) {
            holder.bgImage.setVisibility(View.VISIBLE);
            holder.bgUrl = infoVo.getBg_pic();

            // SimpleTarget is not tied to the ImageView, so an earlier request is not cancelled
            // when the holder is rebound. The URL check in the callback drops such stale bitmaps.
            Glide.with(mContext)
                    .asBitmap()
                    .load(infoVo.getBg_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(mContext, 6))
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Skipped if the bitmap is null, the holder was bound again to another
                            // background, or the view has no layout params yet.
                            if (resource != null && infoVo.getBg_pic().equals(holder.bgUrl) && holder.bgImage.getLayoutParams() != null) {
                                holder.bgImage.setImageBitmap(resource);
                                int height;
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.bgImage.getLayoutParams();
                                // The width is the screen width minus 12dp on each side, and the
                                // height keeps the bitmap's aspect ratio. For example, a 1080px
                                // screen at density 3 gives a width of 1080 - 72 = 1008px, and a
                                // 600x300 bitmap then gets a height of 300 * 1008 / 600 = 504px.
                                int width = DensityUtils.screenWidth(mContext) - DensityUtils.dpToPx(mContext, 12) * 2;
                                height = resource.getHeight() * width / resource.getWidth();

                                layoutParams.width = width;
                                layoutParams.height = height;
                                holder.bgImage.setLayoutParams(layoutParams);
                            }
                        }
                    });

            // Tapping the banner opens the same detail page as the row, but records no events.
            holder.bgImage.setOnClickListener(v -> {
                if (_mFragment != null) {
                    _mFragment.goGameDetail(infoVo.getGameid(), infoVo.getGame_type());
                }
            });
        } else {
            // Clearing bgUrl makes any pending banner callback fail its URL comparison, so a load
            // from an earlier bind no longer sets its bitmap or size.
            holder.bgUrl = null;
            holder.bgImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_info_layout3;
    }

    /**
     * Caches every view the binder touches. bgUrl is per-holder state that ties the asynchronous
     * banner result to the bind that requested it.
     */
    public static class GameInfoViewHolder extends CachedViewHolder {
        public LinearLayout detailLayout;
        public ImageView gameIcon;
        public TextView gameName;
        public TextView genreText;
        public FlexboxLayout labelContainer;
        public TextView summaryText;
        private TextView firstTag;
        private TextView switchTag;
        private TextView otherNameText;
        public TextView playCountText;
        public LinearLayout reserveLayout;

        public LinearLayout discountTagLayout;
        public LinearLayout selectedTagLayout;
        public LinearLayout selectedDiscountLayout;
        public LinearLayout freeTagLayout;
        public LinearLayout unsharedDiscountLayout;
        public LinearLayout unsharedTagLayout;

        public TextView discountText;
        public TextView selectedDiscountText;
        public TextView noDiscountText;
        public TextView freeDiscountText;
        public TextView unsharedDiscountText;

        private ImageView bgImage;
        private String bgUrl;

        public GameInfoViewHolder(View view) {
            super(view);
            detailLayout = view.findViewById(R.id.ll_detail);
            gameIcon = (ImageView) view.findViewById(R.id.img_gameicon);
            gameName = (TextView) view.findViewById(R.id.tv_gamename);
            genreText = (TextView) view.findViewById(R.id.tv_genre);
            labelContainer = (FlexboxLayout) view.findViewById(R.id.field_label);
            summaryText = (TextView) view.findViewById(R.id.tv_summary);
            firstTag = (TextView) view.findViewById(R.id.tv_1st_tag);
            switchTag = (TextView) view.findViewById(R.id.tv_switch_tag);

            otherNameText = (TextView) view.findViewById(R.id.tv_other_name);

            playCountText = (TextView) view.findViewById(R.id.tv_play_count);
            reserveLayout =  view.findViewById(R.id.ll_reserve);

            discountTagLayout = (LinearLayout) view.findViewById(R.id.ll_discount_bg);
            selectedTagLayout = (LinearLayout) view.findViewById(R.id.ll_selected_bg);
            selectedDiscountLayout = (LinearLayout) view.findViewById(R.id.ll_selected_discount_bg);
            freeTagLayout = (LinearLayout) view.findViewById(R.id.ll_free_bg);
            unsharedDiscountLayout = (LinearLayout) view.findViewById(R.id.ll_unshared_discount_bg);
            unsharedTagLayout = (LinearLayout) view.findViewById(R.id.ll_unshared_bg);

            discountText = (TextView) view.findViewById(R.id.tv_discount);
            selectedDiscountText = (TextView) view.findViewById(R.id.tv_selected_discount);
            noDiscountText = (TextView) view.findViewById(R.id.tv_no_discount);
            freeDiscountText = (TextView) view.findViewById(R.id.tv_free_discount);
            unsharedDiscountText = (TextView) view.findViewById(R.id.tv_unshared_discount);

            bgImage = (ImageView) view.findViewById(R.id.img_game_bg_pic);
        }
    }
}
