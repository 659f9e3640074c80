// Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): the type of the
// fragments the app puts on its fragment stacks, with the result codes their results carry.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * A fragment that can be started on a fragment stack and hand a result back when it is popped.
 */
public interface ISupportFragment {
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    boolean onBackPressedSupport();
}
