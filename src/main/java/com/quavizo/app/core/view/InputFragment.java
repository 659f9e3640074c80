package com.quavizo.app.core.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;

import app.util.ToastUtils;

/**
 * A page for entering one text: a title, a tip, the field prefilled with the current text and a
 * confirm button. Text of min to max characters is handed back as "data" with result -1.
 */
public class InputFragment extends BaseFragment {

    public static InputFragment newInstance(String title, String tip, String text, int min, int max, boolean singleLine) {
        InputFragment fragment = new InputFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tip", tip);
        args.putString("text", text);
        args.putInt("min", min);
        args.putInt("max", max);
        args.putBoolean("singleLine", singleLine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_input;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        Bundle args = getArguments();
        initActionBackBarAndTitle(args.getString("title"));
        ((TextView) findViewById(R.id.tv_input_tip)).setText(args.getString("tip"));
        EditText etInput = (EditText) findViewById(R.id.et_input);
        etInput.setSingleLine(args.getBoolean("singleLine"));
        etInput.setText(args.getString("text"));
        etInput.setSelection(etInput.getText().length());
        findViewById(R.id.btn_input_confirm).setOnClickListener(v -> {
            String input = etInput.getText().toString().trim();
            int min = args.getInt("min");
            int max = args.getInt("max");
            if (TextUtils.isEmpty(input)) {
                ToastUtils.showDarkToast(_mActivity, "请输入内容");
                return;
            }
            if (input.length() < min) {
                ToastUtils.showDarkToast(_mActivity, "您输入的内容小于" + min + "个字");
                return;
            }
            if (input.length() > max) {
                ToastUtils.showDarkToast(_mActivity, "您输入的内容大于" + max + "个字");
                return;
            }
            Bundle data = new Bundle();
            data.putString("data", input);
            setFragmentResult(-1, data);
            pop();
        });
    }
}
