/*
 * Shows the question items for one question id, and each item flips its upfold flag when tapped.
 * newInstance stores the id and title in the fragment arguments. initView reads them back, then
 * bindView sets up the title, back button, list and adapter. After that, initData asks the view
 * model for the list and fills the adapter on success. The adapter's data is shared state: the
 * fetch replaces it, and taps change single items in it.
 */
package com.quavizo.app.core.view.kefu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.kefu.QuestionListVo;
import callback.HttpCallback;
import viewmodel.KefuViewModel;
import holder.QuestionItemViewBinder;

import java.util.List;

public class KefuQuestionFragment extends BaseFragment<KefuViewModel> {

    private int questionId;
    private String questionTitle;

    private RecyclerView recyclerView;

    private MultiTypeAdapter adapter;

    /**
     * Toggles the folded state of the clicked question item.
     */
    private void toggleUpfold(View view, int position, Object object) {
        // Clicks whose payload is not a DataBean are ignored.
        if (object instanceof QuestionListVo.DataBean) {
            int index = 0;
            // A running index matches the clicked position, so only that item flips. For example,
            // position 2 flips the third item, and every other item keeps its flag.
            for (Object obj : adapter.getData()) {
                QuestionListVo.DataBean dataBean = (QuestionListVo.DataBean) obj;
                if (position == index) {
                    if (dataBean.isUpfold()) {
                        dataBean.setUpfold(false);
                    } else {
                        dataBean.setUpfold(true);
                    }
                }
                index++;
            }
            // A full refresh redraws every row, so the binder shows the new upfold state.
            adapter.notifyDataSetChanged();
        }
    }

    public static KefuQuestionFragment newInstance(int questionId, String title) {
        KefuQuestionFragment fragment = new KefuQuestionFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in initView.
        bundle.putInt("questionId", questionId);
        bundle.putString("questionTitle", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getUmengPageName() {
        return "客服问题";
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
    public int getLayoutResId() {
        return R.layout.fragment_kefu_question;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The arguments are read before bindView and initData, which depend on them. Without
        // arguments, questionId stays 0 and the title stays null.
        if (getArguments() != null) {
            questionId = getArguments().getInt("questionId", 0);
            questionTitle = getArguments().getString("questionTitle");
        }
        super.initView(savedInstanceState);
        showSuccess();

        bindView();

        initData();
    }

    private void bindView() {
        findViewById(R.id.iv_left_menu).setOnClickListener(v -> {
            pop();
        });

        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(questionTitle)) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText(questionTitle);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Only QuestionListVo.DataBean is registered, which is why toggleUpfold can cast every
        // data item to it.
        adapter = new MultiTypeAdapter.Builder<>()
                .register(QuestionListVo.DataBean.class,new QuestionItemViewBinder(_mActivity))
                .build()
                .setTag(R.id.cl_item_container, _mActivity)
                .setTag(R.id.cl_item_container, this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position, object) -> {
            toggleUpfold(view, position, object);
        });
    }

    private void initData() {
        // Without a view model no request is sent, and the list stays empty.
        if (mViewModel != null) {
            mViewModel.getQuestionList(questionId, new HttpCallback<QuestionListVo>() {
                @Override
                public void onSuccess(QuestionListVo data) {
                    // A null response, a non-OK state or an empty list leaves the current adapter
                    // data unchanged.
                    if (null != data && data.isStateOK()) {
                        List<QuestionListVo.DataBean> datas = data.getData();
                        if (null != datas && datas.size() > 0) {
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
