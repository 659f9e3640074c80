/*
 * Shows a paged list of recycle records fetched through the view model, with a header whose text
 * comes from the response total and a dialog that lets a record be revoked. initData resets paging
 * to page 1 and runs on first show, pull refresh, state refresh and after a successful revoke,
 * while onLoadMore moves to the next page. pageIndex is the shared state: each request's callbacks
 * compare it with the page that request asked for, onAfter steps it back, and -1 marks that no
 * pages remain. A revoke sends the record's username and, on success, closes the record dialog,
 * opens a success dialog and reloads.
 */
package recycle.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseListFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.nodata.EmptyDataVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordListVo;
import com.quavizo.app.core.data.model.recycle.XhRecycleRecordVo;

import java.util.List;

import callback.HttpCallback;
import compat.ColorUtils;
import image.ImageLoader2;
import dialog.CustomDialog;
import records.RecycleRecordAdapter;
import app.util.ToastUtils;
import view.holder.EmptyDataHolder;
import viewmodel.RecycleViewModel;

public class RecycleRecordFragment extends BaseListFragment<RecycleViewModel> {

    /**
     * 1-based page number of the latest page requested or loaded. The value -1 means a later page
     * came back with no list, which stops load-more until initData sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each request and also returned by getPageCount.
     */
    private int pageSize = 12;

    /**
     * Header text view, written only when page 1 loads.
     */
    private TextView headerTitleView;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle("已回收的小号");
        // Must run before initData, because the page-1 response writes to headerTitleView, which
        // this call assigns.
        initHeaderView();
        setPullRefreshEnabled(true);
        setLoadingMoreEnabled(true);
        setListViewBackgroundColor(ColorUtils.getColor(_mActivity, R.color.page_bg));
        initData();
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    private void initHeaderView() {
        // The header is inflated with no parent, so its layout parameters are set by hand below to
        // fill the width.
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_recycle_record_header_view, null);
        headerTitleView = headerView.findViewById(R.id.tv_header_title);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(headerView);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Empty-state items and record items each bind to their own holder, and the adapter is
        // tagged with this fragment under the item layout id.
        return new MultiTypeAdapter.Builder<>()
                .bind(EmptyDataVo.class, new EmptyDataHolder(_mActivity))
                .bind(XhRecycleRecordVo.class, new RecycleRecordAdapter(_mActivity))
                .build()
                .setTag(R.id.rlayout_xh_recycle_record_item, this);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // State refresh and pull refresh both restart from page 1 through initData.
        initData();
    }

    @Override
    public int getPageCount() {
        return pageSize;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // -1 marks the end, so the page number is not advanced and no request is sent.
        if (pageIndex < 0){
            return;
        }
        // The page is advanced before the request, because loadRecords reads pageIndex as the page
        // to ask for.
        pageIndex++;
        loadRecords();
    }

    private void initData() {
        // Resetting to 1 also clears the -1 end marker.
        pageIndex = 1;
        loadRecords();
    }

    private void loadRecords() {
        if (mViewModel != null) {
            // Captured for each request because pageIndex is shared and is changed by onAfter and
            // by later calls.
            final int requestedPage = pageIndex;
            mViewModel.getRecycleRecords(pageIndex, pageSize, new HttpCallback<XhRecycleRecordListVo>() {
                @Override
                public void onSuccess(XhRecycleRecordListVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            // onAfter, which runs first, stepped back from the page asked for.
                            pageIndex = requestedPage;
                            XhRecycleRecordListVo.DataBean dataBean = data.getData();
                            if (dataBean != null) {
                                // The header total is written only from the first page.
                                if (pageIndex == 1){
                                    headerTitleView.setText("共获得" + dataBean.getTotal() + "元代金券");
                                }
                                List<XhRecycleRecordVo> list = dataBean.getXh_list();
                                if (list != null) {
                                    // Page 1 replaces the list and later pages append to it. An
                                    // empty but non-null list on page 1 clears the list and adds
                                    // nothing.
                                    if (pageIndex == 1) {
                                        clearData();
                                    }

                                    addAllData(list);
                                } else {
                                    // A missing list on page 1 shows a single empty-state item,
                                    // and on a later page it sets the -1 marker. Either way,
                                    // no-more is shown and the adapter is notified.
                                    if (pageIndex == 1) {
                                        clearData();
                                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1).setLayout(2));
                                    } else {
                                        pageIndex = -1;
                                    }
                                    setListNoMore(true);
                                    notifyData();
                                }
                            }
                        } else {
                            // A non-OK reply only shows the server message, leaving the list and
                            // the restored page unchanged.
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Kept out of onSuccess so every branch there, including null and non-OK data,
                    // ends the loading state.
                    // Runs before onSuccess, and alone when the request fails: a page that did not
                    // load is asked for again by the next load-more.
                    if (requestedPage > 1 && pageIndex == requestedPage) {
                        // Example: page 3 is requested, onAfter drops pageIndex to 2, and an OK
                        // onSuccess restores 3. A failed or non-OK reply leaves it at 2. Page 1 is
                        // never stepped back.
                        pageIndex--;
                    }
                    // Ends the loading view and both the refresh and load-more indicators,
                    // whatever the outcome.
                    showSuccess();
                    refreshAndLoadMoreComplete();
                }
            });
        }
    }

    /**
     * 显示账号详情弹窗
     */
    public void showRecordDialog(XhRecycleRecordVo recordVo){
       if (recordVo == null){
           return;
       }

        LayoutInflater factory = LayoutInflater.from(_mActivity);
        View layout = factory.inflate(R.layout.layout_recycle_recover_dialog, null);
        // Full-width, wrap-height dialog centred on the screen. Its child views are found through
        // the dialog.
        CustomDialog dialog = new CustomDialog(_mActivity, layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.iv_dialog_close);
        ImageView gameIconView = (ImageView) dialog.findViewById(R.id.iv_game_icon);
        TextView nameView = (TextView) dialog.findViewById(R.id.tv_game_name);
        TextView usernameView = (TextView) dialog.findViewById(R.id.tv_username);
        Button revokeBtn = (Button) dialog.findViewById(R.id.btn_revoke);

        // Touching outside and pressing back are both ignored, so the dialog closes only through
        // its close button or a successful revoke.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ImageLoader2.loadImage(_mActivity, recordVo.getGame_icon(), gameIconView);
        nameView.setText(recordVo.getGamename());
        usernameView.setText(recordVo.getXh_showname());

        cancelBtn.setOnClickListener((View view) -> {
            onCancelClick(dialog, view);
        });
        revokeBtn.setOnClickListener((View view) -> {
            // recordVo is captured by the listener, and the revoke uses its xh_username rather
            // than the displayed name.
            onRevokeClick(recordVo, dialog, view);
        });
        dialog.show();

    }

    private static void onCancelClick(CustomDialog dialog, View view){
        // isShowing keeps dismiss from being called on a dialog that is already closed.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void onRevokeClick(XhRecycleRecordVo recordVo, CustomDialog dialog, View view){
        // The dialog is passed on so that a successful revoke can dismiss it.
        revokeUser(recordVo.getXh_username(), dialog);
    }

    /**
     * 显示操作成功弹窗
     */
    public void showSuccessDialog(){
        LayoutInflater factory = LayoutInflater.from(_mActivity);
        View layout = factory.inflate(R.layout.layout_recycle_recover_success_dialog, null);
        // Set up like the record dialog, except that both of its buttons only dismiss it.
        CustomDialog dialog = new CustomDialog(_mActivity, layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        ImageView cancelBtn = (ImageView) dialog.findViewById(R.id.iv_dialog_close);
        Button okBtn = (Button) dialog.findViewById(R.id.btn_ok);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        cancelBtn.setOnClickListener((View view) -> {
            onCloseClick(dialog, view);
        });
        okBtn.setOnClickListener((View view) -> {
            onDismissClick(dialog, view);
        });
        dialog.show();
    }

    private static void onCloseClick(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private static void onDismissClick(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * 按小号用户名提交请求，成功后关闭弹窗并刷新列表
     */
    private void revokeUser(String username, CustomDialog dialog){
        // Without a view model, no request is sent and the record dialog stays open.
        if (mViewModel != null) {
            mViewModel.revokeRecycle(username, new HttpCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            // On success, the record dialog closes first, then the success dialog
                            // opens, then the list reloads from page 1.
                            if (dialog != null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                            showSuccessDialog();
                            initData();
                        } else {
                            // On a non-OK reply the record dialog stays open, so it can be tried
                            // again or closed.
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

}
