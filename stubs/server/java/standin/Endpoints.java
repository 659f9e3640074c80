// Stand-in for the app's backend: the answers of the API paths it serves.
package standin;

import static standin.Store.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import security.CryptoUtils;

/**
 * Stand-in for the app's backend: the answer of each API path the app's start, its audit home
 * feed and its account screens call (network.ApiService / audit_xiaoguo.OYApiService paths),
 * computed from the request and the {@link Store}. Answers are shaped like BaseResponseVo: state
 * ("ok" on success), msg, data; a request the store refuses answers state "error" with its reason,
 * one that needs a login without a valid uid and token "no_login". Any other path answers state
 * "error" with a msg naming it.
 */
final class Endpoints {

    /** The legacy gateway; its calls name their "api" in the query or in the fields. */
    static final String GATEWAY = "/index.php/App/index";

    private static final Gson GSON = new Gson();

    private final Store store;
    private final Map<String, Function<AppRequest, JsonObject>> routes = new HashMap<>();

    Endpoints(Store store) {
        this.store = store;
        // the launcher (SplashRepository)
        routes.put("/market/init_one", this::templateInit);
        routes.put("/market/init_two", this::marketNames);
        routes.put("/advert/active", this::advertActive);
        routes.put("/index/init", request -> ok(store.mainSetting("menu")));
        routes.put("/index/splash_screen", request -> ok(store.mainSetting("splash")));
        routes.put("/index/init_more", request -> ok(store.mainSetting("init_more")));
        routes.put("/index/five_figure_control", request -> ok(store.mainSetting("five_figure_control")));
        routes.put("/refund/refund_games", this::refundGames);
        routes.put("/game/download_log", request -> ok(store.downloads.log(request)));
        // the audit home feed (OYMainRepository, AuditApiRepository)
        routes.put("/market/page", this::marketPage);
        routes.put("/market/game_list", this::marketGameList);
        routes.put("/auth/auth_auto_login", this::authAutoLogin);
        routes.put("/user/info", this::userInfo);
        // games (AopClassificationRepository)
        routes.put("/game/list", request -> ok(store.gameList(request.get("genre_ids"), request.get("kw"),
                request.get("order"), request.getInt("page", 1), request.getInt("pagecount", 12))));
        routes.put("/game/search_page", request -> ok(store.market.searchPage()));
        routes.put("/market/game_type_list", request -> ok(store.market.gameTypes(request.get("run_type"))));
        routes.put("/market_app/game_info", request -> ok(store.market.gameDetail(request.getInt("gameid", 0),
                store.loggedIn(request.getInt("uid", 0), request.get("token")))));
        routes.put("/game/benefit", request -> {
            JsonArray gifts = store.market.gifts(request.getInt("gameid", 0));
            store.welfare.markTaken(gifts, viewer(request));
            return ok(gifts);
        });
        // coupons and gift packs
        routes.put("/game/hall_option", request -> ok(store.welfare.genres()));
        routes.put("/customer/info", request -> ok(store.welfare.kefuInfo()));
        routes.put("/customer/question_list", request -> ok(store.welfare.questions(request.getInt("id", 0))));
        routes.put("/market_app/game_coupon_list", request -> ok(store.welfare.couponGames(request.getInt("genre_id", 0),
                request.getInt("page", 1))));
        routes.put("/game/coupon", request -> ok(store.welfare.gameCoupons(request.getInt("gameid", 0))));
        routes.put("/market_app/game_card_list", request -> ok(store.welfare.giftGames(request.getInt("page", 1))));
        routes.put("/user_assets/receive_benefit", request -> asUser(request, account ->
                store.welfare.takeGift(account, request.getInt("cardid", 0))));
        routes.put("/user_assets/rand_benefit", request -> asUser(request, account ->
                store.welfare.pickGift(account, request.getInt("cardid", 0))));
        routes.put("/user_assets/benefit", request -> asUser(request, account -> store.welfare.myGifts(account,
                request.getInt("page", 1), request.getInt("pagecount", 12))));
        routes.put("/user_assets/favorite", request -> asUser(request, account ->
                store.market.toggleFavourite(account, request.getInt("gameid", 0))));
        routes.put("/market_app/get_account", request -> asUser(request, account ->
                new JsonPrimitive(store.market.claimAccount(account))));
        routes.put("/market_app/get_account_xh", request -> asUser(request, account -> store.market.rent(account,
                request.getInt("gameid", 0), request.getInt("hire_hour", 0), request.getInt("pay_type", 0))));
        routes.put("/market_app/get_account_log", request -> asUser(request, account -> store.market.accountLog(
                account, request.getInt("log_type", 1), request.getInt("page", 1), request.getInt("pageCount", 12))));
        routes.put("/market/game_find", request -> ok(store.market.overseasGame(request.getInt("gameid", 0))));
        routes.put("/service/get_list", request -> ok(store.market.goods(request.getInt("gameid", 0),
                request.get("recharge_way"))));
        routes.put("/trade/order", request -> asUser(request, account -> "6".equals(request.get("good_type"))
                ? store.market.topUp(account, request.getInt("trade_id", 0), request.getInt("num", 0),
                        request.getInt("pay_type", 0), request.get("my_good_pic"), request.get("my_introduce"))
                : store.trading.orderItem(account, request.getInt("trade_id", 0), request.getInt("pay_type", 0))));
        routes.put("/user_assets/favorite_list", request -> asUser(request, account -> store.market.favouriteGames(
                account, request.getInt("page", 1), request.getInt("pagecount", 12))));
        // trade items and the player market (OYMainRepository, XWTransactionRepository, TransactionRepository)
        routes.put("/market/trade_list", request -> ok(store.trading.tradeList(request.getInt("gameid", 0),
                request.get("orderby"), request.getInt("page", 1), request.getInt("pagecount", 12))));
        routes.put("/market/trade_find", request -> ok(store.trading.tradeFind(request.getInt("trade_id", 0))));
        routes.put("/trade/goods_list", request -> ok(store.trading.goodsList(viewer(request), request.get("scene"),
                request.getInt("gameid", 0), request.get("orderby"), request.get("rm_gid"), request.getInt("page", 1),
                request.getInt("pagecount", 12))));
        routes.put("/trade/goods_info", request -> ok(store.trading.goodsInfo(viewer(request), request.getInt("gid", 0))));
        routes.put("/trade/collect", request -> said(request, account -> store.trading.collect(account, request.getInt("gid", 0))));
        routes.put("/trade/bargain", request -> said(request, account ->
                store.trading.bargain(account, request.getInt("gid", 0), request.get("goods_price"))));
        routes.put("/trade/purchase", request -> asUser(request, account ->
                store.trading.purchase(account, request.getInt("gid", 0), request.getInt("pay_type", 0))));
        routes.put("/trade/goods_off", request -> said(request, account -> store.trading.takeOff(account, request.getInt("gid", 0))));
        routes.put("/trade/price_adjustment", request -> said(request, account ->
                store.trading.changePrice(account, request.getInt("gid", 0), request.get("goods_price"))));
        routes.put("/trade/config", request -> asUser(request, account -> store.trading.sellConfig()));
        routes.put("/trade/xh_list", request -> asUser(request, account -> store.trading.subAccounts(account)));
        routes.put("/trade/get_code", request -> said(request, account -> {
            store.sendCodeToAccount(str(account, "username"));
            return "验证码已发送";
        }));
        routes.put("/trade/goods_add", request -> said(request, account ->
                store.trading.sell(account, request.fields, request.files)));
        routes.put("/trade/order_list", request -> asUser(request, account -> store.market.topUpOrders(account)));
        routes.put("/market/vf_news_list", request -> ok(store.market.news(request.getInt("page", 1))));
        routes.put("/market/news_list", request -> ok(store.market.news(request.getInt("page", 1))));
        // accounts (AuditLoginRepository, OYBindPhoneRepository, OYModifyPasswordRepository,
        // AccountRepository, AopCommunityRepository)
        routes.put("/auth/password_login", request -> ok(store.passwordLogin(request.get("user_ident"), request.get("password"))));
        routes.put("/auth/username_register", this::usernameRegister);
        routes.put("/auth/get_code", request -> sent(() -> store.sendCode(request.get("mobile"), false)));
        routes.put("/user/get_code", request -> sent(request.fields.containsKey("account")
                ? () -> store.sendCodeToAccount(request.get("account"))
                : () -> store.sendCode(request.get("mobile"), true)));
        routes.put("/auth/modify_password", request -> {
            store.resetPassword(request.get("mobile"), request.get("code"), request.get("password"));
            return ok(null);
        });
        routes.put("/user/bind_mobile", request -> change(request, account ->
                store.bindMobile(account, request.get("mobile"), request.get("code"))));
        routes.put("/user/unbind_mobile", request -> change(request, account ->
                store.unbindMobile(account, request.get("mobile"), request.get("code"))));
        routes.put("/user/modify_password", request -> change(request, account -> {
            if (request.fields.containsKey("code")) { // the main interface: the code sent to the bound phone
                store.checkPassword(account, request.get("old_password"));
                store.useAccountCode(account, request.get("code"));
            }
            store.modifyPassword(account, request.get("old_password"), request.get("new_password"),
                    request.fields.containsKey("code") ? request.get("new_password") : request.get("confirm_password"));
        }));
        routes.put("/user/cert_add", request -> change(request, account ->
                store.certify(account, request.get("real_name"), request.get("id_card"))));
        routes.put("/user/can_destory", request -> change(request, account -> { }));
        routes.put("/user/destory", request -> change(request, account -> store.cancel(account, request.get("code"))));
        routes.put("/user/change_icon", request -> change(request, account ->
                store.changeIcon(account, request.files.get("upload_user_icon"))));
        // the main interface
        routes.put("/index/home_page", request -> {
            if (request.fields.containsKey("token") && viewer(request) == null) {
                return noLogin(); // the login the app sent has expired
            }
            JsonElement sections = store.mainSite.homePage(request.get("page_id"));
            return sections == null ? error("页面不存在 (no home page " + request.get("page_id") + ")") : ok(sections);
        });
        routes.put("/pop/init", request -> ok(store.mainSetting("pops")));
        // the user centre
        routes.put("/user/game_track", request -> asUser(request, account -> store.userCentre.played(account, true)));
        routes.put("/game/launched_list", request -> asUser(request, account -> store.userCentre.played(account, false)));
        routes.put("/user/game_reserve", request -> asUser(request, account -> store.userCentre.reservations(account,
                request.getInt("page", 1))));
        routes.put("/game/reserve", request -> asUser(request, account -> store.userCentre.reserve(account,
                request.getInt("gameid", 0))));
        routes.put("/message/list", request -> asUser(request, account -> store.userCentre.messages(request.getInt("page", 1))));
        routes.put("/message/interaction", request -> asUser(request, account -> store.userCentre.interactions(account,
                request.getInt("page", 1), request.getInt("pagecount", 12))));
        routes.put("/message/red_tip", request -> asUser(request, account -> store.userCentre.redTips(account,
                request.getInt("message_max", 0), request.getInt("interaction_max", 0))));
        routes.put("/comment/info", request -> said(request, account -> request.fields.containsKey("cid")
                ? store.userCentre.original("cid", request.get("cid")) : store.userCentre.original("qid", request.get("qid"))));
        routes.put("/index/config", request -> ok(store.userCentre.indexConfig()));
        routes.put("/transfer/submit", request -> asUser(request, account -> store.userCentre.transfer(account,
                request.get("from_account"), request.get("to_account"), request.get("trans_amount"), request.get("trans_pwd"),
                request.get("trans_desc"))));
        routes.put("/transfer/page", request -> asUser(request, account -> store.userCentre.transfers(account, false,
                request.getInt("page", 1), request.getInt("pagecount", 10))));
        routes.put("/transfer/records", request -> asUser(request, account -> store.userCentre.transfers(account, true,
                request.getInt("page", 1), request.getInt("pagecount", 10))));
        routes.put("/transfer/detail", request -> asUser(request, account -> store.userCentre.transfer(account,
                request.getInt("order_id", 0))));
        routes.put("/transfer/by_code", request -> asUser(request, account -> store.userCentre.receiverInfo(request.get("transfer_code"))));
        routes.put("/transfer/by_name", request -> asUser(request, account -> store.userCentre.receiverInfo(request.get("to_username"))));
        store.membership.addRoutes(routes);
        Function<AppRequest, JsonObject> memberCoupon = routes.get("/user_assets/receive_coupon");
        store.gameDetails.addRoutes(routes);
        Function<AppRequest, JsonObject> gameCoupon = routes.get("/user_assets/receive_coupon");
        // one path for both: a member coupon of the VIP centre, else a game's coupon
        routes.put("/user_assets/receive_coupon", request -> (store.membership.isMemberCoupon(request.getInt("coupon_id", 0))
                ? memberCoupon : gameCoupon).apply(request));
        new GameLists(store).register(routes);
        routes.put("/index/game_list", request -> {
            JsonArray modules = store.mainSite.mainPage();
            return modules == null ? error("页面不存在 (no main page)") : ok(modules);
        });
        // the cloud hang-up (CloudGameRepository)
        routes.put("/cloud_volcengine/getlist", request -> asUser(request, store.cloud::machines));
        routes.put("/cloud_volcengine/faq", request -> ok(store.cloud.faq()));
        routes.put("/cloud_volcengine/get_cloud_key", request -> asUser(request, account -> store.cloud.token(account, request.get("gid"))));
        routes.put("/cloud_volcengine/cloud_start", request -> said(request, account ->
                store.cloud.start(account, request.get("gid"), request.get("gameid"), request.get("reserved_id"))));
        routes.put("/cloud_volcengine/outof", request -> said(request, account -> store.cloud.offline(account, request.get("gid"))));
        // recycling sub-accounts (RecycleRepository)
        routes.put("/recycle/xh_list", request -> asUser(request, store.recycle::subAccounts));
        routes.put("/recycle/coupon_list", request -> asUser(request, account -> store.recycle.coupons(account, request.get("xh_username"))));
        routes.put("/recycle/get_code", request -> said(request, account -> {
            store.sendCodeToAccount(str(account, "username"));
            return "验证码已发送";
        }));
        routes.put("/recycle/record_add", request -> said(request, account -> store.recycle.recycle(account,
                request.get("xh_username"), request.getInt("coupon_id", 0), request.get("code"))));
        routes.put("/recycle/record_list", request -> asUser(request, account -> store.recycle.records(account,
                request.getInt("page", 1), request.getInt("pagecount", 12))));
        routes.put("/recycle/cancel", request -> said(request, account -> store.recycle.revoke(account, request.get("xh_username"))));
    }

    JsonObject answer(AppRequest request) {
        String path = request.path;
        if (GATEWAY.equals(path)) {
            String api = request.query.containsKey("api") ? request.query.get("api") : request.get("api");
            if ("mobile_register".equals(api)) {
                return mobileRegister(request);
            }
            if ("market_kefu".equals(api)) {
                return ok(store.welfare.contacts());
            }
            return error("stand-in server has no api \"" + api + "\" on " + GATEWAY);
        }
        Function<AppRequest, JsonObject> route = routes.get(path);
        if (route == null) {
            return error("stand-in server has no endpoint " + path);
        }
        try {
            return route.apply(request);
        } catch (Store.Refused e) {
            return error(e.getMessage());
        }
    }

    /** 手机注册: the code sent to the phone, then an account named by the phone, logged in. */
    private JsonObject mobileRegister(AppRequest request) {
        String mobile = request.get("mobile");
        try {
            store.useNewPhoneCode(mobile, request.get("code"));
            return ok(store.register(mobile, mobile, request.get("password")));
        } catch (Store.Refused e) {
            return error(e.getMessage());
        }
    }

    private static JsonObject sent(Runnable send) {
        send.run();
        JsonObject answer = ok(null);
        answer.addProperty("msg", "验证码已发送");
        return answer;
    }

    /**
     * The answer for the logged-in user (uid and token of the request), whose data the function
     * gives (null: none); "no_login" without a valid login.
     */
    private JsonObject asUser(AppRequest request, Function<JsonObject, JsonElement> answer) {
        JsonObject account = store.loggedIn(request.getInt("uid", 0), request.get("token"));
        return account == null ? noLogin() : ok(answer.apply(account));
    }

    /** The logged-in user of the request, or null (a visitor). */
    private JsonObject viewer(AppRequest request) {
        return store.loggedIn(request.getInt("uid", 0), request.get("token"));
    }

    /** Runs a change of the logged-in user whose result is the answer's msg. */
    private JsonObject said(AppRequest request, Function<JsonObject, String> change) {
        JsonObject account = viewer(request);
        if (account == null) {
            return noLogin();
        }
        JsonObject answer = ok(null);
        answer.addProperty("msg", change.apply(account));
        return answer;
    }

    /** Runs a change of the logged-in user; "no_login" without a valid login. */
    private JsonObject change(AppRequest request, java.util.function.Consumer<JsonObject> change) {
        return asUser(request, account -> {
            change.accept(account);
            return null;
        });
    }

    /**
     * 用户名注册; from a logged-in user (whose user name the request carries) it gives the free
     * account the user was handed its password (领号).
     */
    private JsonObject usernameRegister(AppRequest request) {
        JsonObject account = store.loggedIn(request.getInt("uid", 0), request.get("token"));
        if (account != null && store.market.completeClaim(account, request.get("password"))) {
            return ok(null);
        }
        return ok(store.register(request.get("username"), null, request.get("password")));
    }

    /** 模板初始化: the template's DataBean as JSON, AES-encrypted and Base64-encoded. */
    private JsonObject templateInit(AppRequest request) {
        return ok(new JsonPrimitive(CryptoUtils.encrypt(GSON.toJson(store.templateData()))));
    }

    /**
     * 市场黑名单, and 上报市场 when the call names a market app (packagename / app_name): the
     * reported name joins the name list.
     */
    private JsonObject marketNames(AppRequest request) {
        if (request.fields.containsKey("packagename") || request.fields.containsKey("app_name")) {
            store.reportMarket(request.get("app_name"));
        }
        return ok(store.marketBlacklist());
    }

    /** 广告激活上报: the device is counted as activated once. */
    private JsonObject advertActive(AppRequest request) {
        boolean first = store.activate(request.fields);
        JsonObject answer = ok(null);
        answer.addProperty("msg", first ? "激活成功" : "已激活");
        return answer;
    }

    private JsonObject refundGames(AppRequest request) {
        JsonObject data = new JsonObject();
        data.add("ids", store.refundGameIds());
        return ok(data);
    }

    /** The modules of page page_id. */
    private JsonObject marketPage(AppRequest request) {
        String pageId = request.get("page_id");
        JsonObject page = store.page(pageId);
        if (page == null) {
            return error("页面不存在 (no page " + pageId + ")");
        }
        return ok(page);
    }

    /** The games of game type typeid (0 or none: all games); run_type 3: the overseas ones. */
    private JsonObject marketGameList(AppRequest request) {
        return ok(store.marketGames(request.getInt("typeid", 0), request.get("run_type")));
    }

    /** Signs in again with the uid and auth a former login stored; answers a fresh token. */
    private JsonObject authAutoLogin(AppRequest request) {
        JsonObject user = store.autoLogin(request.getInt("uid", 0), request.get("auth"));
        if (user == null) {
            return error("自动登录失败，请重新登录");
        }
        return ok(user);
    }

    /** The user's info for a uid and the token of its login; state "no_login" when it is not valid. */
    private JsonObject userInfo(AppRequest request) {
        JsonObject user = store.userInfo(request.getInt("uid", 0), request.get("token"));
        return user == null ? noLogin() : ok(user);
    }

    static JsonObject noLogin() {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "no_login");
        answer.addProperty("msg", "登录已失效，请重新登录");
        return answer;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "ok");
        answer.addProperty("msg", "");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "error");
        answer.addProperty("msg", msg);
        return answer;
    }
}
