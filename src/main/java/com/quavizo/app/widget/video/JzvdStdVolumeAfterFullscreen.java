package com.quavizo.app.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

/**
 * JzvdStd that plays muted in its normal (inline) window and turns the sound on once the video
 * goes fullscreen; back in the inline window it is muted again.
 */
public class JzvdStdVolumeAfterFullscreen extends JzvdStd {

    /** The cover picture shown before playback; the same view as thumbImageView. */
    public ImageView posterImageView;

    public JzvdStdVolumeAfterFullscreen(Context context) {
        super(context);
    }

    public JzvdStdVolumeAfterFullscreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        posterImageView = thumbImageView;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        applyVolume(currentScreen == SCREEN_WINDOW_FULLSCREEN);
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        applyVolume(true);
    }

    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        applyVolume(false);
    }

    private void applyVolume(boolean on) {
        float volume = on ? 1f : 0f;
        JZMediaManager.instance().jzMediaInterface.setVolume(volume, volume);
    }
}
