/*
 * Decides which app pop-up items are due and shows them together in a swipeable image banner, and
 * separately shows a one-time recall dialog. showPopups keeps per-pop state in a PreferenceStore
 * named from each pop_id and compares the stored frequency with the item's. It marks an item as
 * shown when it is chosen, not when it appears. The banner dialog appears only after an image
 * finishes loading, and a RecyclerView of pill indicators tracks the page. showRecallDialog reads
 * and writes its flag in whichever store showPopups assigned last, so showPopups must have run
 * with a non-empty list first.
 */
package com.quavizo.app.core.view.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.transition.Transition;
import com.dalnonor.shenqi.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.data.model.version.AppPopDataVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.main.MainActivity;
import com.quavizo.app.widget.ImageLoaderBannerAdapter;

import prefs.PreferenceStore;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;

import dialog.CustomDialog;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;

import com.quavizo.app.utils.DateUtils;

public class MainPopDialogManager {

    /**
     * Must be a MainActivity for banner clicks and an Activity for the recall link, because both
     * are cast.
     */
    private Context context;
    private MainPopCallback callback;
    private CustomDialog popupDialog;

    /**
     * Reassigned for each item in showPopups and left pointing at the last item's store.
     */
    private PreferenceStore prefs;
    //弹窗频率key
    private final String frequencyKey = "SP_APP_POP_SHOW_TYLY";
    //每天1次key
    private final String dailyKey = "SP_APP_POP_SHOW_DAILY";
    //仅1次key
    private final String onceKey = "SP_APP_POP_SHOW_ONCE";
    /**
     * Frequency-3 items show while this flag is unset. In this class it is only cleared, when the
     * frequency changes.
     */
    private final String cbTipsKey = "SP_APP_POP_SHOW_CB_TIPS";
    //老用户回归弹窗key
    private final String recallKey = "SP_APP_POP_SHOW_USER_RECALL";

    public MainPopDialogManager(Context context, MainPopCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Position indexes the filtered list given to showBannerDialog. The click opens the item's
     * target through MainActivity and leaves the dialog open.
     */
    private void onBannerClick(List<AppPopDataVo.DataBean> data, int position) {
        AppPopDataVo.DataBean item = data.get(position);
        if (item != null) {
            ((MainActivity) context).appJump(item);
        }
    }

    private void onCloseClick(View v) {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    /**
     * Each call makes a new dialog and replaces the field. The dialog is not shown here but from
     * the image loader once a bitmap arrives.
     */
    protected void showBannerDialog(List<AppPopDataVo.DataBean> data) {

        popupDialog = new CustomDialog(context, LayoutInflater.from(context).inflate(2131493519, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        ImageView imgClose = popupDialog.findViewById(2131297204);
        Banner banner = popupDialog.findViewById(2131296431);
        RecyclerView recyclerView = popupDialog.findViewById(2131297127);


        // 设置LayoutManager为LinearLayoutManager，并配置成水平方向
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // One indicator per banner item.
        int indicatorCount = data.size();
        // 设置适配器
        final BannerIndicatorAdapter adapter = new BannerIndicatorAdapter(indicatorCount);
        recyclerView.setAdapter(adapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The banner is the screen width less 84 dp, with height at a 580:834 ratio. For example,
        // 1080 px at density 3 gives 1080 - 252 = 828 px wide and 828 * 834 / 580 = 1190 px high
        // after integer division.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 84);
        int height = width * 834 / 580;
        layoutParams.width = width;
        layoutParams.height = height;
        banner.setLayoutParams(layoutParams);

        com.youth.banner.loader.ImageLoader imageLoader = new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, final ImageView imageView) {
                // The cast holds because the banner adapter below is given the DataBean list itself.
                AppPopDataVo.DataBean item = (AppPopDataVo.DataBean) path;
                // Loading as a Bitmap into a SimpleTarget lets the image be set by hand and the
                // dialog shown on the first successful load. Later loads find it showing and skip
                // show().
                Glide.with(MainPopDialogManager.this.context)
                        .asBitmap()
                        .load(item.getPic())
                        .placeholder(R.mipmap.img_placeholder_h)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                if (bitmap != null) {
                                    imageView.setImageBitmap(bitmap);
                                    if (popupDialog != null && !popupDialog.isShowing()) {
                                        popupDialog.show();
                                    }
                                }
                            }
                        });
            }
        };
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reduces the page position into 0..size-1, e.g. with 3 items position 4
                // highlights indicator 1. Every indicator is then rebound, since setPosition does
                // not notify.
                adapter.setPosition(position % data.size());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置图片集合
        banner.setAdapter(new ImageLoaderBannerAdapter<>(data, imageLoader));
        //设置是否自动轮播
        banner.isAutoLoop(false);
        //设置指示器的方式
        banner.removeIndicator();
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener((item, position) -> {
            onBannerClick(data, position);
        });

        //banner设置方法全部调用完毕时最后调用
        banner.start();

        imgClose.setOnClickListener(v -> {
            onCloseClick(v);
        });

        // Back presses and outside taps do not close it; the close button does.
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Uses system display metrics and truncates, e.g. 6 dp at density 2.75 is 16.5 px, returned as
     * 16.
     */
    protected int dpToPx(int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
        return (int) px;
    }

    /**
     * Draws one pill per banner item: yellow at the selected position, white elsewhere. The count
     * is fixed at construction.
     */
    protected class BannerIndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int itemCount;
        private int selectedPosition = 0;
        private int itemMargin, indicatorHeight = 6;
        private Drawable selectedBackground, normalBackground;

        public BannerIndicatorAdapter(int itemCount) {
            this.itemCount = itemCount;
            itemMargin = dpToPx(4);


            if (selectedBackground == null) {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(Color.parseColor("#FFE45A"));
                gd.setSize(dpToPx(20), dpToPx(indicatorHeight));
                // Half the pixel height rounds the ends fully; a 16 px height gives 8.
                gd.setCornerRadius(dpToPx(indicatorHeight) / 2);
                selectedBackground = new LayerDrawable(new Drawable[]{gd});
            }
            if (normalBackground == null) {
                GradientDrawable gd2 = new GradientDrawable();
                gd2.setShape(GradientDrawable.RECTANGLE);
                gd2.setColor(Color.parseColor("#FFFFFF"));
                gd2.setSize(dpToPx(20), dpToPx(indicatorHeight));
                gd2.setCornerRadius(dpToPx(indicatorHeight) / 2);
                normalBackground = new LayerDrawable(new Drawable[]{gd2});
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // 在这里设置指示器的Drawable

            holder.itemView.setBackground((selectedPosition == position) ? selectedBackground : normalBackground);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            // The ImageView has no image, so with wrap-content its size comes from the 20x6 dp
            // background.
            ImageView imageView = new ImageView(context);

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);

            imageView.setLayoutParams(layoutParams);
            // 创建一个ViewHolder实例，并将ImageView作为itemView
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        public void setPosition(int position) {
            selectedPosition = position;
        }
    }

    /**
     * A null list does nothing. Each item is checked once per call, and no dialog is built if none
     * is due.
     */
    public void showPopups(List<AppPopDataVo.DataBean> list) {
        if (list == null) {
            return;
        }

        List<AppPopDataVo.DataBean> showList = new ArrayList<>();

        for (AppPopDataVo.DataBean item : list) {
            int frequency = item.getFrequency();
            //1：仅显示一次
            //2：每天显示一次
            item.getTerminable();

            // Each pop has its own store, so one pop's flags never affect another.
            prefs = new PreferenceStore("SP_COMMON_NAME" + item.getPop_id());

            int sp_frequency = prefs.getInt(frequencyKey, -1);

            // A new or changed frequency clears the once, daily and tips flags. A pop already
            // shown once therefore becomes due again if its frequency changes, e.g. from 1 to 2.
            if (sp_frequency == -1 || sp_frequency != frequency) {
                prefs.putInt(frequencyKey, frequency);

                prefs.remove(onceKey);
                prefs.remove(dailyKey);
                prefs.remove(cbTipsKey);
            }

            // Frequency 1 shows only the first time. The flag is written now, before any image has
            // loaded.
            if (frequency == 1) {
                if (!prefs.getBoolean(onceKey)) {
                    prefs.putBoolean(onceKey, true);
                    showList.add(item);
                }
            } else if (frequency == 2) {
                // Compares today's yyyyMMdd string with the stored one. Any difference, including
                // the empty default, makes the item due and stores today.
                String sp_daily = prefs.getString(dailyKey, "");
                String today = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
                if (!sp_daily.equals(today)) {
                    prefs.putString(dailyKey, today);
                    showList.add(item);
                }
            } else if (frequency == 3) {
                if (!prefs.getBoolean(cbTipsKey)) {
                    showList.add(item);
                }
            }

        }

        if (showList.size() > 0) {
            showBannerDialog(showList);
        }
    }

    private static void dismissDialog(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog, then opens the recall page in BrowserActivity with the current user's
     * uid.
     */
    private void onRecallClick(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        BrowserActivity.newInstance((Activity) context, "https://wap.game-portal.example/index.php/recall?uid=" + UserManager.getInstance().getUid());
    }

    /**
     * Only recall users see this, and only while the recall flag in prefs is unset. The flag is
     * written right after show, so the dialog appears once per store.
     */
    public void showRecallDialog(UserInfoVo.DataBean userInfo) {
        if (userInfo != null && userInfo.isReCallUser()) {
            if (prefs.getBoolean(recallKey)) {
                return;
            }

            CustomDialog mRecallDialog = new CustomDialog(context, LayoutInflater.from(context).inflate(2131493518, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

            ImageView image = mRecallDialog.findViewById(com.mobile.auth.R.id.image);
            ImageView image_close = mRecallDialog.findViewById(2131297204);
            CheckBox checkBox = mRecallDialog.findViewById(2131296610);

            // The shared layout's checkbox is hidden in this dialog.
            checkBox.setVisibility(View.GONE);

            image.setImageResource(R.mipmap.img_show_user_recall);
            image_close.setOnClickListener(v -> {
                dismissDialog(mRecallDialog, v);
            });
            image.setOnClickListener(v -> {
                onRecallClick(mRecallDialog, v);
            });
            mRecallDialog.show();
            prefs.putBoolean(recallKey, true);

        }
    }

}
