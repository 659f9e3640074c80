/*
 * Binds a home-page section whose first item shows as an inline video player or, when it has no
 * video URL, as a tappable poster image, followed by a vertical list of all items.
 * onBindViewHolder picks the case from the first item's video picture and URL. It builds the
 * player with createVideoView or loads the poster itself, then fills the list with a
 * MultiTypeAdapter using GameImageHolder. Poster taps and list cover and download clicks go to the
 * hosting fragment. A per-holder token object keeps a poster load started by an earlier bind from
 * resizing a holder that has since been rebound.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder13;

import cn.jzvd.Jzvd;

import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import app.util.DensityUtils;

import image.ImageLoader2;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import image.RoundedCornerTransform;

import app.util.Logger2;

public class VideoBannerHolder extends AppJumpAdapter<DateHolder13, VideoBannerHolder.VideoBannerViewHolder> {

    public VideoBannerHolder(Context context) {
        super(context);
    }

    /**
     * Builds a player as wide as the screen minus 60dp and 16:9 tall, e.g. 900 px wide gives 900 /
     * 1.7778 = 506 px, clipped to a 5dp rounded outline.
     */
    private View createVideoView(Context context, String cover, String url) {
        int screenWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60);
        JzvdStdVolumeAfterFullscreen videoView = new JzvdStdVolumeAfterFullscreen(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / 1.7777777778f));
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        videoView.setLayoutParams(layoutParams);

        // Clipping to the outline is what rounds the video's corners; the outline is rebuilt from
        // the view's current width and height.
        videoView.setClipToOutline(true);
        videoView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, DensityUtils.dp2px(context, 5));
            }
        });

        // With an empty URL the player is returned without a poster or a source.
        if (TextUtils.isEmpty(url)) {
            return videoView;
        }

        ImageLoader2.with(context)
                .asBitmap()
                .load(cover)
                .placeholder(R.mipmap.img_placeholder_v_2)
                .transform(new RoundedCornerTransform(context, DensityUtils.dp2px(context, 5)))
                .into(videoView.posterImageView);

        Logger2.d("视频链接：" + url);
        // The player gets the URL returned by the app's proxy, not the original; both are logged.
        String proxyUrl = App.getProxy(context).getProxyUrl(url);
        Logger2.d("视频链接(proxyUrl)：" + proxyUrl);

        // The media interface is set on the Jzvd class, not on this view, and before setUp is
        // called.
        Jzvd.setMediaInterface(new JZExoPlayer());

        // Starts the player with an empty title in list-window mode.
        videoView.setUp(proxyUrl, "", Jzvd.SCREEN_WINDOW_LIST);
        return videoView;
    }

    /**
     * Opens game detail with the item's game id and game type; does nothing when _mFragment is
     * null.
     */
    private void onPosterClick(MainHomePageDataVo.ImageDataBean data, View view) {
        if (null != _mFragment) {
            _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
        }
    }

    @Override
    public VideoBannerViewHolder createViewHolder(View view) {
        return new VideoBannerViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return 2131493354;
    }

    @Override
    protected void onBindViewHolder(VideoBannerViewHolder holder, DateHolder13 event) {
        MainHomePageDataVo.DateBean dateBean = event.getDateBean();
        // An empty data list hides only the light view and leaves the title, player, poster and
        // list as an earlier bind set them.
        if (dateBean.getData().size() > 0) {
            MainHomePageDataVo.ImageDataBean data = dateBean.getData().get(0);
            if (null != data) {
                holder.titleView.setText(data.getTitle());
                // Both video picture and URL present: show the player and hide the poster.
                if (!TextUtils.isEmpty(data.getVideo_pic()) && !TextUtils.isEmpty(data.getVideo_url())) {
                    holder.videoContainer.setVisibility(View.VISIBLE);
                    holder.coverImage.setVisibility(View.GONE);
                    holder.findViewById(R.id.light).setVisibility(View.VISIBLE);

                    // Drops the player from an earlier bind before adding the new one.
                    holder.videoContainer.removeAllViews();
                    View videoView = createVideoView(mContext, data.getVideo_pic(), data.getVideo_url());
                    holder.videoContainer.addView(videoView);
                } else if (!TextUtils.isEmpty(data.getVideo_pic()) && TextUtils.isEmpty(data.getVideo_url())) {
                    holder.coverImage.setVisibility(View.VISIBLE);
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.findViewById(R.id.light).setVisibility(View.VISIBLE);

                    // Token for this load; a later bind replaces holder.coverRequest, so a stale
                    // callback fails the identity check and is ignored.
                    final Object coverRequest = new Object();
                    holder.coverRequest = coverRequest;
                    ImageLoader2.with(mContext)
                            .asBitmap()
                            .load(data.getVideo_pic())
                            .placeholder(R.mipmap.img_placeholder_v_2)
                            .transform(new RoundedCornerTransform(mContext, DensityUtils.dp2px(mContext, 5)))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    if (null != bitmap && holder.coverRequest == coverRequest) {
                                        if (null != holder.coverImage.getLayoutParams()) {
                                            holder.coverImage.setImageBitmap(bitmap);
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
                                            int screenWidth = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60);
                                            // The height keeps the bitmap's aspect ratio at the
                                            // player width: a 600 by 400 bitmap at 900 px gives
                                            // 400 * 900 / 600 = 600 px.
                                            int height = bitmap.getHeight() * screenWidth / bitmap.getWidth();
                                            layoutParams.width = screenWidth;
                                            layoutParams.height = height;
                                            holder.coverImage.setLayoutParams(layoutParams);
                                        }
                                    }
                                }
                            });

                    holder.coverImage.setOnClickListener(v -> onPosterClick(data, v));
                } else {
                    holder.videoContainer.setVisibility(View.GONE);
                    holder.coverImage.setVisibility(View.GONE);
                    holder.findViewById(R.id.light).setVisibility(View.GONE);
                }
                // The list covers every item, including the first one already shown above it.
                holder.listView.setLayoutManager(new LinearLayoutManager(mContext));
                // Clicks on the iv_cover and iv_download views inside list rows are routed to the
                // fragment.
                MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>().register(MainHomePageDataVo.ImageDataBean.class, new GameImageHolder(mContext)).build()
                        .setListener(R.id.iv_cover, _mFragment)
                        .setListener(R.id.iv_download, _mFragment);
                holder.listView.setAdapter(adapter);
                adapter.setDatas(dateBean.getData());
            }
        } else {
            holder.findViewById(R.id.light).setVisibility(View.GONE);
        }
    }

    /**
     * coverRequest holds the token of the latest poster load and is only compared by identity.
     */
    public class VideoBannerViewHolder extends CachedViewHolder {

        private TextView titleView;
        private RecyclerView listView;
        private FrameLayout videoContainer;
        private ImageView coverImage;
        private Object coverRequest;

        public VideoBannerViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.listView = (RecyclerView) findViewById(R.id.rv_list);
            this.videoContainer = (FrameLayout) findViewById(R.id.fl_video_container);
            this.coverImage = (ImageView) findViewById(R.id.iv_poster);
        }
    }
}
