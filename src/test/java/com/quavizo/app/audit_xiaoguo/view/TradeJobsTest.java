package com.quavizo.app.audit_xiaoguo.view;

import static com.quavizo.app.AppSteps.find;
import static com.quavizo.app.AppSteps.idle;
import static com.quavizo.app.AppSteps.lastToast;
import static com.quavizo.app.AppSteps.openMain;
import static com.quavizo.app.AppSteps.openStarted;
import static com.quavizo.app.AppSteps.tapInList;
import static com.quavizo.app.AppSteps.tapText;
import static com.quavizo.app.AppSteps.type;
import static com.quavizo.app.AppSteps.waitForList;
import static com.quavizo.app.AppSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.PreviewActivity;
import com.quavizo.app.AppConfig;
import com.quavizo.app.R;
import com.quavizo.app.audit_xiaoguo.view.holder.XWMyTransactionRecordFragment1;
import com.quavizo.app.core.data.model.transaction.TradeMainGoodInfoVo1;
import com.quavizo.app.core.view.browser.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import form.TransactionFormFragment;
import transaction.GameSelectFragment;
import transaction.HelpFragment;
import transaction.ServiceFragment;

/**
 * The trade centre, the player account market, orders, rentals and favourites
 * of the audit interface, from its tabs and the Mine page, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest extends GameSteps {

    private static final String CENTRE = "[{\"id\": 90, \"title\": \"交易中心\"}, {\"id\": 48, \"title\": \"我的\"}]";
    private static final String MARKET = "[{\"id\": 49, \"title\": \"账号市场\"}, {\"id\": 48, \"title\": \"我的\"}]";

    @After
    public void resetRentMode() {
        AppConfig.rentMode = 0;
    }

    @Test
    public void theTradeCentreSortsAndFiltersItsItems() throws Exception {
        openTabs(CENTRE);
        View centre = find(main, XGTransactionMainListFragment.class).getView();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // newest first: 106 is the latest
        assertEquals("方舟守望", waitForList(list, texts -> texts.size() > 6).get(0));
        centre.findViewById(R.id.tab3).performClick();
        assertEquals("96.00", priceOfFirst(list, "云端骑士"));
        centre.findViewById(R.id.tab3).performClick();
        assertEquals("699.00", priceOfFirst(list, "方舟守望"));

        centre.findViewById(R.id.tab1).performClick();
        idle(2);
        RecyclerView games = ShadowDialog.getLatestDialog().findViewById(R.id.rv_items);
        waitForList(games, texts -> texts.contains("幻境旅人"));
        tapInList(games, "银翼战姬");
        List<String> items = waitForList(list, texts -> !texts.contains("方舟守望"));
        assertEquals(List.of("银翼战姬", "可议价", "安卓", "258.00"), items);
        tapInList(list, "银翼战姬");
        idle(2);
        assertTrue(main.getTopFragment() instanceof XGTransactionMainDetailsFragment);
    }

    @Test
    public void oneGamesTradeItemsOpenTheirDetail() throws Exception {
        openTabs("[{\"id\": 91, \"title\": \"交易\"}]");
        RecyclerView list = find(main, XGTransactionSingleMainListFragment.class).getView().findViewById(R.id.recycler_view);
        List<String> items = waitForList(list, texts -> texts.contains("关注《星穹列车长》商品ID102"));
        assertTrue(items.toString(), items.contains("新手友好，资源未消耗"));
        tapInList(list, "关注《银翼战姬》商品ID104");
        idle(2);
        assertTrue(main.getTopFragment() instanceof XGTransactionMainDetailsFragment);
    }

    @Test
    public void aTradeItemsDetailShowsItsPicturesAndCustomerService() throws Exception {
        View detail = openTradeItem(null, "云端骑士");
        assertEquals("¥96.00", text(detail, R.id.tv_price));
        assertEquals("云端骑士", text(detail, R.id.tv_game_name));
        assertEquals("稀有飞龙3只", text(detail, R.id.tv_info));
        RecyclerView pictures = detail.findViewById(R.id.recyclerView_banner);
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());

        detail.findViewById(R.id.tv_kefu).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof AopKefuCenterFragment);
    }

    @Test
    public void buyATradeItemAndFindTheOrder() throws Exception {
        View order = openOrderForm("player03");
        order.findViewById(R.id.ll_ten_hour).performClick();
        assertEquals("¥840.00", text(order, R.id.tv_actual_price));
        order.findViewById(R.id.lin_wechat_pay).performClick();
        order.findViewById(R.id.tv_audit_agreement).performClick();
        order.findViewById(R.id.tv_audit_play).performClick();
        waitUntil("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "/pay/9001.html", loadedUrl(openStarted(BrowserActivity.class)));
        assertEquals(1, LitePal.where("uid = ?", "1003").find(TradeMainGoodInfoVo1.class).size());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rent_order).performClick();
        idle(3);
        assertTrue(main.getTopFragment() instanceof XGMyMainGoodsFragment);
        RecyclerView orders = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recyclerView);
        assertTrue(waitForList(orders, texts -> texts.contains("星穹列车长")).contains("￥168.0"));
    }

    @Test
    public void myTradeOrdersPayAgainAndCancel() throws Exception {
        View order = openOrderForm("player03");
        order.findViewById(R.id.lin_wechat_pay).performClick();
        order.findViewById(R.id.tv_audit_agreement).performClick();
        order.findViewById(R.id.tv_audit_play).performClick();
        waitUntil("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rent_order).performClick();
        idle(3);
        RecyclerView orders = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recyclerView);
        waitForList(orders, texts -> texts.contains("星穹列车长"));

        // WeChat orders ask the server again for a pay URL
        tapInList(orders, "支付");
        waitUntil("paid again", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "/pay/9002.html", loadedUrl(openStarted(BrowserActivity.class)));

        // cancelled on the device: the order leaves the list
        tapInList(orders, "取消");
        waitForList(orders, texts -> !texts.contains("星穹列车长"));
        assertTrue(LitePal.where("uid = ?", "1003").find(TradeMainGoodInfoVo1.class).get(0).isFavorite());
    }

    @Test
    public void thePlayerMarketSortsSearchesAndOpensItsEntries() throws Exception {
        tabs(MARKET);
        logIn("player03", "pass1003");
        tapText(main.findViewById(R.id.sliding_tab_layout), "账号市场");
        idle(2);
        View market = find(main, XWTransactionFragment.class).getView();
        RecyclerView list = market.findViewById(R.id.xrecyclerview);
        // 101 is sold (player02 bought it)
        List<String> goods = waitForList(list, texts -> texts.contains("飞龙坐骑号"));
        assertTrue(goods.toString(), !goods.contains("满级开荒号 五星角色六个")
                && goods.indexOf("六星干员毕业号") < goods.indexOf("飞龙坐骑号"));
        market.findViewById(R.id.ll_sort_2).performClick();
        waitForList(list, texts -> texts.indexOf("飞龙坐骑号") < texts.indexOf("六星干员毕业号"));

        market.findViewById(R.id.layout_search).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof GameSelectFragment);
        RecyclerView games = list((Fragment) main.getTopFragment());
        waitForList(games, texts -> texts.contains("银翼战姬"));
        tapInList(games, "银翼战姬");
        assertEquals(List.of("区服:官服", "机甲满配号", "游戏充值1980元", "提示"), waitForList(list, texts -> texts.size() == 4));

        market.findViewById(R.id.tv_transaction_need_to_know).performClick();
        openStarted(BrowserActivity.class);
        for (int entry : new int[]{R.id.tv_trade_service, R.id.tv_trade_help, R.id.tv_trade_sell, R.id.my_transaction}) {
            market.findViewById(entry).performClick();
            idle(3);
            Fragment opened = (Fragment) main.getTopFragment();
            assertTrue(opened.getClass().getName(), opened instanceof ServiceFragment || opened instanceof HelpFragment
                    || opened instanceof TransactionFormFragment || opened instanceof XWMyTransactionRecordFragment1);
            main.onBackPressed();
            idle(2);
        }
    }

    @Test
    public void aGoodsDetailCollectsBargainsSharesAndBuys() throws Exception {
        View detail = openGood("player03", "初始号 限定角色双持");
        assertEquals("168", text(detail, R.id.tv_good_price));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recyclerView_iv)).getAdapter().getItemCount());

        detail.findViewById(R.id.tv_collection).performClick();
        waitUntil("collected", () -> "已收藏".equals(text(detail, R.id.tv_collection)));
        assertEquals("收藏成功", lastToast());

        detail.findViewById(R.id.btn_dicker_good).performClick();
        View offer = popup();
        type(offer, R.id.et_price, "120");
        offer.findViewById(R.id.btn_dicker).performClick();
        waitUntil("offered", () -> "议价已提交，请等待卖家回复".equals(lastToast()));

        detail.findViewById(R.id.iv_search).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        detail.findViewById(R.id.btn_buy_good).performClick();
        idle(2);
        View buy = ((Fragment) main.getTopFragment()).getView();
        assertEquals("￥168", text(buy, R.id.tv_price));
        buy.findViewById(R.id.btn_confirm_buy).performClick();
        waitUntil("the pay page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(server.baseUrl() + "/pay/9001.html", loadedUrl(openStarted(BrowserActivity.class)));
    }

    @Test
    public void myRentalsListTheClaimedAccount() throws Exception {
        View detail = openDetail("[{\"id\": 50, \"title\": \"游戏大厅\"}, {\"id\": 48, \"title\": \"我的\"}]",
                "player03", "云端骑士");
        waitUntil("the game shown", () -> "云端骑士".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.tv_pay).performClick();
        waitUntil("the account dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_creat) != null);
        Dialog claim = ShadowDialog.getLatestDialog();
        type(claim.getWindow().getDecorView(), R.id.et_creat, "claim2026");
        claim.findViewById(R.id.tv_confirm).performClick();
        waitUntil("claimed", () -> "领号成功".equals(lastToast()));

        AppConfig.rentMode = 1;
        main.onBackPressed();
        idle(2);
        find(main, XGUserMainFragment1.class).getView().findViewById(R.id.polaris_rl_coupon).performClick();
        idle(3);
        RecyclerView rents = ((Fragment) main.getTopFragment()).getView().findViewById(R.id.recycler_view_rent);
        assertTrue(waitForList(rents, texts -> texts.contains("账号:lh20260001"))
                .containsAll(List.of("免费领号", "密码:claim2026")));
    }

    @Test
    public void theSellersRecordsChangeThePriceAndTakeTheGoodOff() throws Exception {
        tabs(MARKET);
        logIn("player01", "pass1001");
        tapText(main.findViewById(R.id.sliding_tab_layout), "账号市场");
        idle(2);
        find(main, XWTransactionFragment.class).getView().findViewById(R.id.my_transaction).performClick();
        idle(3);
        RecyclerView records = list(find(main, XWMyTransactionRecordFragment1.class));
        assertTrue(waitForList(records, texts -> texts.contains("出售中")).containsAll(List.of("机甲满配号", "258")));

        tapInList(records, "改价");
        AlertDialog price = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(price.getWindow().getDecorView()).setText("300");
        price.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("changed", () -> "改价成功".equals(lastToast()));
        assertTrue(waitForList(records, texts -> texts.contains("300")).contains("300"));

        tapInList(records, "下架");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("taken off", () -> "下架成功".equals(lastToast()));
        assertTrue(waitForList(records, texts -> texts.contains("已下架")).contains("已下架"));
    }

    @Test
    public void myFavouriteGamesOpenTheirDetail() throws Exception {
        View mine = logIn("player01", "pass1001");
        mine.findViewById(R.id.polaris_rl_collection).performClick();
        idle(3);
        RecyclerView favourites = list((Fragment) main.getTopFragment());
        assertEquals(List.of("幻境旅人", "星穹列车长"), waitForList(favourites, texts -> texts.contains("星穹列车长"))
                .stream().filter(text -> text.equals("幻境旅人") || text.equals("星穹列车长")).toList());
        tapInList(favourites, "星穹列车长");
        idle(3);
        assertTrue(main.getTopFragment() instanceof XGGameDetailsFragment);
    }

    /** The price shown in the first row once it is the given game's. */
    private static String priceOfFirst(RecyclerView list, String game) throws InterruptedException {
        List<String> texts = waitForList(list, shown -> shown.get(0).equals(game));
        return texts.get(texts.indexOf(game) + 3);
    }

    /** The trade item of a game in the trade centre (tab 90), logged in as the user first unless null. */
    private View openTradeItem(String username, String game) throws Exception {
        tabs(CENTRE);
        if (username == null) {
            main = openMain();
        } else {
            logIn(username, username.replace("player", "pass10"));
            tapText(main.findViewById(R.id.sliding_tab_layout), "交易中心");
        }
        idle(2);
        RecyclerView list = find(main, XGTransactionMainListFragment.class).getView().findViewById(R.id.recyclerView);
        waitForList(list, texts -> texts.contains(game));
        tapInList(list, game);
        idle(2);
        return ((Fragment) main.getTopFragment()).getView();
    }

    /** The order form of trade item 102 (星穹列车长), for a logged-in user. */
    private View openOrderForm(String username) throws Exception {
        View detail = openTradeItem(username, "星穹列车长");
        detail.findViewById(R.id.tv_pay).performClick();
        idle(2);
        assertTrue(main.getTopFragment() instanceof BuyOrderFragmentMain);
        return ((Fragment) main.getTopFragment()).getView();
    }

    /** A good of the player market (tab 49), for a logged-in user. */
    private View openGood(String username, String title) throws Exception {
        tabs(MARKET);
        logIn(username, username.replace("player", "pass10"));
        tapText(main.findViewById(R.id.sliding_tab_layout), "账号市场");
        idle(2);
        RecyclerView list = find(main, XWTransactionFragment.class).getView().findViewById(R.id.xrecyclerview);
        waitForList(list, texts -> texts.contains(title));
        tapInList(list, title);
        idle(3);
        View detail = ((Fragment) main.getTopFragment()).getView();
        waitUntil("the good shown", () -> !text(detail, R.id.tv_good_price).isEmpty());
        return detail;
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
