package com.quavizo.app.core.view.user;

import androidx.lifecycle.ViewModelProvider;

import com.quavizo.app.audit_xiaoguo.view.OYBindPhoneFragment;

import callback.HttpCallback2;
import usermodel.PhoneBindViewModel;

/**
 * The main interface's phone binding: the audit screen's form (phone, code, bind or unbind) with
 * its calls made on PhoneBindViewModel, on the main interface's AccountRepository.
 */
public class BindPhoneFragment extends OYBindPhoneFragment {

    private PhoneBindViewModel phoneBindViewModel;

    public static BindPhoneFragment newInstance(boolean isBound, String phoneText) {
        return withArguments(new BindPhoneFragment(), isBound, phoneText);
    }

    private PhoneBindViewModel phoneBind() {
        if (phoneBindViewModel == null) {
            phoneBindViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(_mActivity.getApplication())).get(PhoneBindViewModel.class);
        }
        return phoneBindViewModel;
    }

    @Override
    protected void requestCode(String phone, int type, HttpCallback2 callback) {
        phoneBind().getCode(phone, type, callback);
    }

    @Override
    protected void submit(boolean unbind, String phone, String code, HttpCallback2 callback) {
        if (unbind) {
            phoneBind().unBindPhone(phone, code, callback);
        } else {
            phoneBind().bindPhone(phone, code, callback);
        }
    }
}
