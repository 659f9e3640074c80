// Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): the fragment
// stack itself, kept in an androidx FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack is the fragments added to one container of one FragmentManager through
 * loadRootFragment and start. The root is added without a back stack entry; every started
 * fragment is added on top with one and hides the fragment below, so popping the entry removes
 * it and shows the one below again with its state kept.
 */
final class FragmentStack {
    private static final String TAG = "Fragmentation";
    /** Argument holding the id of the container whose stack the fragment belongs to. */
    private static final String ARG_CONTAINER = "fragmentation_arg_container";

    private FragmentStack() {
    }

    static int containerOf(Fragment fragment) {
        Bundle args = fragment.getArguments();
        return args == null ? 0 : args.getInt(ARG_CONTAINER, 0);
    }

    private static void bindContainer(Fragment fragment, int containerId) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(ARG_CONTAINER, containerId);
    }

    /** The stack of the given container, bottom first. */
    static List<Fragment> stack(FragmentManager fm, int containerId) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != null && !fragment.isRemoving() && containerOf(fragment) == containerId) {
                list.add(fragment);
            }
        }
        return list;
    }

    /** The top of the first stack found in the manager, or null. */
    static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && !fragment.isRemoving() && containerOf(fragment) != 0) {
                return fragment;
            }
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, Fragment root) {
        if (!stack(fm, containerId).isEmpty()) {
            // Restored with the activity: the stack is already there.
            return;
        }
        bindContainer(root, containerId);
        log("loadRoot", root);
        fm.beginTransaction()
                .add(containerId, root, root.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Adds the fragment on top of the stack of the container, hiding the given fragment. */
    static void push(FragmentManager fm, int containerId, Fragment to, Fragment hide) {
        bindContainer(to, containerId);
        log("start", to);
        FragmentTransaction ft = fm.beginTransaction()
                .add(containerId, to, to.getClass().getName());
        if (hide != null) {
            ft.hide(hide);
        }
        ft.addToBackStack(to.getClass().getName()).commitAllowingStateLoss();
    }

    /** Adds the fragment on top of the stack the given member belongs to. */
    static void push(Fragment member, Fragment to) {
        FragmentManager fm = member.getParentFragmentManager();
        List<Fragment> stack = stack(fm, containerOf(member));
        push(fm, containerOf(member), to, stack.isEmpty() ? null : stack.get(stack.size() - 1));
    }

    /** Adds the fragment on top of the activity's stack. */
    static void push(FragmentActivity activity, Fragment to) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment top = top(fm);
        push(fm, top == null ? 0 : containerOf(top), to, top);
    }

    /** The given fragment if it is on a stack, else its nearest ancestor that is, else null. */
    static Fragment member(Fragment fragment) {
        while (fragment != null && containerOf(fragment) == 0) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    /**
     * Pops the top of the stack of the given member. The root of an activity's stack is not
     * popped: the activity is closed instead.
     */
    static void pop(Fragment member, FragmentActivity activity) {
        FragmentManager fm = member == null ? activity.getSupportFragmentManager() : member.getParentFragmentManager();
        popOrFinish(fm, activity);
    }

    static void popOrFinish(FragmentManager fm, FragmentActivity activity) {
        if (fm.getBackStackEntryCount() > 0) {
            log("pop", top(fm));
            fm.popBackStack();
        } else if (fm == activity.getSupportFragmentManager()) {
            activity.finish();
        }
    }

    /** Pops the given member and puts the fragment in its place. */
    static void startWithPop(Fragment member, Fragment to) {
        FragmentManager fm = member.getParentFragmentManager();
        int containerId = containerOf(member);
        List<Fragment> stack = stack(fm, containerId);
        int index = stack.indexOf(member);
        if (fm.getBackStackEntryCount() > 0 && index > 0) {
            fm.popBackStack();
            push(fm, containerId, to, stack.get(index - 1));
        } else {
            // The member is the root: the fragment becomes the new root.
            bindContainer(to, containerId);
            log("startWithPop", to);
            fm.beginTransaction()
                    .remove(member)
                    .add(containerId, to, to.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /** The fragment below the given member on its stack, or null. */
    static Fragment below(Fragment member) {
        List<Fragment> stack = stack(member.getParentFragmentManager(), containerOf(member));
        int index = stack.indexOf(member);
        return index > 0 ? stack.get(index - 1) : null;
    }

    /**
     * The fragment that gets back presses first: the top of the activity's stack, or deeper the
     * visible child fragment of that one, as far down as there are visible children.
     */
    static Fragment active(FragmentManager fm) {
        Fragment active = top(fm);
        while (active != null) {
            Fragment child = null;
            for (Fragment fragment : active.getChildFragmentManager().getFragments()) {
                if (fragment instanceof SupportFragment && ((SupportFragment) fragment).isSupportVisibleNow()) {
                    child = fragment;
                }
            }
            if (child == null) {
                break;
            }
            active = child;
        }
        return active;
    }

    private static void log(String action, Fragment fragment) {
        if (Fragmentation.getDefault().isDebug()) {
            Log.d(TAG, action + " " + (fragment == null ? "null" : fragment.getClass().getSimpleName()));
        }
    }
}
