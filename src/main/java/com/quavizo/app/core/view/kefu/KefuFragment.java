/*
 * Shows a customer-service page whose contact entries, online hours, complaint email, question
 * categories and common questions all come from one request made when the view is set up. initView
 * wires views and adapters in bindViews first, then getNetWorkData fetches the data; the success
 * callback stores the result in kefuInfo and shows, hides or fills each section from it. Click
 * handlers read kefuInfo at click time and do nothing while it or the needed part is null or
 * empty, so taps before the response arrives are ignored. Contact taps open a URL, a chat link or
 * an image dialog, or copy a value to the clipboard with a toast.
 */
package com.quavizo.app.core.view.kefu;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.ToastUtils;

import app.util.DensityUtils;

import config.FeatureFlags;

import viewmodel.KefuViewModel;

import dialog.CustomDialog;


import callback.HttpCallback;

import image.ImageLoader2;

import binder.QuestionItemViewBinder2;
import binder.TypeItemViewBinder;

public class KefuFragment extends BaseFragment<KefuViewModel> {

    private TextView onlineTimeFirst;
    private TextView onlineTimeSecond;
    private ConstraintLayout vipLayout;
    private ConstraintLayout qqLayout;
    private TextView qqText;

    private ConstraintLayout yinxiaoLayout;
    private TextView yinxiaoTip;
    private TextView yinxiaoText;

    private ConstraintLayout wechatLayout;
    private TextView wechatText;

    private RecyclerView typeRecycler;

    private TextView moreTypeText;

    private RecyclerView questionRecycler;

    private LinearLayout emailLayout;
    private TextView emailText;
    private TextView copyEmailText;


    /**
     * Set only by a successful response; stays null until then, which every click handler checks
     * before reading it.
     */
    KefuInfoDataVo.DataBean kefuInfo;

    private MultiTypeAdapter typeAdapter, questionAdapter;

    /**
     * Must run before getKefuInfoData, because the response callback writes into the views and
     * adapters created here.
     */
    private void bindViews(){
        findViewById(R.id.tv_top_left).setOnClickListener(v->{
            pop();
        });
        findViewById(R.id.tv_kefu_online_now).setOnClickListener(v->{
            startFragment(KefuChatFragment.newInstance(false));
        });

        onlineTimeFirst = findViewById(R.id.tv_kefu_online_time_first);
        onlineTimeSecond = findViewById(R.id.tv_kefu_online_time_second);

        vipLayout = findViewById(R.id.cl_kefu_vip);
        qqLayout = findViewById(R.id.cl_kefu_qq);
        qqText = findViewById(R.id.tv_qq_keifu);
        yinxiaoLayout = findViewById(R.id.cl_kefu_yinxiao);
        yinxiaoText = findViewById(R.id.yinxiao_keifu);
        wechatLayout = findViewById(R.id.cl_kefu_wechat);
        yinxiaoTip = findViewById(R.id.tv_yinxiao_tip);
        wechatText = findViewById(R.id.wechat_keifu);
        typeRecycler = findViewById(R.id.recyler_kefu_question_type);
        moreTypeText = findViewById(R.id.tv_more_keifu_type);
        questionRecycler = findViewById(R.id.recyler_kefu_question);
        emailLayout = findViewById(R.id.ll_toushu);
        emailText = findViewById(R.id.email_text);
        copyEmailText = findViewById(R.id.tv_copy_email);

        // Categories are laid out two per row, so the four shown before expanding fill two rows.
        typeRecycler.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        typeAdapter = new MultiTypeAdapter.Builder<>()
                .register(KefuInfoDataVo.DataBean.TypeListBean.class,new TypeItemViewBinder(_mActivity))
                .build()
                .setTag(R.id.view_item, _mActivity)
                .setTag(R.id.view_item, this);
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((view, position, data) -> onTypeItemClick(view, position, data));

        questionRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        questionAdapter = new MultiTypeAdapter.Builder<>()
                .register(KefuInfoDataVo.DataBean.QuestionistBean.class, new QuestionItemViewBinder2(_mActivity))
                .build()
                .setTag(R.id.view_item, _mActivity)
                .setTag(R.id.view_item, this);
        questionRecycler.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener((view, position, data) -> onQuestionItemClick(view, position, data));

        // The dialog only opens when the response carried a non-empty image URL; otherwise the tap
        // does nothing.
        vipLayout.setOnClickListener(v->{
            if(kefuInfo != null && kefuInfo.getJy_kf()!= null && !TextUtils.isEmpty(kefuInfo.getJy_kf().getVip_img())){
                showDialog(kefuInfo.getJy_kf().getVip_img());
            }
        });
        // When is_yinxiao is 1 the QQ entry opens the configured URL with its jump type instead of
        // any chat; otherwise it opens a chat if FeatureFlags reports the app installed, else
        // copies the number, and the toast appears only when the copy reports success.
        qqLayout.setOnClickListener(v->{
            if(kefuInfo != null && kefuInfo.getJy_kf()!= null){
                if(kefuInfo.getJy_kf().getIs_yinxiao() == 1){
                    openUrl(kefuInfo.getJy_kf().getYinxiao_jump_type(),kefuInfo.getJy_kf().getYinxiao_url());
                }else{
                    if(FeatureFlags.isQqInstalled()){
                        session(kefuInfo.getJy_kf().getQq_num());
                    }else{
                        if (DateUtils.copyToClipboard(_mActivity, kefuInfo.getJy_kf().getQq_num())){
                            ToastUtils.showGreenToast(_mActivity,"已复制客服QQ，请添加客服联系");
                        }
                    }
                }
            }
        });
        // Always uses jump type 0, so this URL goes to an external view intent rather than the
        // in-app browser.
        yinxiaoLayout.setOnClickListener(v->{
            if(kefuInfo != null && kefuInfo.getJy_kf()!= null && !TextUtils.isEmpty(kefuInfo.getJy_kf().getWechat_url())){
                openUrl(0,kefuInfo.getJy_kf().getWechat_url());
            }
        });

        wechatLayout.setOnClickListener(v-> onWechatCopy(v));
        copyEmailText.setOnClickListener(v-> onEmailCopy(v));
        moreTypeText.setOnClickListener(v-> onMoreTypeClick(v));
    }


    /**
     * Ignores items of other types; a category opens a question list fragment keyed by its id and
     * name.
     */
    private void onTypeItemClick(View view, int position, Object data) {
        if (data instanceof KefuInfoDataVo.DataBean.TypeListBean) {
            KefuInfoDataVo.DataBean.TypeListBean typeListBean = (KefuInfoDataVo.DataBean.TypeListBean) data;
            startFragment(KefuQuestionFragment.newInstance(typeListBean.getId(), typeListBean.getName()));
        }
    }

    /**
     * The answer string is passed to BrowserActivity as the thing to load.
     */
    private void onQuestionItemClick(View view, int position, Object data) {
        if (data instanceof KefuInfoDataVo.DataBean.QuestionistBean) {
            KefuInfoDataVo.DataBean.QuestionistBean bean = (KefuInfoDataVo.DataBean.QuestionistBean) data;
            BrowserActivity.newInstance(_mActivity,bean.getAnswer(),false);
        }
    }

    /**
     * Does nothing when no view model is attached, so the page then keeps its initial state.
     */
    private void getKefuInfoData(){
        if(mViewModel != null){
            mViewModel.getKefuInfo(new HttpCallback<KefuInfoDataVo>() {
                @Override
                public void onSuccess(KefuInfoDataVo data) {
                    // A null body, a failed state or missing data leaves kefuInfo and every view
                    // untouched.
                    if (data != null && data.isStateOK() && data.getData() != null){
                        kefuInfo = data.getData();
                        // Every section below, including online time, email and the lists, is
                        // inside this check, so a response without getJy_kf() stores kefuInfo but
                        // updates nothing on screen.
                        if(kefuInfo.getJy_kf() != null){
                            if(!TextUtils.isEmpty(kefuInfo.getJy_kf().getVip_img())){
                                vipLayout.setVisibility(View.VISIBLE);
                            }else{
                                vipLayout.setVisibility(View.GONE);
                            }

                            String qqNum = kefuInfo.getJy_kf().getQq_num();
                            if(!TextUtils.isEmpty(qqNum)){
                                qqLayout.setVisibility(View.VISIBLE);
                                qqText.setText("QQ客服："+qqNum);
                            }else{
                                qqLayout.setVisibility(View.GONE);
                            }

                            int isYx = kefuInfo.getJy_kf().getIs_yinxiao();
                            String wechatId = kefuInfo.getJy_kf().getWechat_id();
                            String wechatImg = kefuInfo.getJy_kf().getWechat_url();
                            // The same is_yinxiao flag drives the QQ click, so these two rules
                            // stay paired: when it is 1 the yinxiao entry shows only if wechat_url
                            // is non-empty and the wechat entry is always hidden; for any other
                            // value the wechat entry shows the id if present and the yinxiao entry
                            // is hidden.
                            if(isYx == 1){
                                if(!TextUtils.isEmpty(wechatImg)){
                                    yinxiaoLayout.setVisibility(View.VISIBLE);
                                }else{
                                    yinxiaoLayout.setVisibility(View.GONE);
                                }
                                wechatLayout.setVisibility(View.GONE);
                            }else{
                                if(!TextUtils.isEmpty(wechatId)){
                                    wechatLayout.setVisibility(View.VISIBLE);
                                    wechatText.setText("微信搜索“"+wechatId+"”加好友");
                                }else{
                                    wechatLayout.setVisibility(View.GONE);
                                }
                                yinxiaoLayout.setVisibility(View.GONE);
                            }

                            List<String> onlineTime = kefuInfo.getOnline_time();
                            // Two or more entries fill both labels with the first two and extra
                            // entries are not shown; exactly one hides the second label; null or
                            // empty hides both.
                            if (onlineTime != null && onlineTime.size() > 0) {
                                if(onlineTime.size() >= 2){
                                    onlineTimeFirst.setVisibility(View.VISIBLE);
                                    onlineTimeSecond.setVisibility(View.VISIBLE);
                                    onlineTimeFirst.setText(onlineTime.get(0));
                                    onlineTimeSecond.setText(onlineTime.get(1));
                                }else if(onlineTime.size() == 1){
                                    onlineTimeFirst.setVisibility(View.VISIBLE);
                                    onlineTimeSecond.setVisibility(View.GONE);
                                    onlineTimeFirst.setText(onlineTime.get(0));
                                }else{
                                    onlineTimeFirst.setVisibility(View.GONE);
                                    onlineTimeSecond.setVisibility(View.GONE);
                                }
                            }else{
                                onlineTimeFirst.setVisibility(View.GONE);
                                onlineTimeSecond.setVisibility(View.GONE);
                            }

                            String email = kefuInfo.getTs_email();
                            if(!TextUtils.isEmpty(email)){
                                emailLayout.setVisibility(View.VISIBLE);
                                emailText.setText("投诉邮箱："+email);
                            }else{
                                emailLayout.setVisibility(View.GONE);
                            }

                            if(FeatureFlags.isFilterKefuType && kefuInfo.getTypeList() != null){
                                // drop the type with id 10 when the flag is set
                                Iterator<KefuInfoDataVo.DataBean.TypeListBean> typeIterator = kefuInfo.getTypeList().iterator();
                                while (typeIterator.hasNext()) {
                                    if (typeIterator.next().getId() == 10) {
                                        typeIterator.remove();
                                    }
                                }
                            }

                            // A null or empty list leaves the adapter and the more button as they
                            // were. With more than four types, only the first four are shown and
                            // the more button appears; for example six types show indices 0 to 3,
                            // and tapping more shows all six.
                            if(kefuInfo.getTypeList() != null &&  kefuInfo.getTypeList().size() > 0){
                                if(kefuInfo.getTypeList().size() > 4){
                                    List<KefuInfoDataVo.DataBean.TypeListBean> list = new ArrayList<>();
                                    for(int i = 0 ; i < 4 ; i++){
                                        list.add(kefuInfo.getTypeList().get(i));
                                    }
                                    typeAdapter.setDatas(list);
                                    typeAdapter.notifyDataSetChanged();

                                    moreTypeText.setVisibility(View.VISIBLE);
                                }else{
                                    typeAdapter.setDatas(kefuInfo.getTypeList());
                                    typeAdapter.notifyDataSetChanged();

                                    moreTypeText.setVisibility(View.GONE);
                                }
                            }

                            // Nothing is cleared when the question list is null or empty; the
                            // adapter keeps its previous data.
                            if(kefuInfo.getQuestion_list()!= null && kefuInfo.getQuestion_list().size() > 0){
                                questionAdapter.setDatas(kefuInfo.getQuestion_list());
                                questionAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

    /**
     * Copies the id only when it is non-empty, and toasts only when the copy reports success.
     */
    private void onWechatCopy(View view) {
        if(kefuInfo != null && kefuInfo.getJy_kf() != null){
            String wechatId = kefuInfo.getJy_kf().getWechat_id();
            if(!TextUtils.isEmpty(wechatId)){
                if(DateUtils.copyToClipboard(_mActivity, wechatId)){
                    ToastUtils.showGreenToast(_mActivity,"已复制客服微信，请添加客服联系");
                }
            }
        }
    }

    private void onEmailCopy(View view){
        if(kefuInfo != null){
            String email = kefuInfo.getTs_email();
            if(!TextUtils.isEmpty(email)){
                if(DateUtils.copyToClipboard(_mActivity, email)){
                    ToastUtils.showGreenToast(_mActivity,"邮箱已复制");
                }
            }
        }
    }

    /**
     * Shows the full category list in place of the first four and hides the button; with no stored
     * list the tap does nothing.
     */
    private void onMoreTypeClick(View view){
        if(kefuInfo != null && kefuInfo.getTypeList() != null && kefuInfo.getTypeList().size() > 0){
            List<KefuInfoDataVo.DataBean.TypeListBean> list = kefuInfo.getTypeList();
            // The filter runs again here on the list taken from kefuInfo, so the expanded list
            // follows the same flag as the first four.
            if(FeatureFlags.isFilterKefuType){
                // drop the type with id 10 when the flag is set
                Iterator<KefuInfoDataVo.DataBean.TypeListBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getId() == 10) {
                        iterator.remove();
                    }
                }
            }
            typeAdapter.setDatas(list);
            typeAdapter.notifyDataSetChanged();

            moreTypeText.setVisibility(View.GONE);
        }
    }

    /**
     * The view argument is not read; it only matches the click listener shape. A dialog that is
     * already hidden is left alone.
     */
    private static void dismissDialog(CustomDialog dialog, View view) {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Launches the app by its package name; when no launch intent exists a red toast is shown
     * instead. The dialog is dismissed in both cases.
     */
    private void openWechat(CustomDialog dialog, View view) {
        PackageManager packageManager = _mActivity.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            startActivity(intent);
        }else{
            ToastUtils.showRedToast("微信未安装,请安装后再试！");
        }
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the given value in the arguments under the key auto_show_kefu_dialog.
     */
    public static KefuFragment newInstance(int auto_show_dialog) {
        KefuFragment kefuFragment = new KefuFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("auto_show_kefu_dialog", auto_show_dialog);
        kefuFragment.setArguments(bundle);

        return kefuFragment;
    }

    /**
     * Jump type 0 hands the URL to the system with a view intent, and any exception, such as no
     * app handling it, is only printed; 1 opens it in BrowserActivity; any other value does
     * nothing.
     */
    private void openUrl(int jumpType, String url) {
        if(jumpType == 0){
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(jumpType == 1){
            BrowserActivity.newInstance(_mActivity, url, false);
        }

    }

    /**
     * Builds a URI from the fixed scheme and the given number and starts it with a view intent; if
     * starting fails, the exception is printed and a dark toast is shown.
     */
    private void session(String qq) {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            _mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showDarkToast(_mActivity,  "未安装手Q或安装的版本不支持");
        }
    }

    /**
     * The dialog is the screen width minus 40dp wide, wraps its height and is centered; its close
     * button only dismisses, while its other button tries to open the app and then dismisses.
     */
    private void showDialog(String imageUrl){
        View customRootView = LayoutInflater.from(_mActivity).inflate(R.layout.view_vip_wechat_dialog,null);
        CustomDialog dialog = new CustomDialog(_mActivity,
                customRootView,
                DensityUtils.getScreenWidth(_mActivity) - DensityUtils.dp2px(_mActivity, 40),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);

        // The image loads into the dialog view asynchronously, so the dialog can show before the
        // picture arrives.
        ImageView ivLicence = (ImageView) dialog.findViewById(R.id.iv_licence);
        ImageLoader2.with(_mActivity).asBitmap().load(imageUrl).into(ivLicence);

        dialog.findViewById(R.id.tv_licence_close).setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.findViewById(R.id.btn_licence_open_wechat).setOnClickListener(view -> openWechat(dialog, view));
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_kefu;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Views must be bound before the request starts, since the callback fills them.
        bindViews();
        getNetWorkData();
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return R.id.sv_kefu_content;
    }

    /**
     * Public entry for reloading; it reruns the same single request, replacing kefuInfo only on a
     * successful response.
     */
    public void getNetWorkData() {
        getKefuInfoData();
    }

    @Override
    protected String getUmengPageName() {
        return "客服中心";
    }
}
