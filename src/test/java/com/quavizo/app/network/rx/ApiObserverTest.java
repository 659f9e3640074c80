package com.quavizo.app.network.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.core.data.model.BaseVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback2;
import io.reactivex.Flowable;
import user.UserManager;

/** How an answer, a failure and a missing network reach the screens' callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {

    private final List<String> calls = new ArrayList<>();
    private BaseVo received;

    private ApiObserver<BaseVo> observer() {
        return new ApiObserver<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                received = data;
                calls.add("success");
            }

            @Override
            public void onFailure(String msg) {
                calls.add("failure:" + msg);
            }

            @Override
            protected void onNoNetWork() {
                calls.add("nonetwork");
            }
        }.addListener(new HttpCallback2<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onBefore() {
                calls.add("before");
            }

            @Override
            public void onAfter() {
                calls.add("after");
            }
        });
    }

    private static BaseVo answer(String state) {
        BaseVo vo = new BaseVo();
        vo.setState(state);
        return vo;
    }

    @Test
    public void okAndErrorAnswersGoToOnSuccess() {
        BaseVo ok = answer("ok");
        Flowable.just(ok).subscribeWith(observer());
        assertSame(ok, received);
        assertTrue(received.isStateOK());
        assertEquals(List.of("before", "after", "success"), calls);

        Flowable.just(answer("error")).subscribeWith(observer());
        assertFalse(received.isStateOK());
    }

    @Test
    public void noLoginAnswerLogsTheUserOut() {
        LhhUserInfoVo.DataBean user = new LhhUserInfoVo.DataBean();
        user.setUid(7);
        user.setToken("t");
        UserManager.getInstance().saveUserInfo(user);
        assertTrue(UserManager.getInstance().isLogin());

        Flowable.just(answer("no_login")).subscribeWith(observer());
        assertTrue(received.isNoLogin());
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(UserManager.getInstance().getUserData());
    }

    @Test
    public void failedRequestAndMissingNetwork() {
        Flowable.<BaseVo>error(new ConnectException()).subscribeWith(observer());
        assertEquals(List.of("before", "after", "failure:连接失败"), calls);

        calls.clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Flowable.just(answer("ok")).subscribeWith(observer());
        assertEquals(List.of("before", "nonetwork", "after"), calls);
    }
}
