// Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): the base fragment
// of the app's screens, an androidx Fragment that starts and pops fragments on a fragment stack,
// hands results back, and reports when it first becomes visible.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that is started from its own stack goes on top of that stack. A fragment that is
 * not on a stack itself (a pager page, a tab) hands start to its parent fragment, or to the
 * activity when it has none, and pop goes to the stack of its nearest ancestor on one.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    /** The host activity, set while the fragment is attached. */
    protected SupportActivity _mActivity;

    private Bundle mSavedInstanceState;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    /** Where setFragmentResult sends its result when this fragment was started for one. */
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(shouldBeVisible());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(shouldBeVisible());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popped off its stack: the fragment that started it for a result gets the result.
        if (isRemoving() && mResultTarget != null && mResultTarget.isAdded()) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
        mResultTarget = null;
    }

    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof SupportFragment ? ((SupportFragment) parent).mSupportVisible : !parent.isHidden());
        return !isHidden() && getUserVisibleHint() && parentVisible;
    }

    boolean isSupportVisibleNow() {
        return mSupportVisible;
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    SupportFragment supportChild = (SupportFragment) child;
                    supportChild.dispatchSupportVisible(visible && supportChild.shouldBeVisible());
                }
            }
        }
    }

    /** Called once, the first time the fragment becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** Called each time the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Called each time the fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    /** Back press; return true to consume it, false to let the stack pop. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** The result of a fragment started with startForResult, delivered when it is popped. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Sets the result this fragment hands back when it is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void start(ISupportFragment toFragment) {
        if (FragmentStack.containerOf(this) != 0) {
            FragmentStack.push(this, (Fragment) toFragment);
        } else if (getParentFragment() instanceof SupportFragment) {
            ((SupportFragment) getParentFragment()).start(toFragment);
        } else {
            _mActivity.start(toFragment);
        }
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment instanceof SupportFragment) {
            SupportFragment to = (SupportFragment) toFragment;
            to.mResultTarget = this;
            to.mRequestCode = requestCode;
        }
        start(toFragment);
    }

    /** Pops this fragment and puts the given one in its place. */
    public void startWithPop(ISupportFragment toFragment) {
        Fragment member = FragmentStack.member(this);
        if (member == null) {
            _mActivity.start(toFragment);
            return;
        }
        FragmentStack.startWithPop(member, (Fragment) toFragment);
    }

    /** Pops the top of the stack this fragment is on; on the root of the activity's stack it closes the activity. */
    public void pop() {
        FragmentStack.pop(FragmentStack.member(this), _mActivity);
    }

    /** Pops the top of this fragment's child stack. */
    public void popChild() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    /** The fragment below this one on its stack, or null when this is the root. */
    public ISupportFragment getPreFragment() {
        Fragment member = FragmentStack.member(this);
        Fragment below = member == null ? null : FragmentStack.below(member);
        return below instanceof ISupportFragment ? (ISupportFragment) below : null;
    }
}
