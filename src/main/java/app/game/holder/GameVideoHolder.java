/*
 * Extends the shared game row with a media area that shows an inline video player, a still cover
 * image, or nothing, depending on whether the game has a video picture and a video URL.
 * onBindViewHolder first cancels any cover load left from an earlier bind, then picks one of three
 * branches. The video branch builds a new player through createVideoPlayer, which sizes it to
 * 16:9, rounds its corners, loads the thumbnail and points it at a proxied URL. The cover branch
 * resizes the image to the bitmap's aspect ratio once it arrives.
 */
package app.game.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.view.main.holder.GameInfoHolder;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import image.ImageLoader2;

import app.util.Logger2;

import app.util.DensityUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import image.RoundedCornerTransform;

import com.bumptech.glide.request.transition.Transition;

public class GameVideoHolder extends GameInfoHolder {
    public GameVideoHolder(Context context) {
        super(context);
    }

    private View createVideoPlayer(Context context, String videoPic, String videoUrl) {

        // Width is the screen width less 60dp, and height follows 16:9; for example, width 1020px
        // gives 1020 / 1.7777778 ≈ 573.75, truncated to 573.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context,60f);
        int height = (int) (width / 1.7777778f);
        JzvdStdVolumeAfterFullscreen jzvdStdVolumeAfterFullscreen = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,height);
        layoutParams.setMargins(0,0,0,0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        jzvdStdVolumeAfterFullscreen.setLayoutParams(layoutParams);
        // Clipping to the outline lets the provider's 5dp rounded rectangle mask the player's
        // corners; the outline reads the view's current size, so it follows layout.
        jzvdStdVolumeAfterFullscreen.setClipToOutline(true);
        jzvdStdVolumeAfterFullscreen.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context,5f));
            }
        });
        // With no URL, the player is returned without a thumbnail or setUp, so it has nothing to
        // play.
        if (TextUtils.isEmpty(videoUrl)) {
            return jzvdStdVolumeAfterFullscreen;
        }

        ImageLoader2.with(context)
                .asBitmap()
                .load(videoPic)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornerTransform(context, DensityUtils.dp2px(context,5f)))
                .into(jzvdStdVolumeAfterFullscreen.thumbImageView);

        Logger2.debug("视频链接：" + videoUrl);
        String proxyUrl = App.getProxy(context).getProxyUrl(videoUrl);
        Logger2.debug("视频链接(proxyUrl)：" + proxyUrl);

        // setMediaInterface is static on Jzvd, so it sets the backend for every Jzvd player; it
        // runs before setUp on this one.
        Jzvd.setMediaInterface(new JZExoPlayer());
        jzvdStdVolumeAfterFullscreen.setUp(
                proxyUrl,
                "", 1);

        return jzvdStdVolumeAfterFullscreen;
    }

    @Override
    public VideoViewHolder createViewHolder(View view) {
        return new VideoViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_game_video_game_layout;
    }

    @Override
    public void onBindViewHolder(GameInfoViewHolder holder, GameInfoVo data) {
        super.onBindViewHolder(holder, data);
        VideoViewHolder boundHolder = (VideoViewHolder) holder;
        // A recycled holder may still have a cover load in flight for an earlier item; clearing it
        // keeps that bitmap off this row.
        if (boundHolder.coverTarget != null) {
            ImageLoader2.with(mContext).clear(boundHolder.coverTarget);
            boundHolder.coverTarget = null;
        }
        if (!TextUtils.isEmpty(data.getVideo_pic()) && !TextUtils.isEmpty(data.getVideo_url())) {//有视频图片和视频链接
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.videoContainer.setVisibility(View.VISIBLE);
            videoHolder.coverImage.setVisibility(View.GONE);
            videoHolder.findViewById(R.id.hookView).setVisibility(View.VISIBLE);

            // Old players are removed first, so the container holds only the player for the
            // current game.
            videoHolder.videoContainer.removeAllViews();
            View videoPlayer = createVideoPlayer(mContext, data.getVideo_pic(), data.getVideo_url());
            videoHolder.videoContainer.addView(videoPlayer);
        } else if (!TextUtils.isEmpty(data.getVideo_pic()) && TextUtils.isEmpty(data.getVideo_url())) {//只有视频图片，无视频链接
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.coverImage.setVisibility(View.VISIBLE);
            videoHolder.videoContainer.setVisibility(View.GONE);
            videoHolder.findViewById(R.id.hookView).setVisibility(View.VISIBLE);

            // The target is stored in coverTarget as it is passed to into, so the next bind can
            // clear it.
            ImageLoader2.with(mContext)
                    .asBitmap()
                    .load(data.getVideo_pic())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(mContext,DensityUtils.dp2px(mContext,5f)))
                    .into(videoHolder.coverTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            if (resource != null) {
                                // Without layout params there is nothing to resize, and the bitmap
                                // is not shown either.
                                if (((VideoViewHolder)holder).coverImage.getLayoutParams() == null) {
                                    return;
                                }
                                ((VideoViewHolder)holder).coverImage.setImageBitmap(resource);
                                // This cast requires coverImage to sit inside a RelativeLayout.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((VideoViewHolder)holder).coverImage.getLayoutParams();
                                int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext,60f);
                                // Height keeps the bitmap's aspect ratio in integer arithmetic: an
                                // 800x450 bitmap at width 1020 gives 450*1020/800 = 573.
                                int height = resource.getHeight() * width / resource.getWidth();
                                layoutParams.width = width;
                                layoutParams.height = height;
                                ((VideoViewHolder)holder).coverImage.setLayoutParams(layoutParams);
                            }

                        }
                    });
            // Only the cover branch sets this listener, and with no fragment the tap does nothing.
            videoHolder.coverImage.setOnClickListener(view -> {
                if (_mFragment != null) {
                    _mFragment.goGameDetail(data.getGameid(),data.getGame_type());
                }
            });
        } else {//无视频图片，无视频链接
            // This branch also catches a URL with no picture, since the first branch needs both,
            // so the whole media area and hookView are hidden.
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.videoContainer.setVisibility(View.GONE);
            videoHolder.coverImage.setVisibility(View.GONE);
            videoHolder.findViewById(R.id.hookView).setVisibility(View.GONE);
        }

    }

    public class VideoViewHolder extends GameInfoHolder.GameInfoViewHolder {
        private FrameLayout videoContainer;
        private ImageView coverImage;
        private SimpleTarget<Bitmap> coverTarget;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.videoContainer);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
