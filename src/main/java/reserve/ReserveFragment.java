package reserve;

import android.os.Bundle;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;

import app.reserve.MyReserveFragment;

/**
 * 我的预约, opened from the user centre: the page that holds the reservation list
 * (MyReserveFragment) under its title.
 */
public class ReserveFragment extends BaseFragment {

    public static ReserveFragment newInstance() {
        return new ReserveFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_reserve;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("我的预约");
        showSuccess();
        if (getChildFragmentManager().findFragmentById(R.id.fl_child_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_child_container, new MyReserveFragment()).commit();
        }
    }
}
