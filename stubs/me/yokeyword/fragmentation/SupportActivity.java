// Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): the base activity
// of the app's screens, an AppCompatActivity holding a fragment stack.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Holds the stack loaded with loadRootFragment. Back first goes to the visible top fragment
 * (deepest child first, then its parents); if none consumes it the stack pops, and on its root
 * the activity finishes.
 */
public class SupportActivity extends AppCompatActivity {

    /** Puts the root fragment of the stack into the container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, (Fragment) toFragment);
    }

    /** Starts the fragment on top of this activity's stack. */
    public void start(ISupportFragment toFragment) {
        FragmentStack.push(this, (Fragment) toFragment);
    }

    /** The fragment on top of this activity's stack, or null. */
    public ISupportFragment getTopFragment() {
        Fragment top = FragmentStack.top(getSupportFragmentManager());
        return top instanceof ISupportFragment ? (ISupportFragment) top : null;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = FragmentStack.active(getSupportFragmentManager());
        while (fragment != null) {
            if (fragment instanceof ISupportFragment && ((ISupportFragment) fragment).onBackPressedSupport()) {
                return;
            }
            fragment = fragment.getParentFragment();
        }
        FragmentStack.popOrFinish(getSupportFragmentManager(), this);
    }
}
