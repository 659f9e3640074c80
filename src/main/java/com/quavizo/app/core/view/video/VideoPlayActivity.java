/*
 * Full-screen video screen: launch packs a video URL and a cover picture into the intent.
 * initViews reads them back before the base setup and hosts a VideoPlayFragment built from them.
 * onStop releases every Jzvd player, so playback does not go on once the screen is hidden.
 */
package com.quavizo.app.core.view.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.mobile.auth.R;
import com.quavizo.app.core.view.FragmentHolderActivity;

import jd.VideoPlayFragment;

public class VideoPlayActivity extends FragmentHolderActivity {

    private String videoUrl, videoPic;

    public static void launch(Activity activity, String videoUrl,String videoPic) {
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("video_url", videoUrl);
        intent.putExtra("video_pic", videoPic);

        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra("video_url");
            videoPic = getIntent().getStringExtra("video_pic");
        }
        super.initViews(savedInstanceState);
        // newInstance takes the picture first, then the URL.
        loadRootFragment(R.id.content, VideoPlayFragment.newInstance(videoPic,videoUrl));
    }

    @Override
    public void onStop() {
        super.onStop();
        Jzvd.releaseAllVideos();
    }
}
