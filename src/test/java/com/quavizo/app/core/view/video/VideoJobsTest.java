package com.quavizo.app.core.view.video;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.findText;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.view.XGHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import http.HttpClient;
import standin.ApiServer;

/**
 * A video of the home feed (page 46) plays in VideoPlayActivity, from the clip the stand-in
 * server serves; leaving the screen releases the player, and the video plays again.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a new process: the player's media thread that an earlier test made has been quit with it
        JZMediaManager.jzMediaManager = null;
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    private static ImageView clickableImage(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = clickableImage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aHomeVideoPlaysTheServersClip() throws Exception {
        server.store().template().add("page_list", JsonParser.parseString("[{\"id\": 46, \"title\": \"视频\"}]"));
        OYMainActivity main = openMain();
        RecyclerView feed = find(main, XGHomeFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(feed, texts -> texts.contains("2.3万"));
        String url = server.baseUrl() + "/video/501.wav";
        // the device's player: Robolectric's media player is told the clip's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // the clip plays, the user goes back (the screen stops, releasing the player), then opens it again
        for (int round = 0; round < 2; round++) {
            // the video card is a banner page: its picture takes the tap
            feed.scrollToPosition(0);
            idle(2);
            View card = findText(feed, "2.3万");
            while (clickableImage(card) == null) {
                card = (View) card.getParent();
            }
            clickableImage(card).performClick();

            ActivityController<VideoPlayActivity> screen = Robolectric.buildActivity(VideoPlayActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            VideoPlayActivity player = screen.get();
            assertEquals(url, player.getIntent().getStringExtra("video_url"));
            JzvdStd video = player.findViewById(R.id.jz_video);
            assertEquals(url, video.getCurrentUrl().toString());
            // the device's display gives the player's view its surface: the clip is prepared and plays
            JZMediaManager.textureView.getSurfaceTextureListener()
                    .onSurfaceTextureAvailable(new SurfaceTexture(false), 320, 470);
            waitUntil("the clip playing", () -> video.currentState == Jzvd.CURRENT_STATE_PLAYING);
            player.onBackPressed();
            screen.pause().stop().destroy();
            idle(2);
        }

        HttpURLConnection clip = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("audio/wav", clip.getContentType());
        assertEquals(44 + 8000 * 2 * 3, clip.getContentLength());
    }
}
