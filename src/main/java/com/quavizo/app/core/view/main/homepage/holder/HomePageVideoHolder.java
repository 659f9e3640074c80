/*
 * Binds a home-page section with a coloured title, a header for the first entry and a vertical
 * list of all entries drawn by GameImageHolder. The first entry's video_pic and video_url choose
 * the header. With both present, an inline player sized 16:9 is put into videoContainer. With only
 * a picture, Glide loads a rounded bitmap into imageView and resizes the view to the bitmap's
 * aspect ratio. Otherwise the header is hidden. The holder keeps the last Glide target so the next
 * bind can clear it before choosing a header again.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.DateHolder3;

import cn.jzvd.Jzvd;

import com.dalnonor.shenqi.R;
import com.quavizo.app.App;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;
import com.quavizo.app.widget.video.CustomMediaPlayer.JZExoPlayer;
import com.quavizo.app.widget.video.JzvdStdVolumeAfterFullscreen;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;

import app.util.Logger2;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import image.RoundedCornerTransform;

/**
 * The DateHolder3 data carries the section's DateBean, which every bind reads first.
 */
public class HomePageVideoHolder extends AppJumpAdapter<DateHolder3, HomePageVideoHolder.VideoViewHolder> {
    public HomePageVideoHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_main_home_page_video_holder;
    }

    @Override
    protected void onBindViewHolder(VideoViewHolder holder, DateHolder3 dateHolder) {
        MainHomePageDataVo.DateBean dateBean = dateHolder.getDateBean();
        // As in the game-list holder, an empty title becomes INVISIBLE and colours are parsed
        // without an emptiness check, so bad or missing colours fall to the catch blocks.
        if (TextUtils.isEmpty(dateBean.getTitle()) && TextUtils.isEmpty(dateBean.getSub_title())) {
            holder.title.setVisibility(View.INVISIBLE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            String fullTitle = "";
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                fullTitle += dateBean.getTitle();
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                fullTitle += dateBean.getSub_title();
            }
            SpannableString spannable = new SpannableString(fullTitle);
            if (!TextUtils.isEmpty(dateBean.getTitle())) {
                try {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getTitle_color())), 0, dateBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            if (!TextUtils.isEmpty(dateBean.getSub_title())) {
                try {
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(dateBean.getSub_title_color())), fullTitle.length() - dateBean.getSub_title().length(), fullTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignored) {
                }
            }
            holder.title.setText(spannable);
        }
        // Clearing the previous target first stops a bitmap requested for an earlier section from
        // arriving in this reused view after rebinding.
        Glide.with(mContext).clear(holder.imageTarget);
        // Only the first entry drives the header. An empty list hides the header and empties the
        // inner list.
        if (dateBean.getData().size() > 0) {
            MainHomePageDataVo.ImageDataBean imageDataBean = dateBean.getData().get(0);
            if (!TextUtils.isEmpty(imageDataBean.getVideo_pic())
                    && !TextUtils.isEmpty(imageDataBean.getVideo_url())) {
                holder.videoContainer.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                holder.findViewById(R.id.ll_header).setVisibility(View.VISIBLE);
                // Old players are removed so the container holds only the one created for this
                // bind.
                holder.videoContainer.removeAllViews();
                View itemView = createVideoView(mContext, imageDataBean.getVideo_pic(), imageDataBean.getVideo_url());
                holder.videoContainer.addView(itemView);
            } else if (!TextUtils.isEmpty(imageDataBean.getVideo_pic())
                    && TextUtils.isEmpty(imageDataBean.getVideo_url())) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.videoContainer.setVisibility(View.GONE);
                holder.findViewById(R.id.ll_header).setVisibility(View.VISIBLE);
                // The target is stored on the holder so the clear at the start of the next bind
                // can cancel it.
                holder.imageTarget = Glide.with(mContext).asBitmap().load(imageDataBean.getVideo_pic())
                        .placeholder(R.mipmap.img_placeholder_v_2)
                        .transform(new RoundedCornerTransform(mContext, DensityUtils.dp2px(mContext, 5)))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (resource != null) {
                                    if (holder.imageView.getLayoutParams() != null) {
                                        holder.imageView.setImageBitmap(resource);
                                        // The cast assumes the image's parent is a RelativeLayout.
                                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
                                        // The width is the screen width minus 60dp, and the height
                                        // keeps the bitmap's aspect ratio in integer math,
                                        // multiplied before divided; for example a 900px width and
                                        // a 1200x600 bitmap give 600*900/1200 = 450px.
                                        int width = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 60);
                                        int height = resource.getHeight() * width / resource.getWidth();
                                        lp.width = width;
                                        lp.height = height;
                                        holder.imageView.setLayoutParams(lp);
                                    }
                                }
                            }
                        });

                // Only the still-image header is clickable here; it opens the first entry's game
                // detail.
                holder.imageView.setOnClickListener(v -> openGameDetail(imageDataBean, v));
            } else {
                // Without a picture, both header views and the header row are hidden even if a
                // video URL exists.
                holder.videoContainer.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                holder.findViewById(R.id.ll_header).setVisibility(View.GONE);
            }


            // The list shows every entry, including the first one already used for the header.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            // A new adapter is built per bind, with the fragment tagged under the download and
            // follow ids as in the list holder.
            MultiTypeAdapter adapter = new MultiTypeAdapter.Builder<>()
                    .bind(MainHomePageDataVo.ImageDataBean.class, new GameImageHolder(mContext))
                    .build()
                    .setTag(R.id.iv_download, _mFragment)
                    .setTag(R.id.iv_follow, _mFragment);

            holder.recyclerView.setAdapter(adapter);
            adapter.setDatas(dateBean.getData());
        } else {
            holder.findViewById(R.id.ll_header).setVisibility(View.GONE);
            // With no entries the adapter is removed, so rows from an earlier section do not stay
            // visible.
            holder.recyclerView.setAdapter(null);
        }

    }

    @Override
    public VideoViewHolder createViewHolder(View root) {
        return new VideoViewHolder(root);
    }


    public class VideoViewHolder extends CachedViewHolder {

        private TextView title;
        private RecyclerView recyclerView;
        private FrameLayout videoContainer;
        private ImageView imageView;
        /**
         * Holds the most recent image-load target; it is set only in the picture-only branch.
         */
        private SimpleTarget<Bitmap> imageTarget;

        public VideoViewHolder(View itemView) {
            super(itemView);
            title = (TextView) findViewById(R.id.tv_title);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            videoContainer = (FrameLayout) findViewById(R.id.video_container);
            imageView = (ImageView) findViewById(R.id.iv_image);
        }
    }

    /**
     * Forwards the entry's game id and type to the fragment, or does nothing when no fragment is
     * set.
     */
    private void openGameDetail(MainHomePageDataVo.ImageDataBean dataBean, View view) {
        if (_mFragment != null) {
            _mFragment.goGameDetail(dataBean.getGameid(), dataBean.getGame_type());
        }
    }

    private View createVideoView(Context context, String cover, String url) {
        // Uses the same width as the still-image header, screen width minus 60dp.
        final int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60);

        JzvdStdVolumeAfterFullscreen jzvdStd = new JzvdStdVolumeAfterFullscreen(context);

        // Dividing by 1.7777778 gives a 16:9 box; for example a 960px width gives a height of
        // about 540px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, (int) (width / 1.7777778f));
        lp.setMargins(0, 0, 0, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        jzvdStd.setLayoutParams(lp);

        // Clipping to a 5dp rounded outline gives the playing video the same corners as the
        // rounded thumbnail.
        jzvdStd.setClipToOutline(true);
        jzvdStd.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(context, 5));
            }
        });

        if (!TextUtils.isEmpty(url)) {
            // The cover is loaded into the player's own thumbnail view with the same placeholder
            // and 5dp rounding.
            Glide.with(context).asBitmap().load(cover)
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .transform(new RoundedCornerTransform(context, DensityUtils.dp2px(context, 5)))
                    .into(jzvdStd.thumbImageView);

            Logger2.d("视频链接：" + url);
            // The player is given the URL returned by the app's proxy rather than the raw URL.
            String proxyUrl = App.getProxy(context).getProxyUrl(url);
            Logger2.d("视频链接(proxyUrl)：" + proxyUrl);

            // The media engine is set statically on Jzvd before setUp, which uses the proxied URL,
            // an empty title and the list-window screen mode.
            Jzvd.setMediaInterface(new JZExoPlayer());
            jzvdStd.setUp(proxyUrl, "", Jzvd.SCREEN_WINDOW_LIST);
        }
        return jzvdStd;
    }
}
