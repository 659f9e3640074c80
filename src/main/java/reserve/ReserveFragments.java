package reserve;

import com.quavizo.app.audit_xiaoguo.view.OYMyCouponFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Makes the screen a flow leads on to, by its number: 2 is the user's coupon list ("我的领券"),
 * where the voucher granted for real-name verification is looked up.
 */
public class ReserveFragments {

    public static final int MY_COUPON = 2;

    public static ISupportFragment create(int which) {
        if (which == MY_COUPON) {
            return new OYMyCouponFragment();
        }
        throw new IllegalArgumentException("No screen " + which);
    }
}
