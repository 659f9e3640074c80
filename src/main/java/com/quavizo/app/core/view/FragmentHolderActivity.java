package com.quavizo.app.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * An activity that hosts one fragment, handed over by the static starters; further screens are
 * started on its fragment stack.
 */
public class FragmentHolderActivity extends BaseActivity {

    private static final Map<Integer, Fragment> PENDING = new HashMap<>();
    private static int nextKey;

    public static void startFragment(Context context, Fragment fragment) {
        startFragment(context, fragment, false);
    }

    /** With landscape the hosted screen keeps the landscape orientation of a game screen. */
    public static void startFragment(Context context, Fragment fragment, boolean landscape) {
        Intent intent = new Intent(context, FragmentHolderActivity.class);
        synchronized (PENDING) {
            PENDING.put(++nextKey, fragment);
            intent.putExtra("fragment_key", nextKey);
        }
        intent.putExtra("landscape", landscape);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, SupportFragment fragment) {
        startFragment(context, fragment);
    }

    public static void startFragmentInActivity(Context context, Fragment fragment) {
        startFragment(context, fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_holder;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        if (getIntent().getBooleanExtra("landscape", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        Fragment fragment;
        synchronized (PENDING) {
            fragment = PENDING.remove(getIntent().getIntExtra("fragment_key", 0));
        }
        if (savedInstanceState == null && fragment instanceof ISupportFragment) {
            loadRootFragment(R.id.content, (ISupportFragment) fragment);
        }
    }
}
