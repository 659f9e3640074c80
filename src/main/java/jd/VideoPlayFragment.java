package jd;

import android.os.Bundle;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;

import image.ImageLoader2;

/**
 * Plays one video on a full page with the JiaoZi player: the cover picture first, then the video
 * from its address, with sound.
 */
public class VideoPlayFragment extends BaseFragment {

    private String videoPic, videoUrl;

    public static VideoPlayFragment newInstance(String videoPic, String videoUrl) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_pic", videoPic);
        bundle.putString("video_url", videoUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        if (getArguments() != null) {
            videoPic = getArguments().getString("video_pic");
            videoUrl = getArguments().getString("video_url");
        }
        JzvdStd jzvdStd = (JzvdStd) findViewById(R.id.jz_video);
        jzvdStd.setUp(videoUrl, "", Jzvd.SCREEN_WINDOW_NORMAL);
        ImageLoader2.loadImage(_mActivity, videoPic, jzvdStd.thumbImageView);
        jzvdStd.startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public boolean onBackPressedSupport() {
        if (Jzvd.backPress()) {
            return true;
        }
        return super.onBackPressedSupport();
    }
}
