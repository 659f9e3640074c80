/*
 * Binds a picture-push row: a full-width image whose height follows the picture's aspect ratio, an
 * optional title and an optional description line. Tapping the content area hands the item's
 * page_type and param to the inherited appJump. It then reports each of the item's event ids to
 * EventTracker for game types 1 to 4. The image is loaded at its source size so that its real
 * width and height drive the row's height.
 */
package com.quavizo.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.quavizo.app.widget.TitleTextView;

import java.util.List;

import app.util.DensityUtils;

import event.EventTracker;

import image.RoundedCornerTransform;


import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * @Description 带跳转的画面推送
 */
public class GameFigurePushHolder extends AppJumpAdapter<GameFigurePushVo, GameFigurePushHolder.GameFigurePushViewHolder> {
    private float density = DensityUtils.density(mContext);

    public GameFigurePushHolder(Context context) {
        super(context);
    }

    /**
     * Navigation happens first and always runs. Tracking follows only when the item carries a
     * non-empty event list, and each id is sent with the item's event position and its game type
     * as the first argument. Types outside 1 to 4 navigate but record nothing.
     */
    private void onItemClick(GameFigurePushVo item, View view) {
        appJump(item.getPage_type(), item.getParam());

        int eventPosition = item.getEventPosition();
        List<Integer> eventList = item.getEventList();
        if (eventList == null || eventList.size() <= 0) {
            return;
        }
        for (Integer eventId : eventList) {

            switch (item.getGame_type()) {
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

    }

    @Override
    public GameFigurePushViewHolder createViewHolder(View view) {
        return new GameFigurePushViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(GameFigurePushViewHolder holder, GameFigurePushVo item) {
        // Target.SIZE_ORIGINAL asks Glide for the bitmap at its source dimensions, with
        // RoundedCornerTransform applied. This way onResourceReady sees the picture's real aspect
        // ratio instead of a size fitted to the current view.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPic())
                .placeholder(R.mipmap.img_placeholder_v_1)
                .transform(new RoundedCornerTransform(mContext, 5))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(holder.pictureView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Scales the height to the screen width while keeping the aspect ratio,
                        // multiplying before dividing to keep integer precision. For a 750x300
                        // bitmap on a 1080px screen, height = 300 * 1080 / 750 = 432px. The bitmap
                        // is then set directly on the view, replacing the target's default
                        // handling.
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        int width = DensityUtils.screenWidth(mContext);
                        int height = imageHeight * width / imageWidth;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                height
                        );
                        holder.pictureView.setLayoutParams(layoutParams);
                        holder.pictureView.setImageBitmap(resource);
                    }
                });

        // Both branches set visibility so that a reused holder never keeps a previous item's
        // title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.getTitle());
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // The listener captures this bind's item, so a rebound holder navigates and tracks for the
        // new item.
        holder.contentLayout.setOnClickListener(view -> onItemClick(item, view));

        // The description line is shown only when showAllGameText is true. No text is set on it
        // here.
        holder.descText.setVisibility(item.showAllGameText() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_mn_gfp;
    }

    /**
     * Looks up the row's views once, through CachedViewHolder's findViewById.
     */
    public class GameFigurePushViewHolder extends CachedViewHolder {
        private LinearLayout titleLayout;
        private LinearLayout contentLayout;
        private AppCompatImageView pictureView;
        private TextView titleText;
        private TitleTextView descText;

        public GameFigurePushViewHolder(View view) {
            super(view);
            titleLayout = (LinearLayout) findViewById(R.id.ll_title);
            contentLayout = (LinearLayout) findViewById(R.id.ll_content);
            pictureView = (AppCompatImageView) findViewById(R.id.aciv_picture);
            titleText = (TextView) findViewById(R.id.tv_title);
            descText = (TitleTextView) findViewById(R.id.ttv_desc);
        }
    }
}
