package com.quavizo.app.widget.video.CustomMediaPlayer;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

/**
 * JiaoZi media engine on ExoPlayer, set with Jzvd.setMediaInterface. JiaoZi calls prepare,
 * setSurface and release on its media thread and the other methods on the main thread, so the
 * player is built and driven on the main looper. Player events go to the current Jzvd as JiaoZi's
 * own engine reports them: prepared once ready, completion, buffering, seek, error, video size.
 */
public class JZExoPlayer extends JZMediaInterface implements Player.Listener {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExoPlayer player;
    private boolean prepared;

    @Override
    public void prepare() {
        mainHandler.post(() -> {
            prepared = false;
            player = new ExoPlayer.Builder(JzvdMgr.getCurrentJzvd().getApplicationContext())
                    .setLooper(Looper.getMainLooper())
                    .build();
            player.addListener(this);
            player.setRepeatMode(jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            player.setMediaItem(MediaItem.fromUri(jzDataSource.getCurrentUrl().toString()));
            player.setPlayWhenReady(true);
            player.prepare();
        });
    }

    @Override
    public void setSurface(Surface surface) {
        mainHandler.post(() -> {
            if (player != null) {
                player.setVideoSurface(surface);
            }
        });
    }

    @Override
    public void release() {
        mainHandler.post(() -> {
            if (player != null) {
                player.release();
                player = null;
            }
        });
    }

    @Override
    public void start() {
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            player.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        if (player == null || player.getDuration() == C.TIME_UNSET) {
            return 0;
        }
        return player.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd == null) {
            return;
        }
        if (playbackState == Player.STATE_READY && !prepared) {
            prepared = true;
            jzvd.onPrepared();
        } else if (playbackState == Player.STATE_ENDED) {
            jzvd.onAutoCompletion();
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null && player != null) {
            jzvd.setBufferProgress(player.getBufferedPercentage());
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null && reason == Player.DISCONTINUITY_REASON_SEEK) {
            jzvd.onSeekComplete();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null) {
            jzvd.onError(error.errorCode, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        JZMediaManager.instance().currentVideoWidth = videoSize.width;
        JZMediaManager.instance().currentVideoHeight = videoSize.height;
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        if (jzvd != null) {
            jzvd.onVideoSizeChanged();
        }
    }
}
