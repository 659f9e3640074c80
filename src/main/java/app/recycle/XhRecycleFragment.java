package app.recycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.recycle.NoXhDataVo;
import com.quavizo.app.core.data.model.recycle.XhGameNewRecycleListVo;

import java.util.Collections;

import callback.HttpCallback;
import viewmodel.RecycleViewModel;

/**
 * 小号回收: the user's sub-accounts that can be recycled (XhGameRecycleDelegate rows, or the
 * NoXhRecycleDelegate row when there is none); a row's exchange opens RecycleGameFragment, and a
 * recycle done there lists them again.
 */
public class XhRecycleFragment extends BaseFragment<RecycleViewModel> {

    static final int REQUEST_RECYCLE = 1;

    private MultiTypeAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_xh_recycle;
    }

    @Override
    public int getContentResId() {
        return R.id.layout_content_view;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();
        findViewById(R.id.iv_back).setOnClickListener(v -> pop());
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new MultiTypeAdapter.Builder<>()
                .bind(XhGameNewRecycleListVo.DataBean.class, new XhGameRecycleDelegate(_mActivity))
                .bind(NoXhDataVo.class, new NoXhRecycleDelegate(_mActivity))
                .build()
                .setTag(R.id.tag_fragment, this);
        list.setAdapter(adapter);
        loadSubAccounts();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECYCLE && resultCode == Activity.RESULT_OK) {
            loadSubAccounts();
        }
    }

    private void loadSubAccounts() {
        mViewModel.getRecycleXhList(new HttpCallback<XhGameNewRecycleListVo>() {
            @Override
            public void onSuccess(XhGameNewRecycleListVo data) {
                if (data != null && data.isStateOK() && data.getData() != null) {
                    adapter.setDatas(data.getData().isEmpty()
                            ? Collections.singletonList(new NoXhDataVo()) : data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
