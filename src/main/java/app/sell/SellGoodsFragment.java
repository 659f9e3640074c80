/*
 * Lets a signed-in user put a game account up for sale, or edit an existing listing, and shows how
 * much of the asking price the seller would receive after the trading fee. A non-empty goodsId
 * means edit mode: the listing is loaded through the view model and submitted as an edit. An empty
 * goodsId fills the header from the arguments or from the game picker's result and submits a new
 * sale. Both modes first fetch the sell config, whose rates and minimum charges feed the price
 * watcher, and both build a form map plus a list of local picture files that are compressed before
 * upload. A new sale must also pass an agreement popup that holds the rules checkbox and the
 * verification code, while an edit submits directly. Picture state lives in ThumbnailAdapter,
 * whose list keeps the add placeholder at its end, and in deletedPicIds, which records removed
 * server pictures.
 */
package app.sell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.core.data.model.ThumbnailBean;
import com.quavizo.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.quavizo.app.core.data.model.transaction.TradeSellConfigVo;
import com.quavizo.app.core.view.user.LoginFragment;
import com.quavizo.app.core.view.user.newvip.VipFragment;
import com.quavizo.app.core.view.InputFragment;
import com.quavizo.app.widget.CountdownTimer;
import com.quavizo.app.widget.imageview.ClipRoundImageView;
import com.quavizo.app.utils.DateUtils;

import viewmodel.TransactionViewModel;
import callback.HttpCallback;
import image.ImageLoader2;
import user.UserManager;
import common.FileUtils;
import app.util.FragmentUtils;
import common.SizeUnit;
import app.util.StringUtils;
import app.util.ToastUtils;
import dialog.CustomDialog;
import app.util.Logger2;
import popup.MenuPopup;
import event.ImagePathsEvent;
import compress.CompressListener;
import compress.ImageCompressor;
import picker.ImageSelectHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellGoodsFragment extends BaseFragment<TransactionViewModel> implements View.OnClickListener {
    /**
     * Upper bound on pictures. The adapter receives it as maxCount, and ensureAddButton compares
     * against maxImageCount + 1 because the add placeholder takes one slot in the list.
     */
    private int maxImageCount = 9;
    /**
     * Sent as can_bargain. The bargain-on view sets 2 and the bargain-off view sets 1, so the
     * default matches bargain on.
     */
    private int bargainType = 2;
    private int selectedIndex = -1;


    private LinearLayout gameSelectLayout;
    private ImageView checkIcon;
    private TextView titleText,showNameView,payTotalView,regDayView,otherGameNameView;
    private ClipRoundImageView gameIconView;
    private TextView gameNameView;
    private EditText priceInput, serverInfoInput;
    private TextView receiveAmountText;
    private LinearLayout descriptionLayout;
    private TextView descriptionText;
    private RecyclerView imageList;
    private Button submitButton;
    private TextView bargainOnView, bargainOffView;
    private TextView rateText, minChargeText, vipUpgradeText, vipDiscountText;
    private LinearLayout contentLayout, vipLayout;
    private ImageView helpIcon;

    boolean jumpedToVip = false;
    /**
     * Defaults the price watcher uses until loadSellConfig replaces them. The rates are fractions,
     * so 0.05f means 5 percent, while the minimum charges are in yuan.
     */
    Float minCharge = 5.0f;
    Float superMinCharge = 3.0f;
    Float rate = 0.05f;
    Float superRate = 0.02f;
    Float discount = 0.03f;
    int superUserRatePercent = 0;
    int superUserMinChargeValue = 0;
    int rateValue = 0;
    int minChargeValue = 0;
    /**
     * Chooses which fee branch the price watcher takes; it is set only from the config response.
     */
    boolean isSuperUser = false;

    private EditText secondPasswordText;
    /**
     * A non-empty goodsId puts the fragment in edit mode (see isEditMode). The other strings hold
     * the account header passed in by newInstance or returned by the game picker.
     */
    private String goodsId, gameId, gameIconUrl, gameName, otherGameName, payTotal, xhUsername, regDay, showName, gameType, detailGameType;
    /**
     * tradeGameId and tradeUsername are sent as gameid and xh_username. They are copied from the
     * arguments, the picker result, the config's trade_goods or the loaded detail, whichever sets
     * them last. clientType is "3" for game type "3" and "1" for anything else, null included.
     */
    private String tradeGameId, tradeUsername, clientType;
    /**
     * Server ids of pictures the user removed while editing. The list is created on the first such
     * delete and joined into del_pic_ids at submit.
     */
    private List<String> deletedPicIds;
    private ThumbnailAdapter imageAdapter;

    /**
     * Builds the edit-mode fragment. Only "gid" is set, so every account field read in initView
     * comes back null and the header is filled from the config response instead.
     */
    public static SellGoodsFragment newInstance(String gid) {
        SellGoodsFragment fragment = new SellGoodsFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the new-sale fragment from the chosen account. Each argument goes under the key
     * initView reads, and no "gid" is set, so isEditMode returns false.
     */
    public static SellGoodsFragment newInstance(String id, String iconUrl, String gName, String otherGName, String total, String xhDay, String showName, String xhUsername, String type) {
        SellGoodsFragment fragment = new SellGoodsFragment();
        Bundle args = new Bundle();
        args.putString("gameid", id);
        args.putString("gameicon", iconUrl);
        args.putString("gamename", gName);
        args.putString("otherGamename", otherGName);
        args.putString("xh_pay_total", total);
        args.putString("xh_reg_day", xhDay);
        args.putString("xh_showname", showName);
        args.putString("xh_username", xhUsername);
        args.putString("game_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pairs with the unregister in onDestroyView, so picture events arrive only while the view
     * exists. The isRegistered check avoids a second register, which EventBus rejects with an
     * exception.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public int getContentResId() {
        return R.id.ll_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sell_goods;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected String getUmengPageName() {
        return "卖号页";
    }

    /**
     * Arguments are read first, then the views are bound and the config request always starts.
     * After that the header is either filled at once (new sale) or the listing detail is requested
     * (edit).
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            goodsId = getArguments().getString("gid");
            gameId = getArguments().getString("gameid");
            gameIconUrl = getArguments().getString("gameicon");
            gameName = getArguments().getString("gamename");
            otherGameName = getArguments().getString("otherGamename");
            payTotal = getArguments().getString("xh_pay_total");
            xhUsername = getArguments().getString("xh_username");
            regDay = getArguments().getString("xh_reg_day");
            showName = getArguments().getString("xh_showname");
            gameType = getArguments().getString("game_type");
        }
        // A missing or null game_type falls to client type "1". In edit mode fillFromDetail
        // recomputes this from the listing's own game type.
        if ("3".equals(gameType)) {
            clientType = "3";
        } else {
            clientType = "1";
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("填写商品信息");
        bindViews();
        // The loading view stays until a response calls showSuccess. The config callback does
        // this, and in edit mode so does the detail callback.
        showLoading();
        loadSellConfig();
        // In new-sale mode the trade identity comes straight from the arguments. In edit mode it
        // arrives with the config or detail response.
        if (TextUtils.isEmpty(goodsId)) {
            tradeGameId = gameId;
            tradeUsername = xhUsername;
            fillGoodsInfo();
        } else {
            loadGoodsDetail();
        }

        // The toolbar back button and the system back (onBackPressedSupport) both ask for
        // confirmation through the same popup instead of leaving at once.
        setActionBackBarClickListener(v -> showPopListView(R.layout.dialog_tip2));
    }

    /**
     * Ends by calling initList and setListeners, which depend on the views found here, so those
     * two must stay after the lookups.
     */
    private void bindViews() {
        contentLayout = findViewById(R.id.ll_container);
        gameIconView = findViewById(R.id.iv_sell_goods_icon);
        gameNameView = findViewById(R.id.tv_sell_goods_game_name);
        titleText = findViewById(R.id.tv_sell_goods_title);
        showNameView = findViewById(R.id.tv_sell_goods_showname);
        payTotalView = findViewById(R.id.tv_sell_goods_pay_total);
        regDayView = findViewById(R.id.tv_sell_goods_reg_day);
        checkIcon = findViewById(R.id.iv_sell_goods_check);
        gameSelectLayout = findViewById(R.id.ll_sell_goods_select);
        helpIcon = findViewById(R.id.iv_sell_help);
        otherGameNameView = findViewById(R.id.tv_sell_other_game_name);
        serverInfoInput = findViewById(R.id.et_sell_goods_server);
        priceInput = findViewById(R.id.et_sell_goods_price);
        receiveAmountText = findViewById(R.id.tv_sell_goods_receive_amount);
        descriptionLayout = findViewById(R.id.rl_sell_goods_description);
        descriptionText = findViewById(R.id.tv_sell_goods_description);
        secondPasswordText = findViewById(R.id.et_sell_goods_bank_password);
        imageList = findViewById(R.id.rv_sell_goods_image_list);
        submitButton = findViewById(R.id.btn_sell_goods_submit);
        bargainOnView = findViewById(R.id.tv_sell_goods_bargain_on);
        bargainOffView = findViewById(R.id.tv_sell_goods_bargain_off);
        rateText = findViewById(R.id.tv_sell_goods_rate);
        minChargeText = findViewById(R.id.tv_sell_goods_min_charge);
        vipUpgradeText = findViewById(R.id.go_vip_upgrade_txt);
        vipLayout = findViewById(R.id.ll_vip_guide);
        vipDiscountText = findViewById(R.id.tv_vip_tips);

        // Recomputes the receive amount on every edit of the price, reading rate, minCharge,
        // superRate, superMinCharge and isSuperUser at that moment. An amount shown before the
        // config response arrives therefore uses the field defaults until the price changes again.
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String priceText = priceInput.getText().toString().trim();
                // Empty input resets the amount to 0.00. For a super user it also puts the
                // minimum-fee hint back in place of the saving text.
                if (TextUtils.isEmpty(priceText)) {
                    receiveAmountText.setText("0.00元");
                    if (isSuperUser) {
                        vipDiscountText.setText("最低3元手续费");
                    }
                    return;
                }
                // The price is parsed as a whole number, the same way validateInput parses it.
                int price = Integer.parseInt(priceText);

                // 到账金额 = 售价 - max(售价 × 费率, 最低手续费)，不低于0
                if (isSuperUser) {
                    // Example with a 2 percent super rate and a minimum of 3: price 200 gives a
                    // fee of 4, so 196 is shown. Price 100 gives 2, which is raised to 3, so 97 is
                    // shown.
                    float fee = price * superRate;
                    if (fee < superMinCharge) {
                        fee = superMinCharge;
                    }
                    float value = price - fee;
                    if (value < 0) {
                        value = 0;
                    }

                    // v1 is the fee the super user pays and v2 is the fee at the normal rate, each
                    // raised to its own minimum. Their difference is the saving shown. For price
                    // 200, v1 = 4 and v2 = 10, a saving of 6. For price 50, v1 = 3 after the
                    // minimum and v2 = 5, a saving of 2.
                    float v1 = DateUtils.roundMoney(price * superRate, 2, 0);
                    float v2 = DateUtils.roundMoney(price * rate, 2, 0);
                    Log.d("sell2", "v1: " + v1);
                    Log.d("sell2", "v2: " + v2);
                    if (v1 < superMinCharge) {
                        v1 = superMinCharge;
                    }
                    if (v2 < minCharge) {
                        v2 = minCharge;
                    }
                    Log.d("sell2", "v1:-- " + v1);
                    Log.d("sell2", "v2:-- " + v2);
                    float diff = DateUtils.roundMoney(v2 - v1, 2, 1);
                    vipDiscountText.setText("减免" + diff + "元手续费");
                    receiveAmountText.setText(DateUtils.roundMoney(value, 2, 1) + "元");

                } else {
                    // Normal user with 5 percent and a minimum of 5: price 60 gives a fee of 3,
                    // raised to 5, so 55 is shown. Price 4 gives a fee of 5, and 4 - 5 is clamped
                    // to 0.
                    float fee = price * rate;
                    if (fee < minCharge) {
                        fee = minCharge;
                    }
                    float value = price - fee;
                    if (value < 0) {
                        value = 0;
                    }
                    receiveAmountText.setText(DateUtils.roundMoney(value, 2, 0) + "元");

                }
            }
        });

        initList();

        setListeners();
    }

    /**
     * Acts only in new-sale mode. It makes the header tappable so another account can be picked
     * through the game picker, and shows the check icon. In edit mode loadSellConfig fills the
     * header and it stays fixed.
     */
    private void fillGoodsInfo() {
        if (TextUtils.isEmpty(goodsId)) {
            gameSelectLayout.setOnClickListener(this::onGameSelectClick);
            ImageLoader2.load(_mActivity, gameIconUrl, gameIconView, R.mipmap.ic_placeholder);
            checkIcon.setVisibility(View.VISIBLE);

            gameNameView.setText(gameName);
            showNameView.setText(showName);
            regDayView.setText("创建" + regDay + "天");
            payTotalView.setText(payTotal);
            // The extra game name is hidden when absent, so a value from an earlier picker
            // selection does not linger.
            if (!TextUtils.isEmpty(otherGameName)) {
                otherGameNameView.setVisibility(View.VISIBLE);
                otherGameNameView.setText(otherGameName);
            } else {
                otherGameNameView.setVisibility(View.GONE);
            }
        }
    }

    private boolean isEditMode() {
        return !TextUtils.isEmpty(goodsId);
    }

    /**
     * 1638 is the request code that onFragmentResult and onActivityResult both match to read the
     * picked account.
     */
    private void onGameSelectClick(View v) {
        startForResult(FragmentRouter.gameSelectFragment(1638), 1638);
    }

    /**
     * Fetches the fee settings and, in edit mode, the listing header. It runs from initView and
     * again from onHiddenChanged when UserManager asks for a refresh.
     */
    private void loadSellConfig() {
        Map<String, String> map = new TreeMap<>();
        if (!StringUtils.isNullOrEmpty(goodsId)) {
            map.put("gid", goodsId);
        }

        if (mViewModel != null) {
            mViewModel.getTradeSellConfig(map, new HttpCallback<TradeSellConfigVo>() {
                @Override
                public void onSuccess(TradeSellConfigVo data) {
                    showSuccess();
                    // A response whose state is not OK keeps the current rates and only shows a
                    // toast.
                    if (data.isStateOK()) {
                        TradeSellConfigVo.SellConfig config = data.getData();
                        // The config gives rates in percent. With rate 5 and super_user_rate 2,
                        // vipDiff is 3, discount is 0.03, and rate becomes 0.05 after the division
                        // below.
                        float vipDiff = config.getRate() - config.getSuper_user_rate();
                        discount = vipDiff / 100;
                        superUserRatePercent = (int) config.getSuper_user_rate();
                        superUserMinChargeValue = (int) config.getSuper_user_min_charge();
                        rateValue = (int) config.getRate();
                        minChargeValue = (int) config.getMin_charge();
                        rateText.setText((int) config.getRate() + "%手续费");
                        minChargeText.setText("，最低" + ((int) config.getMin_charge()) + "元");
                        // Super users get both rate pairs so the watcher can compute the saving.
                        // Others get only the normal pair, and superRate and superMinCharge keep
                        // their previous values.
                        if (config.isIs_super_user()) {
                            isSuperUser = true;
                            vipDiscountText.setVisibility(View.VISIBLE);
                            minCharge = config.getMin_charge();
                            rate = config.getRate() / 100;
                            superRate = config.getSuper_user_rate() / 100;
                            superMinCharge = config.getSuper_user_min_charge();

                            vipUpgradeText.setVisibility(View.GONE);
                            vipLayout.setVisibility(View.VISIBLE);
                        } else {
                            isSuperUser = false;
                            vipLayout.setVisibility(View.GONE);
                            vipDiscountText.setVisibility(View.GONE);
                            vipUpgradeText.setVisibility(View.GONE);
                            vipUpgradeText.setOnClickListener(SellGoodsFragment.this);

                            minCharge = config.getMin_charge();
                            rate = config.getRate() / 100;

                            vipUpgradeText.setText("开通会员立减" + ((int) vipDiff) + "%手续费  >");

                        }

                        // In edit mode the account header and trade identity come from trade_goods
                        // here, because edit-mode arguments carry only gid.
                        if (!StringUtils.isNullOrEmpty(goodsId)) {
                            TradeSellConfigVo.SellConfig.GoodsConfig goods = data.getData().getTrade_goods();
                            if (goods != null) {
                                ImageLoader2.load(_mActivity, goods.getGameicon(), gameIconView, R.mipmap.ic_placeholder);
                                // INVISIBLE keeps the icon's space in the layout. No click
                                // listener is set on the header in this mode, so the account
                                // cannot be changed.
                                checkIcon.setVisibility(View.INVISIBLE);

                                gameNameView.setText(goods.getGamename());
                                if (!TextUtils.isEmpty(goods.getOtherGameName())) {
                                    otherGameNameView.setVisibility(View.VISIBLE);
                                    otherGameNameView.setText(goods.getOtherGameName());
                                } else {
                                    otherGameNameView.setVisibility(View.GONE);
                                }
                                showNameView.setText(goods.getXh_showname());
                                regDayView.setText("创建" + goods.getXh_reg_day() + "天");
                                payTotalView.setText("" + goods.getXh_pay_game_total());

                                tradeGameId = goods.getGameid();
                                tradeUsername = goods.getXh_username();
                            }
                        }
                    } else {
                        ToastUtils.showDarkToast("商品数据请求异常,请联系客服!");
                    }
                }
            });
        }
    }

    /**
     * Loads the listing for editing. It is skipped outside edit mode or when no user info exists,
     * and onStateRefresh runs it again after the error state.
     */
    private void loadGoodsDetail() {
        if (!isEditMode()) {
            return;
        }
        if (UserManager.getInstance().getUserInfo() != null) {
            if (mViewModel != null) {
                mViewModel.getTradeGoodDetail(goodsId, "modify", new HttpCallback<TradeGoodDetailInfoVo>() {
                    @Override
                    public void onSuccess(TradeGoodDetailInfoVo data) {
                        showSuccess();
                        if (data != null) {
                            if (data.isStateOK()) {
                                fillFromDetail(data.getData());
                            } else {
                                ToastUtils.showRedToast(_mActivity, data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showErrorTag1();
                    }


                    // onAfter also calls showSuccess, so the loading view is cleared even when the
                    // body is null or not OK. onFailure instead shows the error state that
                    // onStateRefresh retries from.
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        showSuccess();
                    }
                });
            }
        }
    }

    /**
     * Fills the form from the loaded listing. Setting priceInput's text fires the price watcher,
     * so the receive amount updates without user input.
     */
    private void fillFromDetail(TradeGoodDetailInfoVo.DataBean data) {
        if (data != null) {
            tradeGameId = data.getGameid();
            tradeUsername = data.getXh_username();
            // performClick runs the same onClick branch as a tap, so bargainType and both check
            // icons change together. Any other value keeps the current selection.
            switch (data.getCan_bargain()) {
                case "1":
                    bargainOffView.performClick();
                    break;
                case "2":
                    bargainOnView.performClick();
                    break;
            }
            detailGameType = data.getGame_type();

            serverInfoInput.setText(data.getServer_info());
            // The cursor is moved to the end of the restored text so that typing appends to it.
            serverInfoInput.setSelection(serverInfoInput.getText().toString().length());
            priceInput.setText(data.getGoods_price());
            priceInput.setSelection(priceInput.getText().toString().length());
            if ("3".equals(detailGameType)) {
                clientType = "3";
            } else {
                clientType = "1";
            }

            descriptionText.setText(data.getGoods_description());
            secondPasswordText.setText(data.getXh_passwd());

            // Server pictures get imageType 1 with their URL and pid. collectAndSubmit therefore
            // skips them for upload, and onDeleteClick can record their ids.
            List<ThumbnailBean> list = new ArrayList<>();
            if (data.getPic_list() != null) {
                for (TradeGoodDetailInfoVo.PicListBean picBean : data.getPic_list()) {
                    ThumbnailBean bean = new ThumbnailBean();
                    bean.setType(0);
                    bean.setImageType(1);
                    bean.setHttpUrl(picBean.getPic_path());
                    bean.setPic_id(picBean.getPid());
                    list.add(bean);
                }
                if (imageAdapter != null) {
                    // addAll inserts at the front, keeping the add placeholder last.
                    // ensureAddButton then drops the placeholder if the list reached the picture
                    // limit.
                    imageAdapter.addAll(list);
                    imageAdapter.notifyDataSetChanged();
                    imageAdapter.ensureAddButton();
                }
            }

        }
    }

    /**
     * Views of the agreement popup, reassigned each time showAgreementDialog inflates it.
     * codeInput stays null until that first happens, which lets edit mode submit with an empty
     * code.
     */
    TextView cancelView;
    TextView sendCodeButton;
    TextView confirmButton;
    private EditText codeInput;
    TextView agreementText, priceHintText;
    ImageView agreeCheckIcon;
    LinearLayout agreeLayout;
    boolean agreedToRules = false;

    /**
     * Shows the new-sale confirmation popup at the bottom and stores it in popupWindow, which
     * sendCode, onPopupCancelClick and the sell success callback use.
     */
    private void showAgreementDialog() {
        View v = LayoutInflater.from(_mActivity).inflate(R.layout.dialog_sell_agreement, null);
        cancelView = v.findViewById(R.id.tv_note_cancel);
        sendCodeButton = v.findViewById(R.id.tv_note_get_code);
        confirmButton = v.findViewById(R.id.tv_tip_confirm);
        agreementText = v.findViewById(R.id.tv_desc_of_protocol);
        priceHintText = v.findViewById(R.id.tv_price_hint);
        agreeCheckIcon = v.findViewById(R.id.iv_sell_rule_check);
        agreeLayout = v.findViewById(R.id.ll_sell_rule_check);
        codeInput = v.findViewById(R.id.et_note_code);

        // Each time the popup opens it starts unchecked, so the rules must be ticked again after
        // cancelling.
        agreedToRules = false;

        // The span indexes are tied to this exact literal, so any edit of the text means
        // recomputing them.
        SpannableString string = new SpannableString("3、出售成功将收取5%手续费，最低5元；扣除手续费剩余收益将以平台币形式转至您的账号内，可充值平台任意游戏。暂不支持提现！");
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6337")), 54, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(string);

        // Copies the watcher's last receive amount, without its unit suffix, into the popup.
        String price = receiveAmountText.getText().toString().replace("元", "");
        priceHintText.setText(price);

        popupWindow = new MenuPopup.MenuPopupBuilder(_mActivity)
                .setOutsideTouchable(false).setFocusable(true).setView(v)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).build();
        popupWindow.setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        agreeLayout.setOnClickListener(this::toggleAgreement);
        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        cancelView.setOnClickListener(this::onPopupCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);

    }

    private CustomDialog tipDialog;

    /**
     * Builds and shows the help dialog only while tipDialog is null. Taps while it is open do
     * nothing, and dismissTipDialog clears the field so the next tap builds a fresh dialog.
     */
    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.dialog_note_alert, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            tipDialog.setCancelable(false);
            tipDialog.setCanceledOnTouchOutside(false);
            TextView confirmButton = tipDialog.findViewById(R.id.btn_confirm);
            TextView message = tipDialog.findViewById(R.id.tv_tip_message);
            message.setText("出售成功将收取5%手续费，最低5元；扣除手续费剩余收益将以平台币形式转至您的账号内，可充值平台任意游戏。");
            confirmButton.setOnClickListener(this::dismissTipDialog);
            tipDialog.show();
        }
    }


    private void dismissTipDialog(View v) {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    /**
     * The grid has four columns and starts with only the add placeholder. The grid itself never
     * scrolls vertically.
     */
    private void initList() {
        GridLayoutManager glm = new GridLayoutManager(_mActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imageList.setLayoutManager(glm);
        imageList.setNestedScrollingEnabled(false);
        List<ThumbnailBean> list = new ArrayList<>();
        // Type 1 marks the add placeholder; real pictures use type 0.
        ThumbnailBean bean = new ThumbnailBean();
        bean.setType(1);
        list.add(bean);
        imageAdapter = new ThumbnailAdapter(_mActivity, list, maxImageCount);
        imageList.setAdapter(imageAdapter);
    }

    private void setListeners() {
        descriptionLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bargainOnView.setOnClickListener(this);
        bargainOffView.setOnClickListener(this);
        helpIcon.setOnClickListener(this::onHelpClick);
    }

    /**
     * Holds only the agreement popup. The description and exit popups are kept in locals.
     */
    MenuPopup popupWindow;

    /**
     * Opens a bottom popup for editing the description, prefilled with the current text. The input
     * and word-count views are kept in fields so the watcher and validateDescription can reach
     * them.
     */
    private void showDescriptionDialog(int layoutId, String content) {
        if (layoutId == 0) return;
        View v = LayoutInflater.from(_mActivity).inflate(layoutId, null);
        TextView cancelBtn = v.findViewById(R.id.tv_note_cancel);
        TextView confirmBtn = v.findViewById(R.id.tv_tip_confirm);
        descriptionInput = v.findViewById(R.id.et_description);
        wordCountText = v.findViewById(R.id.tv_word_count);
        if (!TextUtils.isEmpty(content)) {
            descriptionInput.setText(content);
            descriptionInput.setSelection(descriptionInput.getText().toString().length());
        }
        wordCountText.setText("字数  (" + descriptionInput.getText().toString().trim().length() + ")");
        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String description = descriptionInput.getText().toString().trim();
                // Trimmed text over 100 characters is cut to 100. The setText call fires this
                // watcher again, but the second pass sees at most 100 characters and only
                // refreshes the count. Pasting 120 characters, for example, keeps the first 100
                // and shows a toast.
                if (description.length() > 100) {
                    descriptionInput.setText(description.substring(0, 100));
                    descriptionInput.setSelection(descriptionInput.getText().toString().length());
                    ToastUtils.showDarkToast(_mActivity, "亲，字数超过啦~");
                }
                wordCountText.setText("字数  (" + descriptionInput.getText().toString().trim().length() + ")");
            }
        });
        MenuPopup popup = new MenuPopup.MenuPopupBuilder(_mActivity)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setView(v)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popup.setBackgroundAlpha(0.5f);
        // ADJUST_RESIZE resizes the window for the soft keyboard, so the bottom popup's input
        // stays above it.
        popup.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        cancelBtn.setOnClickListener(v1 -> dismissPopupOnly(popup, v1));
        // The description must be 5 to 100 trimmed characters. Only valid text reaches
        // descriptionText and closes the popup.
        confirmBtn.setOnClickListener(v1 -> validateDescription(5, 100, popup, v1));
    }

    private TextView wordCountText;
    private EditText descriptionInput;

    /**
     * Exit confirmation. Cancel only closes the popup; confirm closes it and pops this fragment,
     * dropping any unsaved input.
     */
    private void showPopListView(int layoutId) {
        if (layoutId == 0) return;
        View v = LayoutInflater.from(_mActivity).inflate(layoutId, null);
        TextView cancelBtn = v.findViewById(R.id.tv_note_cancel);
        TextView confirmBtn = v.findViewById(R.id.tv_tip_confirm);
        MenuPopup popup = new MenuPopup.MenuPopupBuilder(_mActivity)
                .setOutsideTouchable(false)
                .setFocusable(true)
                .setView(v)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        popup.setBackgroundAlpha(0.5f);
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        cancelBtn.setOnClickListener(v1 -> dismissPopupCancel(popup, v1));
        confirmBtn.setOnClickListener(v1 -> dismissPopupAndPop(popup, v1));
    }

    private static void dismissPopupCancel(MenuPopup popup, View v) {
        popup.dismiss();
    }

    private void dismissPopupAndPop(MenuPopup popup, View v) {
        popup.dismiss();
        pop();
    }

    /**
     * Checks run in order: empty, too short, too long. Each failure shows its own toast and leaves
     * descriptionText unchanged. For example, "abc" with min 5 fails the length check.
     */
    private void validateDescription(int min, int max, MenuPopup popup, View v) {
        String input = descriptionInput.getText().toString().trim();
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
        descriptionText.setText(input);
        popup.dismiss();
    }

    /**
     * Handles the views registered with this fragment as listener in setListeners and
     * loadSellConfig. Ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sell_goods_description:
                String content = descriptionText.getText().toString().trim();
                showDescriptionDialog(R.layout.dialog_input_description, content == null ? "" : content);
                break;
            // Login is checked first. A new sale then goes to the agreement popup, while an edit
            // skips it and submits directly without a code.
            case R.id.btn_sell_goods_submit:
                // Exceptions raised during validation or submission are caught and printed, so the
                // tap ends there.
                try {
                    if (!UserManager.getInstance().isLogin()) {
                        start(LoginFragment.newInstance(false, ""));
                        return;
                    }
                    if (validateInput()) {
                        if (TextUtils.isEmpty(goodsId)) {
                            showAgreementDialog();
                        } else {
                            collectAndSubmit();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_sell_bank_password:
                String password = secondPasswordText.getText().toString().trim();
                startForResult(InputFragment.newInstance("二级密码",
                        "若有二级密码必须填写。填写规范：仓库密码 123456。该密码仅审核人员及最终买家可见",
                        password == null ? "" : password,
                        5, 50, true
                ), 30581);
                break;
            // Each branch sets both icons, so exactly one of the two bargain views shows the
            // checked mark. setCompoundDrawables uses the drawable's existing bounds, which is why
            // each drawable gets its minimum size first.
            case R.id.tv_sell_goods_bargain_on:
                bargainType = 2;
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_login_checked);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                bargainOnView.setCompoundDrawables(drawable2, null, null, null);
                Drawable drawable3 = getResources().getDrawable(R.mipmap.ic_login_un_check);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                bargainOffView.setCompoundDrawables(drawable3, null, null, null);
                break;
            case R.id.tv_sell_goods_bargain_off:
                bargainType = 1;
                Drawable drawable4 = getResources().getDrawable(R.mipmap.ic_login_un_check);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                bargainOnView.setCompoundDrawables(drawable4, null, null, null);
                Drawable drawable5 = getResources().getDrawable(R.mipmap.ic_login_checked);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                bargainOffView.setCompoundDrawables(drawable5, null, null, null);
                break;
            case R.id.go_vip_upgrade_txt:
                jumpedToVip = true;
                startFragment(new VipFragment());
                break;
        }
    }

    /**
     * Runs on the submit tap and again on the popup's confirm. It stops at the first failed rule
     * after a toast, so one field is reported at a time.
     */
    private boolean validateInput() {
        String server = serverInfoInput.getText().toString().trim();
        if (TextUtils.isEmpty(server)) {
            ToastUtils.showDarkToast(_mActivity, serverInfoInput.getHint());
            return false;
        }
        // After trimming, a server text of exactly "0" is refused.
        if ("0".equals(server)) {
            ToastUtils.showDarkToast(_mActivity, "请输入正确的区服信息");
            return false;
        }
        String price = priceInput.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showDarkToast(_mActivity, priceInput.getHint());
            return false;
        }
        // Prices below 6 are refused. With the default fees a price of 6 receives 1, since the fee
        // is raised to the minimum of 5.
        if (Integer.parseInt(price) < 6) {
            ToastUtils.showDarkToast(_mActivity, "出售价不低于6元");
            return false;
        }
        String description = descriptionText.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showDarkToast(_mActivity, "请填写商品描述");
            return false;
        }
        if (TextUtils.isEmpty(clientType)) {
            ToastUtils.showDarkToast(_mActivity, "请选择客户端");
            return false;
        }
        // The count includes the add placeholder while it is shown, so 4 means three pictures plus
        // the placeholder.
        if (imageAdapter != null && imageAdapter.getItemCount() < 4) {
            ToastUtils.showDarkToast(_mActivity, "游戏截图不少于3张");
            return false;
        }
        return true;
    }

    private void onHelpClick(View v) {
        showTipDialog();
    }

    private static void dismissPopupOnly(MenuPopup popup, View v) {
        popup.dismiss();
    }

    /**
     * Requests the verification code for the selected game and does nothing without tradeGameId.
     * Only a response with OK state starts the countdown, so a refused request leaves the button
     * active.
     */
    private void requestTradeCode() {
        if (TextUtils.isEmpty(tradeGameId)) return;
        if (mViewModel != null) {
            mViewModel.getTradeCode(tradeGameId, new HttpCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            sendCode();
                        } else {
                            ToastUtils.showRedToast(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    private CustomDialog resultDialog;

    /**
     * Builds the submission form. In a new sale the code typed in the popup is required. In edit
     * mode, or when the popup was never built, the code may be empty and is then left out of the
     * form.
     */
    private void collectAndSubmit() {
        String code = "";
        try {
            if (codeInput != null) {
                code = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(code) && TextUtils.isEmpty(goodsId)) {
                    ToastUtils.showDarkToast(_mActivity, "请输入验证码");
                    return;
                }
            } else {
                code = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        String server = serverInfoInput.getText().toString().trim();
        String price = priceInput.getText().toString().trim();
        String description = descriptionText.getText().toString().trim();

        // Optional fields are added only when non-empty, so description, code and second password
        // are never sent as empty strings.
        Map<String, String> formData = new TreeMap<>();
        formData.put("gameid", tradeGameId);
        formData.put("xh_username", tradeUsername);
        formData.put("server_info", server);
        formData.put("gameid", tradeGameId);
        formData.put("can_bargain", "" + bargainType);
        formData.put("xh_client", clientType);
        formData.put("goods_price", price);
        if (!TextUtils.isEmpty(description)) {
            formData.put("goods_description", description);
        }
        if (!TextUtils.isEmpty(code)) {
            formData.put("code", code);
        }
        String secondPassword = secondPasswordText.getText().toString().trim();
        if (!TextUtils.isEmpty(secondPassword)) {
            formData.put("xh_passwd", secondPassword);
        }


        // Only local pictures are uploaded: the placeholder (type 1) and server pictures
        // (imageType 1) are skipped. The picture number in the size toast counts from the start of
        // the list, server pictures included. For example, a 4 MB file in the third cell stops the
        // submission and names picture 3.
        if (imageAdapter != null) {
            List<ThumbnailBean> list = imageAdapter.getData();
            List<File> files = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ThumbnailBean bean = list.get(i);
                if (bean.getType() == 1) continue;
                if (bean.getImageType() == 1) continue;
                File file = new File(bean.getLocalUrl());
                double fileSize = FileUtils.getFileSize(file, SizeUnit.MB);
                if (fileSize > 3) {
                    ToastUtils.showDarkToast(_mActivity, "第" + (i + 1) + "张图片大小超过了3MB，请选择小于3MB的图片");
                    return;
                }
                files.add(file);
            }

            submitWithImages(formData, files);
        }

    }

    /**
     * An empty file list skips compression and goes straight to submitTransaction, as in an edit
     * that changes only text. Otherwise the compressed files replace the originals, and a
     * compression failure hides the loading view and stops the submission.
     */
    private void submitWithImages(Map<String, String> params, List<File> files) {
        if (files == null) return;
        if (files.isEmpty()) {
            submitTransaction(params, files);
        } else {
            // 图片压缩
            loading("图片压缩中...");
            ImageCompressor.load(_mActivity, files)
                    .setLevel(3)
                    .setThreshold(200)
                    .launch(new CompressListener() {
                        @Override
                        public void onSuccess(List<File> list) {
                            // 图片压缩成功
                            submitTransaction(params, list);
                        }

                        @Override
                        public void onStart() {
                            Logger2.d("compress start");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 图片压缩失败
                            Logger2.d("compress error");
                            e.printStackTrace();
                            loadingComplete();
                            ToastUtils.showDarkToast(_mActivity, "图片压缩失败,请联系客服");
                        }
                    });
        }

    }

    /**
     * type 1 is a new sale and type 2 is an edit, chosen by goodsId. Only the edit adds gid to the
     * form.
     */
    private void submitTransaction(Map<String, String> params, List<File> files) {
        if (params == null) {
            params = new TreeMap<>();
        }
        int type = 0;
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("gid", goodsId);
            type = 2;
        } else {
            type = 1;
        }

        // Ids are joined with underscores: ["12", "15"] becomes "12_15_", and the substring drops
        // the trailing separator to give "12_15".
        if (deletedPicIds != null && deletedPicIds.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < deletedPicIds.size(); i++) {
                builder.append(deletedPicIds.get(i)).append("_");
            }
            params.put("del_pic_ids", builder.substring(0, builder.length() - 1));
        }

        // Files are keyed upload_pic1 upward in list order. With at most 9 pictures, the TreeMap's
        // text order matches the numeric order.
        Map<String, File> fileMap = new TreeMap<>();
        for (int i = 0; i < files.size(); i++) {
            fileMap.put("upload_pic" + (i + 1), files.get(i));
        }
        switch (type) {
            case 1:
                if (mViewModel != null) {
                    mViewModel.transactionSell(params, fileMap, new HttpCallback<BaseVo>() {
                        @Override
                        public void onSuccess(BaseVo data) {
                            if (data.isStateOK()) {
                                ToastUtils.showGreenToast(_mActivity, "提交成功，将于1~2个工作日内完成审核。");
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                // The caller gets RESULT_OK, the same code this fragment checks
                                // for in onFragmentResult.
                                setFragmentResult(RESULT_OK, null);
                                pop();
                            } else {
                                ToastUtils.showRedToast(_mActivity, data.getMsg());
                            }
                        }

                        @Override
                        public void onBefore() {
                            super.onBefore();
                            loading("上传中...");
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                            loadingComplete();
                        }
                    });
                }
                break;
            case 2:
                if (mViewModel != null) {
                    mViewModel.transactionEdit(params, fileMap, new HttpCallback<BaseVo>() {
                        @Override
                        public void onSuccess(BaseVo data) {
                            if (data.isStateOK()) {
                                ToastUtils.showGreenToast(_mActivity, "提交成功，将于1~2个工作日内完成审核。");
                                // The edit path closes resultDialog if it is showing; no agreement
                                // popup exists in this mode.
                                if (resultDialog != null) {
                                    if (resultDialog.isShowing()) {
                                        resultDialog.dismiss();
                                    }
                                }
                                setFragmentResult(RESULT_OK, null);
                                pop();
                            } else {
                                ToastUtils.showRedToast(_mActivity, data.getMsg());
                            }
                        }

                        @Override
                        public void onBefore() {
                            super.onBefore();
                            loading("上传中...");
                        }

                        @Override
                        public void onAfter() {
                            super.onAfter();
                            loadingComplete();
                        }
                    });
                }
                break;
            case 0:
            default:
                break;
        }

    }


    /**
     * Called through codeInput.post, so the keyboard request runs on a later main-thread pass,
     * after the input has been made focusable.
     */
    private void focusCodeInput() {
        FragmentUtils.showKeyboard(_mActivity, codeInput);
    }

    /**
     * A code can be requested only after the rules checkbox is ticked.
     */
    private void onSendCodeClick(View v) {
        if (agreedToRules) {
            requestTradeCode();
        } else {
            ToastUtils.showDarkToast("请阅读并勾选卖家须知!");
        }
    }

    /**
     * Greys the button, focuses the code input, and counts down 60 seconds in 1-second steps. Each
     * tick disables the button and shows the seconds left, for example 59 at 59000 ms. onFinish
     * turns it blue, relabels it and enables it again.
     */
    private void sendCode() {
        TextView button;
        // The button field is copied into a local and checked for null. The timer callbacks below
        // use the field directly.
        if ((button = sendCodeButton) != null) {
            button.setTextColor(Color.parseColor("#9B9B9B"));
            if (popupWindow != null && codeInput != null) {
                codeInput.setFocusable(true);
                // The input is focused only while the agreement popup exists.
                codeInput.post(this::focusCodeInput);
            }
            new CountdownTimer(60000, 1000) {
                @Override
                public void onFinish() {
                    sendCodeButton.setTextColor(Color.parseColor("#5571fe"));
                    sendCodeButton.setText("获取验证码");
                    sendCodeButton.setEnabled(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    sendCodeButton.setEnabled(false);
                    sendCodeButton.setText("重新发送" + (millisUntilFinished / 1000) + "秒");
                }
            }.start();
        }
    }

    private void onPopupCancelClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * validateInput runs again before collectAndSubmit, so the confirm tap checks the same rules
     * as the submit tap.
     */
    private void onConfirmClick(View v) {
        if (agreedToRules) {
            if (validateInput()) {
                collectAndSubmit();
            }
        } else {
            ToastUtils.showDarkToast("请阅读并勾选卖家须知!");
        }
    }

    /**
     * Flips agreedToRules and the checkbox image together. onSendCodeClick and onConfirmClick read
     * the flag.
     */
    private void toggleAgreement(View v) {
        if (!agreedToRules) {
            agreeCheckIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_checked));
            agreedToRules = true;
        } else {
            agreeCheckIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_un_check));
            agreedToRules = false;
        }
    }

    /**
     * Reads the same account keys as the 1638 case in onFragmentResult, for when the picker
     * answers as an activity result. tradeGameId and tradeUsername follow the new choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1638) {
            if (data != null) {
                gameId = data.getStringExtra("gameid");
                gameIconUrl = data.getStringExtra("gameicon");
                gameName = data.getStringExtra("gamename");
                otherGameName = data.getStringExtra("otherGamename");
                payTotal = data.getStringExtra("xh_pay_total");
                xhUsername = data.getStringExtra("xh_username");
                regDay = data.getStringExtra("xh_reg_day");
                showName = data.getStringExtra("xh_showname");
                gameType = data.getStringExtra("game_type");
                tradeGameId = gameId;
                tradeUsername = xhUsername;
                fillGoodsInfo();
            }
        }
    }

    /**
     * Returning true consumes the back press, so the exit popup decides whether the fragment
     * closes.
     */
    @Override
    public boolean onBackPressedSupport() {
        showPopListView(R.layout.dialog_tip2);
        return true;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only results with resultCode RESULT_OK are handled. Any other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1638 && data != null) {
                gameId = data.getString("gameid");
                gameIconUrl = data.getString("gameicon");
                gameName = data.getString("gamename");
                otherGameName = data.getString("otherGamename");
                payTotal = data.getString("xh_pay_total");
                xhUsername = data.getString("xh_username");
                regDay = data.getString("xh_reg_day");
                showName = data.getString("xh_showname");
                gameType = data.getString("game_type");
                tradeGameId = gameId;
                tradeUsername = xhUsername;
                fillGoodsInfo();
            }
            // The 30579 case copies the returned text into the description view.
            if (requestCode == 30579 && data != null) {
                String description = data.getString("data");
                descriptionText.setText(description);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The sell config, and with it the fees and VIP texts, is reloaded only when the fragment
        // becomes visible while UserManager reports that a refresh is needed.
        if (!hidden && UserManager.getInstance().isRefreshNeeded()) {
            loadSellConfig();
        }
    }

    /**
     * Retry from the error state that loadGoodsDetail's onFailure shows.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadGoodsDetail();
    }

    /**
     * Receives picture paths from the selector on the main thread. Because the subscription is
     * sticky, an event posted before registration is also delivered when onCreateView registers.
     * New local pictures get imageType 0 and are placed ahead of the existing ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnEvent(ImagePathsEvent event) {
        List<ThumbnailBean> list = new ArrayList<>();
        for (String s : event.getPaths()) {
            ThumbnailBean bean = new ThumbnailBean();
            bean.setType(0);
            bean.setImageType(0);
            bean.setLocalUrl(s);
            list.add(bean);
        }
        if (imageAdapter != null) {
            imageAdapter.addAll(list);
            imageAdapter.notifyDataSetChanged();
            imageAdapter.ensureAddButton();
        }
    }

    /**
     * Holds the pictures plus the add placeholder. Every mutation is followed by
     * notifyDataSetChanged, so the positions captured in bindItem stay current.
     */
    class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
        private List<ThumbnailBean> items;
        private Activity activity;
        private int maxCount;

        public ThumbnailAdapter(Activity activity, List<ThumbnailBean> items, int maxCount) {
            this.items = items;
            this.activity = activity;
            this.maxCount = maxCount;
        }

        public void add(ThumbnailBean bean) {
            items.add(bean);
        }

        /**
         * Inserts at the front so the placeholder, which add appends, stays last. ensureAddButton
         * relies on that when it removes the last item.
         */
        public void addAll(List<ThumbnailBean> items) {
            this.items.addAll(0, items);
        }

        public void remove(int index) {
            items.remove(index);
        }

        public List<ThumbnailBean> getData() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public boolean hasAddButton() {
            for (ThumbnailBean bean : items) {
                if (bean.getType() == 1) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onBindViewHolder(ThumbnailViewHolder viewHolder, int position) {
            ThumbnailBean bean = items.get(position);
            bindItem(viewHolder, bean, position);
        }

        /**
         * Tapping the placeholder opens the selector for the remaining slots. With 3 pictures and
         * the placeholder, getItemCount() - 1 is 3, so 6 more may be picked. Tapping a picture
         * opens a preview instead.
         */
        private void onThumbnailClick(ThumbnailBean bean, int index, View v) {
            if (bean.getType() == 1) {
                if (getItemCount() - 1 < maxCount) {
                    int count = maxCount - (getItemCount() - 1);
                    ImageSelectHelper.openSelector(activity, 17, false, count);
                } else {
                    ToastUtils.showDarkToast(_mActivity, "亲，最多只能选取" + maxCount + "张图片哦~");
                }
            } else {
                // The preview list skips the placeholder. Because the placeholder is last, the
                // tapped index still points at the same picture. Local paths are passed as type 0
                // and URLs as type 1.
                ArrayList<Image> images = new ArrayList<>();
                for (ThumbnailBean b : getData()) {
                    if (b.getType() == 1) continue;
                    Image image = new Image();
                    if (b.getImageType() == 0) {
                        image.setType(0);
                        image.setPath(b.getLocalUrl());
                    } else if (b.getImageType() == 1) {
                        image.setType(1);
                        image.setPath(b.getHttpUrl());
                    }
                    images.add(image);
                }
                PreviewActivity.openActivity(activity, images, true, index, true);
            }
        }

        private void removeAt(int index) {
            remove(index);
            notifyDataSetChanged();
        }

        /**
         * Removes the item, then restores the placeholder in case it had been dropped at the
         * limit. A server picture's id is added to deletedPicIds so the edit submission asks for
         * its removal.
         */
        private void onDeleteClick(ThumbnailBean bean, int index, View v) {
            if (bean != null) {
                removeAt(index);
                ensureAddButton();
                if (bean.getImageType() == 1) {
                    if (deletedPicIds == null) {
                        deletedPicIds = new ArrayList<>();
                    }
                    deletedPicIds.add(bean.getPic_id());
                }

            }
        }

        @Override
        public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_audit_transaction_sell_thumbnail, null);
            return new ThumbnailViewHolder(v);
        }

        /**
         * At maxImageCount + 1 items (9 pictures and the placeholder) the last item, the
         * placeholder, is removed. Below that, a placeholder is appended if none exists. For
         * example, deleting one of 9 pictures leaves 8 with no placeholder, so one is added.
         */
        public void ensureAddButton() {
            if (getItemCount() >= maxImageCount + 1) {
                removeAt(getItemCount() - 1);
            } else {
                if (!hasAddButton()) {
                    ThumbnailBean bean = new ThumbnailBean();
                    bean.setType(1);
                    add(bean);
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * The placeholder shows the add image without a delete icon. Local pictures load from
         * their path and server pictures from their URL. Both listeners capture the index at bind
         * time.
         */
        public void bindItem(ThumbnailViewHolder holder, ThumbnailBean bean, int index) {
            if (bean.getType() == 1) {
                holder.deleteIcon.setVisibility(View.GONE);
                holder.thumbImage.setImageResource(R.mipmap.ic_audit_transaction_sell_8);
            } else {
                if (bean.getImageType() == 0) {
                    ImageLoader2.loadLocal(_mActivity, bean.getLocalUrl(), holder.thumbImage);

                } else {
                    ImageLoader2.loadUrl(_mActivity, bean.getHttpUrl(), holder.thumbImage);
                }
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
            holder.thumbImage.setOnClickListener(v -> onThumbnailClick(bean, index, v));
            holder.deleteIcon.setOnClickListener(v -> onDeleteClick(bean, index, v));
        }
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public ImageView deleteIcon;

        public ThumbnailViewHolder(View v) {
            super(v);
            thumbImage = v.findViewById(R.id.iv_thumbnail);
            deleteIcon = v.findViewById(R.id.iv_clean);
        }
    }
}
