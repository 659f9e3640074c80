package app.message;

import android.os.Bundle;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;

import callback.HttpCallback;
import viewmodel.MessageViewModel;

/**
 * 查看原文 of an interaction message: the text of the comment ("cid") or question ("qid") it is
 * about.
 */
public class OriginalFragment extends BaseFragment<MessageViewModel> {

    public static OriginalFragment newInstance(String key, int id) {
        OriginalFragment fragment = new OriginalFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_original;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("原文");
        showSuccess();
        mViewModel.getOriginal(getArguments().getString("key"), getArguments().getInt("id"), new HttpCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data != null) {
                    ((TextView) findViewById(R.id.tv_content)).setText(data.getMsg());
                }
            }
        });
    }
}
