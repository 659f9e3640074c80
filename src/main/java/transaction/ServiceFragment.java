package transaction;

import com.quavizo.app.audit_xiaoguo.view.AopKefuCenterFragment;

/**
 * 服务 of the account market: the customer-service centre.
 */
public class ServiceFragment extends AopKefuCenterFragment {

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }
}
