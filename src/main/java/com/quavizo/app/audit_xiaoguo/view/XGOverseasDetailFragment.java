/*
 * Shows one game's detail page and places orders for it. Once the arguments supply a game id,
 * lazyLoad fetches the game, setPage builds the recharge-way tabs and their server chips, and
 * serviceGetList loads the goods for the selected way. Tab, server and goods clicks rewrite the
 * click flags in the shared lists and reload the adapters. Goods clicks and quantity changes
 * reported through onChange keep trade_id, mPrice, mNum, pic and my_introduce current. The buy
 * button opens a bottom dialog to pick PAY_TYPE, and toPay sends those fields as an order, then
 * opens the returned pay URL.
 */
package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.MainGameOrder;
import com.quavizo.app.audit_xiaoguo.data.MainGameType;
import com.quavizo.app.audit_xiaoguo.data.MiniGameInfo;
import com.quavizo.app.audit_xiaoguo.data.MiniGameVo;
import com.quavizo.app.audit_xiaoguo.data.ServersListVo;
import com.quavizo.app.audit_xiaoguo.view.holder.XGOverseaDetailHolderItemTab;
import com.quavizo.app.audit_xiaoguo.view.holder.XGOverseaDetailHolderItemTabServer;
import com.quavizo.app.audit_xiaoguo.view.holder.XGOverseaDetailServersItem;
import com.quavizo.app.audit_xiaoguo.vm.OYMainViewModel;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.view.browser.BrowserActivity;

import constants.StateEventKeys;
import dialog.CustomDialog;
import callback.HttpCallback;
import image.ImageLoader2;
import user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.ToastUtils;

/**
 * 游戏详情
 */
public class XGOverseasDetailFragment extends BaseFragment<OYMainViewModel>
        implements XGOverseaDetailServersItem.ServersCall {

    /**
     * Stores the id under the key "gameId" in the arguments Bundle, which initView reads back, so
     * a fragment built without this factory has a null gameId.
     */
    public static XGOverseasDetailFragment newInstance(String gameId) {

        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        XGOverseasDetailFragment fragment = new XGOverseasDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    ShapeableImageView icon;
    TextView tv_game_name;
    TextView tv_price;
    RecyclerView recycler_goods;
    RecyclerView recycler_server;
    RecyclerView recycler_tab;
    TextView tv_description;


    MultiTypeAdapter adapter_goods;
    MultiTypeAdapter adapter_server;
    MultiTypeAdapter adapter_tab;


    /**
     * Stays null when there are no arguments or no "gameId" key; lazyLoad then shows an error
     * toast and requests nothing.
     */
    String gameId;

    /**
     * Service id of the selected goods item, as text. It is set by serviceGetList and by goods
     * clicks, emptied when a way returns no goods, and sent unchanged by toPay.
     */
    String trade_id = "";

    String pic = "";

    String my_introduce = "";

    /**
     * Replaced by the response list in serviceGetList, so the goods click handler always walks the
     * most recently loaded goods.
     */
    List<ServersListVo> serversListVos = new ArrayList<>();
    /**
     * tabList holds one entry per recharge way. serverList holds one entry per server name of the
     * selected way. The click flag on each entry marks the current selection.
     */
    List<MainGameType> tabList = new ArrayList<>();
    List<MainGameType> serverList = new ArrayList<>();

    @Override
    public Object getStateEventKey() {
        return StateEventKeys.OVERSEAS_DETAIL_STATE;
    }

    @Override
    public int getContentResId() {
        return R.id.fl_content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.audit_xg_fragment_overseas_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("详情");
        bindView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Without a game id there is nothing to query, so neither the game nor its goods are
        // requested.
        if (gameId == null) {
            ToastUtils.showError("游戏id为空");
            return;
        }
        gameFind();
    }

    /**
     * Set only by a successful gameFind response and read by setPage, which runs right after it is
     * assigned.
     */
    private MiniGameInfo info;

    private void bindView() {
        icon = (ShapeableImageView) findViewById(com.mobile.auth.R.id.icon);
        tv_game_name = (TextView) findViewById(R.id.tv_game_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        recycler_server = (RecyclerView) findViewById(R.id.recycler_server);
        recycler_tab = (RecyclerView) findViewById(R.id.recycler_tab);
        recycler_goods = (RecyclerView) findViewById(R.id.recycler_goods);
        tv_description = (TextView) findViewById(R.id.tv_description);

        // Opens XGMyGoodsFragment only when checkAuditLogin passes.
        findViewById(R.id.iv_buy).setOnClickListener(v -> {
            if (checkAuditLogin()) {
                startFragment(XGMyGoodsFragment.newInstance());
            }
        });

        // Login and real-name status are checked here before the dialog opens, and checked again
        // by the dialog's confirm button. An unverified user is sent to OYCertificationFragment
        // instead.
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            if (checkAuditLogin()) {
                if (UserManager.getInstance().isRealNameVerified()) {
                    showPayType();
                } else {
                    startFragment(OYCertificationFragment.newInstance());
                    ToastUtils.showWarning("需实名");
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_goods.setLayoutManager(manager);
        // Passing this as the ServersCall to the row holder is how quantity changes in a goods row
        // reach onChange.
        adapter_goods = new MultiTypeAdapter.Builder<>()
                .register(ServersListVo.class, new XGOverseaDetailServersItem(_mActivity, this))
                .build()
                .setTag(R.id.layout_container, this);
        recycler_goods.setAdapter(adapter_goods);

        LinearLayoutManager manager1 = new LinearLayoutManager(_mActivity);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        recycler_tab.setLayoutManager(manager1);
        adapter_tab = new MultiTypeAdapter.Builder<>()
                .register(MainGameType.class, new XGOverseaDetailHolderItemTab(_mActivity))
                .build()
                .setTag(R.id.layout_container, this);
        recycler_tab.setAdapter(adapter_tab);

        LinearLayoutManager manager2 = new LinearLayoutManager(_mActivity);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        recycler_server.setLayoutManager(manager2);
        adapter_server = new MultiTypeAdapter.Builder<>()
                .register(MainGameType.class, new XGOverseaDetailHolderItemTabServer(_mActivity))
                .build()
                .setTag(R.id.layout_container, this);
        recycler_server.setAdapter(adapter_server);

        // Clears every server flag, sets the clicked position and rebuilds the adapter from
        // serverList. An out-of-range position throws inside the try and shows a data-error toast.
        // The selection lives only in the flags of serverList.
        adapter_server.setOnItemClickListener((view, position, data) -> {
            try {
                if (data instanceof MainGameType) {
                    for (MainGameType serverList : serverList) {
                        serverList.setClick(false);
                    }
                    serverList.get(position).setClick(true);
                    adapter_server.clear();
                    adapter_server.addAllData(serverList);
                    adapter_server.notifyDataSetChanged();
                }
            } catch (Exception e) {
                ToastUtils.showError("区服数据异常");
            }
        });

        // Makes the clicked way current. Tabs are matched to it by comparing gameid as strings, so
        // every tab whose id equals the clicked one is marked. Its description and server string
        // replace the previous ones before the goods are reloaded.
        adapter_tab.setOnItemClickListener((view, position, data) -> {
            if (data instanceof MainGameType) {
                MainGameType gameType = (MainGameType) data;
                recharge_way_id = "" + gameType.getGameid();
                recharge_des = gameType.getGameDescription();
                recharge_server = gameType.getGameSummary();
                for (MainGameType mainGameType : tabList) {
                    if (recharge_way_id.equals("" + mainGameType.getGameid()))
                        mainGameType.setClick(true);
                    else
                        mainGameType.setClick(false);
                }
                adapter_tab.clear();
                adapter_tab.addAllData(tabList);
                adapter_tab.notifyDataSetChanged();

                tv_description.setText(recharge_des);
                // servers of a recharge way are separated by "|"
                String[] strs = recharge_server.split("\\|");
                serverList.clear();
                for (String str : strs) {
                    MainGameType server = new MainGameType();
                    server.setGame_type(str);
                    serverList.add(server);
                }
                if (!serverList.isEmpty()) {
                    adapter_server.clear();
                    serverList.get(0).setClick(true);
                    adapter_server.addAllData(serverList);
                    adapter_server.notifyDataSetChanged();
                }
                // Runs after recharge_way_id has been updated, because the request reads that
                // field. mNum goes back to 1 now, and again when the response arrives with goods.
                serviceGetList();
                mNum = 1;
            }
        });

        // Marks the clicked item by comparing service ids as ints, and resets pay_num to 1 on
        // every row so the displayed quantity agrees with mNum = 1. The item's id, price, title
        // and icon then become the order fields.
        adapter_goods.setOnItemClickListener((view, position, data) -> {
            if (data instanceof ServersListVo) {
                ServersListVo vo = (ServersListVo) data;
                for (ServersListVo goods : serversListVos) {
                    if (vo.getServiceId().intValue() == goods.getServiceId().intValue()) {
                        goods.setClick(true);
                    } else {
                        goods.setClick(false);
                    }
                    goods.setPay_num(1);
                }

                mNum = 1;
                trade_id = "" + vo.getServiceId();
                mPrice = vo.getPrice();
                my_introduce = "" + vo.getTitle();
                pic = vo.getIcon();

                adapter_goods.clear();
                adapter_goods.addAllData(serversListVos);
                adapter_goods.notifyDataSetChanged();
                // Concatenating with "" prints the Double's toString, so quantity 2 at price 6.5
                // shows "13.0".
                tv_price.setText(mNum * mPrice + "");
            }
        });
    }

    String recharge_way_id = "";
    String recharge_des = "";

    String recharge_server = "";

    /**
     * showSuccess runs for any response. The page is built only when the state is OK and data is
     * non-null, and no failure handler is overridden here.
     */
    private void gameFind() {
        if (mViewModel != null) {
            mViewModel.gameFind(gameId, new HttpCallback<MiniGameVo>() {
                @Override
                public void onSuccess(MiniGameVo data) {
                    showSuccess();
                    if (data != null && data.isStateOK()) {
                        if (data.getData() != null) {
                            info = data.getData();
                            setPage();
                        }
                    }
                }
            });
        }
    }

    /**
     * Unit price of the selected goods item. The default of 0.0 makes any total computed before
     * goods load show "0.0".
     */
    Double mPrice = 0.0D;

    /**
     * Rebuilds the tabs from the game's recharge ways. Objects.requireNonNull throws
     * NullPointerException when the recharge-way list is null. Integer.parseInt throws
     * NumberFormatException for a non-numeric way id.
     */
    private void setPage() {
        tabList.clear();
        serverList.clear();
        ImageLoader2.loadImage(_mActivity, info.getGameicon(), icon);
        tv_game_name.setText(info.getGamename());

        for (MiniGameInfo.ExtendInfoDTO.RechargeWayDTO dto : Objects.requireNonNull(info.getExtendInfo().getRechargeWay())) {
            MainGameType type = new MainGameType();
            type.setGame_type(dto.getRechargeWayName());
            type.setGameDescription(dto.getDescInfo());
            type.setGameSummary(dto.getServiceStr());
            type.setGameid(Integer.parseInt(dto.getRechargeWayId()));
            tabList.add(type);
        }

        // Preselects the first way and its first server, the same way a tab click does, and
        // requests that way's goods. With no ways no goods request is made, and the description
        // shows whatever recharge_des already held.
        if (!tabList.isEmpty()) {
            tabList.get(0).setClick(true);
            recharge_way_id = "" + tabList.get(0).getGameid();
            recharge_des = tabList.get(0).getGameDescription();
            recharge_server = tabList.get(0).getGameSummary();
            String[] strs = recharge_server.split("\\|");
            for (String str : strs) {
                MainGameType server = new MainGameType();
                server.setGame_type(str);
                serverList.add(server);
            }

            adapter_tab.addAllData(tabList);
            if (!serverList.isEmpty()) {
                serverList.get(0).setClick(true);
                adapter_server.addAllData(serverList);
            }

            serviceGetList();
        }

        tv_description.setText(recharge_des);
    }

    /**
     * Order quantity. It is reset to 1 whenever the way or goods item changes, and otherwise set
     * only by onChange.
     */
    int mNum = 1;

    /**
     * Goods are requested per game and recharge way, so recharge_way_id must already hold the
     * chosen way. The first returned item is preselected and supplies the default trade id, price,
     * icon and title for an order. An empty list clears the trade id, so no order is sent for the
     * previous way's item.
     */
    private void serviceGetList() {
        if (mViewModel != null) {
            Map<String, String> param = new HashMap<>();
            param.put("type", "recharge");
            param.put("gameid", gameId);
            param.put("recharge_way", recharge_way_id);
            mViewModel.serviceGetList(param, new HttpCallback<ServersListVo>() {
                @Override
                public void onSuccess(ServersListVo data) {
                    showSuccess();
                    if (data != null && data.isStateOK()) {
                        if (data.getData() != null) {
                            // The adapter is cleared before the list is checked, so an empty
                            // response leaves no rows and no selected item.
                            adapter_goods.clear();
                            serversListVos = data.getData();
                            if (!serversListVos.isEmpty()) {
                                serversListVos.get(0).setClick(true);
                                trade_id = "" + serversListVos.get(0).getServiceId();
                                mPrice = serversListVos.get(0).getPrice();
                                pic = serversListVos.get(0).getIcon();

                                mNum = 1;
                                tv_price.setText(mNum * mPrice + "");
                                my_introduce = serversListVos.get(0).getTitle();
                            } else {
                                trade_id = "";
                            }
                            adapter_goods.addAllData(serversListVos);
                        }
                    }
                    // Refreshes the goods list even when the response is null or not OK, in which
                    // case the adapter's rows are left as they were.
                    adapter_goods.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Called through ServersCall by a goods row with its new quantity. For example, num 3 at price
     * 2.5 sets mNum to 3 and shows "7.5".
     */
    @Override
    public void onChange(int num) {
        mNum = num;
        tv_price.setText(mNum * mPrice + "");
    }


    /**
     * Payment option sent as pay_type: 1 for the first option in the dialog, 2 for the second.
     */
    int PAY_TYPE = 1;

    private void showPayType() {
        // Reset on each opening so a choice made in an earlier dialog does not carry over.
        PAY_TYPE = 1;
        CustomDialog dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.audit_xg_dialog_pay_order, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        ImageView iv_zfb_selected = dialog.findViewById(R.id.iv_zfb_selected);
        ImageView iv_wx_selected = dialog.findViewById(R.id.iv_wx_selected);
        dialog.findViewById(R.id.lay_zfb).setOnClickListener(v -> {
            iv_zfb_selected.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
            iv_wx_selected.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
            PAY_TYPE = 1;
        });

        dialog.findViewById(R.id.lay_wx).setOnClickListener(v -> {
            iv_zfb_selected.setImageResource(R.mipmap.audit_oy_ic_pay_unselect);
            iv_wx_selected.setImageResource(R.mipmap.audit_oy_ic_pay_selected);
            PAY_TYPE = 2;
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

        // Confirm repeats the login and real-name checks. The dialog closes only after toPay has
        // been called, and stays open while the user is sent to certification.
        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (checkAuditLogin()) {
                if (UserManager.getInstance().isRealNameVerified()) {
                    toPay();
                    dialog.dismiss();
                } else {
                    startFragment(OYCertificationFragment.newInstance());
                    ToastUtils.showWarning("需实名");
                }
            }
        });

        dialog.show();
    }

    /**
     * Sends the selected item, quantity and payment option as an order. good_type is always "6".
     * On success with data, the pay URL opens in BrowserActivity; a non-OK state or missing data
     * shows the server message, and a null response does nothing.
     */
    private void toPay() {
        Map<String, String> param = new HashMap<>();
        param.put("trade_id", trade_id);
        param.put("good_type", "6");
        param.put("my_good_pic", pic);
        param.put("num", "" + mNum);
        param.put("my_introduce", my_introduce);
        param.put("pay_type", String.valueOf(PAY_TYPE));

        ((OYMainViewModel) mViewModel).tradeOrder(param, new HttpCallback<MainGameOrder>() {
            // Only defers to HttpCallback's own failure handling.
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }

            @Override
            public void onSuccess(MainGameOrder data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        if (data.getData() != null) {
                            BrowserActivity.newInstance2(_mActivity,data.getData().getPayUrl(),false, true);
                        } else {
                            ToastUtils.showMessage(_mActivity,data.getMsg());
                        }
                    } else {
                        ToastUtils.showMessage(_mActivity,data.getMsg());
                    }
                }
            }
        });
    }

}
