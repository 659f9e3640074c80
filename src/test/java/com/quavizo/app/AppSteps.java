package com.quavizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.audit_xiaoguo.OYMainActivity;
import com.quavizo.app.core.view.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What a user does in the tests: start the app and agree, wait for screens, read and tap texts.
 */
public final class AppSteps {

    private AppSteps() {
    }

    /** Starts the app, agrees to the privacy dialog and opens the main screen it goes to. */
    public static OYMainActivity openMain() throws InterruptedException {
        forgetEarlierScreens();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_continue).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(OYMainActivity.class.getName(), next.getComponent().getClassName());
        OYMainActivity main = Robolectric.buildActivity(OYMainActivity.class, next).setup().get();
        idle(5);
        return main;
    }

    /** The next activity the app started, opened for the user. */
    public static <A extends FragmentActivity> A openStarted(Class<A> type) throws InterruptedException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, next).setup().get();
        idle(5);
        return activity;
    }

    /**
     * The screens of earlier tests are never destroyed, so they stay on the app's EventBus and would
     * answer this test's login and logout events: start from a new bus.
     */
    public static void forgetEarlierScreens() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(1);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("never happened: " + what + " (last toast: " + lastToast() + ")");
    }

    /** The text of the last toast shown (the app's toasts are a TextView of their own). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(0);
    }

    /** The fragment of this type, searched through the activity's fragments and theirs. */
    public static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        F found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && !fragment.isRemoving()) {
                return type.cast(fragment);
            }
            F child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the shown view whose text is this one (or the clickable view holding it). */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown view whose text is this one, or null. */
    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Scrolls the list to the item showing this text and taps it. */
    public static void tapInList(RecyclerView list, String text) throws InterruptedException {
        for (int position = 0; findText(list, text) == null; position++) {
            assertTrue("no \"" + text + "\" in the list", position < list.getAdapter().getItemCount());
            list.scrollToPosition(position);
            idle(1);
        }
        tapText(list, text);
    }

    /** The texts of the list's items (each text once), scrolled through, once the condition holds. */
    public static List<String> waitForList(RecyclerView list, Predicate<List<String>> condition)
            throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            idle(1);
            Set<String> seen = new LinkedHashSet<>();
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                idle(1);
                seen.addAll(texts(list));
            }
            texts = new ArrayList<>(seen);
            if (condition.test(texts)) {
                return texts;
            }
        }
        throw new AssertionError("the list never showed it: " + texts);
    }

    /** The texts shown in the view and its children. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE || view.isLaidOut() && view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
