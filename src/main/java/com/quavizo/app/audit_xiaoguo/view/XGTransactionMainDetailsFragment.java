/*
 * Shows the details of one trade listing. The fragment is built either from a full listing object
 * or from a trade id alone, and initView reads whichever argument is present. With a listing it
 * fills the page straight away through setPage; otherwise getData fetches the listing by id
 * through the view model and then calls setPage. bindView has to run before setPage, because
 * setPage writes into the views and the adapter that bindView looks up. The buy button checks
 * login, identity fields and the adult flag before it opens the order page with the current
 * listing.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit.data.model.user.LhhUserInfoVo;
import com.quavizo.app.audit_xiaoguo.view.holder.XGDeteilPicHolderMain;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoListVo2;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import callback.HttpCallback;
import event.EventMessage;
import user.UserManager;
import app.util.ToastUtils;

public class XGTransactionMainDetailsFragment extends BaseFragment<OYMainViewModel> {
    MultiTypeAdapter adapter;
    /**
     * Listing being shown. It comes from the arguments or from the fetch result, and it is handed
     * unchanged to the order page when buying.
     */
    private TradeMainGoodInfoVo1 info;

    /**
     * 图片列表
     */
    private RecyclerView recyclerView_banner;
    private LinearLayout layout_video, layout_fldes;
    private TextView tv_fold, tv_name;
    private TextView tv_content, tv_pay;
    private TextView tv_game_genre, tv_game_name;
    private ShapeableImageView iv_icon;
    private TextView tv_price, tv_hot;
    private TextView tv_info, tv_kefu;
    private TextView tv_hour_price, tv_ten_hour_price, tv_day_price, tv_game_client;

    private TextView mTvGameDetailFavorite;
    private SwipeRefreshLayout mSwipeRefreshLayout;//顶部下拉刷新控件

    /**
     * Non-empty picture URLs in pic1..pic6 order, rebuilt on every setPage. It stays null until
     * the first setPage, and while it is null picture taps do nothing.
     */
    private ArrayList<String> picUrls;
    boolean isFavorite = false;//是否收藏
    int mUid = 0;

    /**
     * Used only when no listing object was passed in, as the single key of the detail request.
     */
    private String trade_id;

    /**
     * Passes the full listing, so initView goes straight to setPage with no network request.
     */
    public static XGTransactionMainDetailsFragment newInstance(TradeMainGoodInfoVo1 data) {
        XGTransactionMainDetailsFragment fragment = new XGTransactionMainDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes only the id, so info stays null and initView fetches the listing.
     */
    public static XGTransactionMainDetailsFragment newInstance(String trade_id) {
        XGTransactionMainDetailsFragment fragment = new XGTransactionMainDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("trade_id", trade_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return 2131296936;
    }

    @Override
    public int getLayoutResId() {
        return com.dalnonor.shenqi.R.layout.xg_fragment_transaction_details;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both keys are read. The key that the chosen factory method did not set comes back null,
        // and a null info selects the fetch path.
        if (getArguments() != null) {
            info = (TradeMainGoodInfoVo1) getArguments().getSerializable("info");
            trade_id = getArguments().getString("trade_id");
        }
        super.initView(savedInstanceState);
        showSuccess();
        mSwipeRefreshLayout = findViewById(com.dalnonor.shenqi.R.id.swipe_layout);
        //设置进度条颜色
        mSwipeRefreshLayout.setColorSchemeResources(com.dalnonor.shenqi.R.color.theme_color_red, android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        // With a listing already held, a pull to refresh only redraws from that cached object and
        // does not fetch again. The spinner is stopped right away rather than when a fetch
        // returns.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (info != null) {
                setPage();
            } else {
                getData();
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });
        // Views and the adapter must be looked up before setPage or getData can write into them.
        bindView();

        if (info != null) {
            setPage();
        } else {
            getData();
        }
    }

    private void bindView() {

        recyclerView_banner = findViewById(com.dalnonor.shenqi.R.id.recyclerView_banner);
        layout_fldes = findViewById(com.dalnonor.shenqi.R.id.layout_fldes);
        tv_kefu = findViewById(com.dalnonor.shenqi.R.id.tv_kefu);
        mTvGameDetailFavorite = findViewById(com.dalnonor.shenqi.R.id.tv_game_detail_favorite);
        layout_video = findViewById(com.dalnonor.shenqi.R.id.layout_video);

        tv_game_name = findViewById(com.dalnonor.shenqi.R.id.tv_game_name);
        tv_name = findViewById(com.dalnonor.shenqi.R.id.tv_name);
        tv_content = findViewById(com.dalnonor.shenqi.R.id.tv_content);
        tv_fold = findViewById(com.dalnonor.shenqi.R.id.tv_fold);
        tv_pay = findViewById(com.dalnonor.shenqi.R.id.tv_pay);

        tv_game_genre = findViewById(com.dalnonor.shenqi.R.id.tv_game_genre);
        iv_icon = findViewById(com.dalnonor.shenqi.R.id.iv_icon);
        tv_price = findViewById(com.dalnonor.shenqi.R.id.tv_price);
        tv_hot = findViewById(com.dalnonor.shenqi.R.id.tv_hot);
        tv_info = findViewById(com.dalnonor.shenqi.R.id.tv_info);
        tv_hour_price = findViewById(com.dalnonor.shenqi.R.id.tv_hour_price);
        tv_ten_hour_price = findViewById(com.dalnonor.shenqi.R.id.tv_ten_hour_price);
        tv_day_price = findViewById(com.dalnonor.shenqi.R.id.tv_day_price);

        findViewById(com.dalnonor.shenqi.R.id.iv_back).setOnClickListener((v) -> {
            pop();
        });

        tv_pay.setOnClickListener((v) -> {
            // Nothing happens unless checkAuditLogin passes. After that, the identity check runs
            // before the age check.
            if (checkAuditLogin()) {
                LhhUserInfoVo.DataBean data = UserManager.getInstance().getUserData();
                String real_name = data.getReal_name();
                String id_card = data.getId_card();
                // If either the real name or the id card is empty, the user is sent to
                // certification and the order page is not opened.
                if (TextUtils.isEmpty(real_name) || TextUtils.isEmpty(id_card)) {
                    ToastUtils.showRedToast("请先实名");
                    startFragment(new OYCertificationFragment());
                } else {
                    // Only the exact value "no" blocks the purchase. Any other value, including
                    // null, goes on to the order page.
                    if ("no".equals(data.getAdult())) {
                        ToastUtils.showRedToast("未成年不能购买");
                    } else {
                        _mActivity.start(BuyOrderFragmentMain.newInstance(info));
                    }
                }
            }
        });

        mTvGameDetailFavorite.setOnClickListener((v) -> {
        });

        // The pictures scroll horizontally, and each String item is drawn by the picture holder
        // bound below.
        recyclerView_banner.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MultiTypeAdapter.Builder().bind(String.class, new XGDeteilPicHolderMain(_mActivity)).build().setTag(com.dalnonor.shenqi.R.id.tv_des, this);
        recyclerView_banner.setAdapter(adapter);
        // A preview list is built from every URL on each tap. The adapter position is the start
        // index, which matches because the adapter holds exactly picUrls.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (item instanceof String) {
                if (picUrls == null) {
                    return;
                }
                ArrayList<Image> list = new ArrayList<>();
                for (String s : picUrls) {
                    Image image = new Image();
                    image.setType(1);
                    image.setName(s);
                    image.setPath(s);
                    list.add(image);
                }
                PreviewActivity.openActivity(_mActivity, list, true, position, true);
            }
        });

        tv_kefu.setOnClickListener((v) -> {
            start(new AopKefuCenterFragment());
        });
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        if (event.getCode() != 30000) {
            event.getCode();
        }
    }

    private void getData() {

        Map<String, String> map = new TreeMap<>();
        map.put("trade_id", trade_id);

        // The request map holds only trade_id. On success the fetched listing replaces info and
        // the page is drawn.
        mViewModel.marketGoodsInfo(map, new HttpCallback<TradeMainGoodInfoListVo2>() {
            @Override
            public void onSuccess(TradeMainGoodInfoListVo2 data) {
                showSuccess();
                // A null response is ignored without a message. A response that is not OK shows
                // the server's message and leaves the page as it was.
                if (data != null) {
                    if (data.isStateOK()) {
                        info = data.getData();
                        setPage();
                    } else {
                        ToastUtils.showRedToast(data.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 更新收藏
     */
    private void setGameViewFavorite() {
        // Picks the selected or unselected icon and label from isFavorite and puts the icon above
        // the text.
        if (mTvGameDetailFavorite != null) {
            Drawable drawable = getResources().getDrawable(isFavorite ? R.mipmap.ic_oy_game_collection_selected : R.mipmap.ic_oy_game_collection_unselect);
            mTvGameDetailFavorite.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvGameDetailFavorite.setText(isFavorite ? "已收藏" : "收藏");
        }
    }

    /**
     * Fills every section from info. A null info shows an error toast and returns before any view
     * is touched.
     */
    private void setPage() {
        if (info == null) {
            ToastUtils.showDarkToast("数据异常");
            return;
        }
        // Price is shown with two decimals, so 12.5 becomes "¥12.50". String.format uses the
        // default locale, so the decimal separator can differ by locale.
        tv_price.setText("¥" + String.format("%.2f", info.getPrice()));

        // Always forces the same visibility pattern: the main layout is shown, while the top
        // image, out-of-stock and closed views are hidden.
        findViewById(com.dalnonor.shenqi.R.id.iv_top).setVisibility(View.GONE);

        findViewById(com.dalnonor.shenqi.R.id.layout).setVisibility(View.VISIBLE);
        findViewById(com.dalnonor.shenqi.R.id.layout_outof_stock).setVisibility(View.GONE);
        findViewById(com.dalnonor.shenqi.R.id.tv_audit_close).setVisibility(View.GONE);
        ((TextView) findViewById(com.dalnonor.shenqi.R.id.tv_tips)).setText("禁止未满18岁的用户进行交易等相关操作");
        ((ImageView) findViewById(com.dalnonor.shenqi.R.id.icon)).setImageResource(R.mipmap.audit_oy_ic_gamedetail_tips);

        tv_hot.setVisibility(View.GONE);
        tv_hot.setText((int) (info.getPrice() / 3.0f) + info.getTradeId().toString() + "热度");
        tv_game_name.setText(info.getGamename());
        tv_name.setText(info.getGameSummary());

        // An empty introduction hides its divider and leaves the text view untouched. Otherwise
        // the text is rendered as HTML.
        if (info.getIntroduce().isEmpty()) {
            findViewById(com.dalnonor.shenqi.R.id.line).setVisibility(View.GONE);
        } else {
            tv_game_genre.setText(Html.fromHtml(info.getIntroduce()));
        }

        // Same rule for the info section: an empty value hides its divider, and anything else is
        // rendered as HTML.
        if (info.getInfo().isEmpty()) {
            findViewById(com.dalnonor.shenqi.R.id.linetwo).setVisibility(View.GONE);
        } else {
            tv_info.setText(Html.fromHtml(info.getInfo()));
        }

        ///banner list
        picUrls = new ArrayList<>();
        // Empty picture fields are skipped, so the list is packed. For example, if only pic1 and
        // pic3 are set, the list has two entries at positions 0 and 1.
        if (!info.getPic1().isEmpty()) {
            picUrls.add(info.getPic1());
        }
        if (!info.getPic2().isEmpty()) {
            picUrls.add(info.getPic2());
        }
        if (!info.getPic3().isEmpty()) {
            picUrls.add(info.getPic3());
        }
        if (!info.getPic4().isEmpty()) {
            picUrls.add(info.getPic4());
        }
        if (!info.getPic5().isEmpty()) {
            picUrls.add(info.getPic5());
        }
        if (!info.getPic6().isEmpty()) {
            picUrls.add(info.getPic6());
        }
        // The old pictures are cleared first, so a refresh that calls setPage again does not
        // duplicate them.
        adapter.clear();
        adapter.addAllData(picUrls);
        // The video and fold sections are always hidden on this page, whatever the listing
        // contains.
        layout_video.setVisibility(View.GONE);
        layout_fldes.setVisibility(View.GONE);
        tv_pay.setText("立即购买");
    }
}
