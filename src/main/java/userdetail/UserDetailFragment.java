package userdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.user.BindPhoneFragment;
import com.quavizo.app.core.view.user.ProfileCompleteFragment;

import callback.HttpCallback;
import user.UserManager;
import usermodel.UserInfoViewModel;

/**
 * The user's details (个人资料) opened from the user centre's avatar: user name, nickname, phone,
 * login password and real name. The phone row binds or unbinds the phone, the password row
 * changes the password, the real-name row certifies an uncertified user; each time the page shows
 * again it reloads the user from the server.
 */
public class UserDetailFragment extends BaseFragment<UserInfoViewModel> {

    private TextView mTvUsername, mTvNickname, mTvMobile, mTvRealName;

    /** The page of the logged-in user, whose uid the user centre passes. */
    public static UserDetailFragment newInstance(int uid) {
        return new UserDetailFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("个人资料");
        showSuccess();
        mTvUsername = findViewById(R.id.tv_username);
        mTvNickname = findViewById(R.id.tv_nickname);
        mTvMobile = findViewById(R.id.tv_mobile);
        mTvRealName = findViewById(R.id.tv_real_name);
        findViewById(R.id.ll_mobile).setOnClickListener(v -> startFragment(
                BindPhoneFragment.newInstance(UserManager.getInstance().isBindMobile(), mTvMobile.getText().toString())));
        findViewById(R.id.ll_password).setOnClickListener(v -> startFragment(new PasswordFragment()));
        findViewById(R.id.ll_real_name).setOnClickListener(v -> {
            if (!UserManager.getInstance().isRealNameVerified()) {
                startFragment(ProfileCompleteFragment.newInstance());
            }
        });
        showUser();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (mViewModel != null) {
            mViewModel.refreshUserData(new HttpCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    showUser();
                }
            });
        }
    }

    private void showUser() {
        UserInfoVo.DataBean user = UserManager.getInstance().getUserInfo();
        if (user == null || mTvUsername == null) {
            return;
        }
        mTvUsername.setText(user.getUsername());
        mTvNickname.setText(user.getNickname());
        String mobile = user.getMobile();
        mTvMobile.setText(TextUtils.isEmpty(mobile) ? "未绑定"
                : mobile.length() > 8 ? mobile.substring(0, 3) + "*****" + mobile.substring(8) : mobile);
        mTvRealName.setText(UserManager.getInstance().isRealNameVerified() ? "已实名" : "未实名");
    }
}
