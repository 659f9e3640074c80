package com.quavizo.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mvvm.base.BaseViewModel;
import com.quavizo.app.R;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.audit_xiaoguo.view.login.AuditLoginActivity;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.nodata.NoMoreDataVo;
import com.quavizo.app.core.view.FragmentHolderActivity;
import com.quavizo.app.core.view.main.holder.NoMoreDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import user.UserManager;
import view.holder.EmptyDataHolder;

/** The list adapter's dispatch by item class, and the screens' login gate. */
@RunWith(RobolectricTestRunner.class)
public class BaseFrameworkTest {

    /** A screen of the app as the base class makes it. */
    public static class PlainScreen extends BaseFragment<BaseViewModel> {
        @Override
        public int getLayoutResId() {
            return R.layout.yy_activity_main;
        }
    }

    private PlainScreen showScreen() {
        PlainScreen screen = new PlainScreen();
        FragmentHolderActivity.startFragment(RuntimeEnvironment.getApplication(), screen);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void adapterDispatchesEachItemClassToItsHolder() {
        PlainScreen screen = showScreen();
        MultiTypeAdapter<Object> adapter = new MultiTypeAdapter.Builder<>()
                .bind(NoMoreDataVo.class, new NoMoreDataHolder(screen.getContext()))
                .bind(EmptyDataVo.class, new EmptyDataHolder(screen.getContext()))
                .build()
                .setTag(R.id.tag_fragment, screen);
        NoMoreDataVo noMore = new NoMoreDataVo("没有更多了");
        adapter.addData(new EmptyDataVo());
        adapter.addData(noMore);

        FrameLayout parent = new FrameLayout(screen.getContext());
        CachedViewHolder second = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        assertTrue(second instanceof NoMoreDataHolder.ViewHolder);
        assertEquals("没有更多了", ((TextView) second.findViewById(R.id.tv_no_more_data)).getText().toString());
        assertSame(screen, second.itemView.getTag(R.id.tag_fragment));

        CachedViewHolder first = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        assertTrue(first instanceof EmptyDataHolder.EmptyViewHolder);
    }

    @Test
    public void loginGateOpensTheLoginScreenWithoutAUser() {
        UserManager.getInstance().logout();
        PlainScreen screen = showScreen();
        assertFalse(screen.checkAuditLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuditLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
