package com.quavizo.app.core.view.kefu;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.audit_xiaoguo.view.XGNewMainGameFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import http.HttpClient;
import standin.ApiServer;

/**
 * The customer-service page that BaseFragment.goKefuCenter() opens (here from the game
 * hall's "消息" icon) and its questions by category, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class KefuJobsTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(HttpClient.API_SERVER, server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpClient.API_SERVER);
        server.stop();
    }

    @Test
    public void theCustomerServicePageShowsItsContactsAndAnswersByCategory() throws Exception {
        server.store().template().add("page_list", JsonParser.parseString("[{\"id\": 50, \"title\": \"游戏大厅\"}]"));
        OYMainActivity main = openMain();
        find(main, XGNewMainGameFragment.class).getView().findViewById(R.id.iv_main_home_page_type5_message).performClick();
        idle(3);
        View page = find(main, KefuFragment.class).getView();
        waitUntil("the contacts", () -> texts(page).contains("投诉邮箱：service@gamehall.example"));
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("QQ客服：800800123",
                "微信搜索“gamehall_kefu”加好友", "周一至周五 9:00-21:00", "忘记密码怎么办？")));

        page.findViewById(R.id.tv_kefu_online_now).performClick();
        idle(2);
        assertTrue(texts(find(main, KefuChatFragment.class).getView()).contains("在线客服暂不可用，请通过QQ、微信或邮箱联系客服。"));
        main.onBackPressed();
        idle(2);

        tapInList(page.findViewById(R.id.recyler_kefu_question_type), "充值问题");
        idle(3);
        RecyclerView questions = find(main, KefuQuestionFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(questions, texts -> texts.contains("充值未到账怎么办？"));
        tapInList(questions, "充值未到账怎么办？");
        assertTrue(waitForList(questions, texts -> texts.size() == 2).contains("请耐心等待5分钟，仍未到账请联系客服并提供订单号。"));
    }
}
