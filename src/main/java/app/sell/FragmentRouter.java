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
}
