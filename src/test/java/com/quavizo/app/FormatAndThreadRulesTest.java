package com.quavizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavizo.app.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import rxutil.RxSchedulers;

/** Display rules the lists show, and the thread on which request results reach the screens. */
@RunWith(RobolectricTestRunner.class)
public class FormatAndThreadRulesTest {

    @Test
    public void countsMoneyNamesAndMasks() {
        assertEquals("9999", DateUtils.formatCount(9999));
        assertEquals("1.2万", DateUtils.formatCount(12345));
        assertEquals("3万", DateUtils.formatCount(30000));
        assertEquals("1.5亿", DateUtils.formatCount(150000000));
        assertEquals("0.5折", "0" + DateUtils.formatNumber(0.05 * 10) + "折");
        assertEquals("12.3", DateUtils.formatNumber(12.30));
        assertEquals("斗罗大陆", DateUtils.getGameName("斗罗大陆（0.1折）"));
        assertEquals("0.1折", DateUtils.getGameSuffix("斗罗大陆（0.1折）"));
        assertEquals("", DateUtils.getGameSuffix("原神"));
        assertEquals("138****5678", DateUtils.maskMobile("13812345678"));
    }

    @Test
    public void requestResultsArriveOnTheMainThread() throws Exception {
        List<Thread> threads = new ArrayList<>();
        List<Thread> delivered = new ArrayList<>();
        Flowable.fromCallable(() -> {
                    threads.add(Thread.currentThread());
                    return 1;
                })
                .compose(RxSchedulers.io())
                .subscribe(value -> delivered.add(Thread.currentThread()));
        for (int i = 0; i < 100 && delivered.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), delivered.get(0));
        assertNotEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
