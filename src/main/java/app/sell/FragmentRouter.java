package app.sell;

import form.TransactionFormFragment;

/**
 * The trade screens other screens open without knowing their classes.
 */
public class FragmentRouter {

    /**
     * The sell form, empty, in create mode.
     */
    public static TransactionFormFragment getTransactionForm() {
        return new TransactionFormFragment();
    }

    /**
     * The sub-account picker; its choice comes back to the caller's onFragmentResult under
     * requestCode, the code the caller passes to startForResult.
     */
    public static XhSelectFragment gameSelectFragment(int requestCode) {
        return new XhSelectFragment();
    }
}
