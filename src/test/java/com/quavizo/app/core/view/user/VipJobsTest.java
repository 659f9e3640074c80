package com.quavizo.app.core.view.user;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.texts;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.notice.WelfareActivityFragment;
import app.reserve.CouponDetailFragment;
import app.reserve.CouponListFragment;

/**
 * W6–W11, W15–W17: the user centre's welfare jobs on the main interface against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest extends UserCentreSteps {

    @Test
    public void myCouponsByStatusAndWhereOneWasSpent() throws Exception {
        start("player01", "pass1001");
        View page = show(new CouponListFragment());
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> usable = waitForList(list, texts -> texts.contains("全平台 满30减3"));
        assertTrue(usable.toString(), usable.contains("幻境旅人 满100减10"));
        assertFalse(usable.contains("星穹列车长 满50减5")); // past its expiry

        tapText(page, "已过期");
        assertTrue(waitForList(list, texts -> texts.contains("星穹列车长 满50减5")).size() > 0);
        tapText(page, "已使用");
        waitForList(list, texts -> texts.contains("龙脊传说 无门槛3元"));
        list.findViewById(R.id.tv_coupon_button).performClick();
        idle(10);
        View detail = find(main, CouponDetailFragment.class).getView();
        assertTrue(waitForList(detail.findViewById(R.id.recycler_view), texts -> texts.contains("充值 龙脊传说"))
                .contains("订单 20261120007"));
    }

    @Test
    public void theRunningWelfareActivities() throws Exception {
        start(null, null);
        View page = show(WelfareActivityFragment.newInstance("福利活动"));
        assertTrue(texts(page).contains("福利活动"));
        List<String> shown = waitForList(page.findViewById(R.id.recycler_view), texts -> texts.contains("充值返利周"));
        assertTrue(shown.toString(), shown.contains("冬日登录送好礼"));
        assertFalse(shown.contains("秋季庆典")); // ended
    }
}
