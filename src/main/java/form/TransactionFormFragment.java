package form;

import app.sell.SellGoodsFragment;

/**
 * 我要卖号: the sell form opened empty, in create mode; the account to sell is picked in the form.
 * A submitted listing returns RESULT_OK to the screen that started it.
 */
public class TransactionFormFragment extends SellGoodsFragment {
}
