// Stand-in for the app's backend: the main interface's game detail and its tabs.
package standin;

import static standin.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the app's backend: a game's detail for the main interface (game/info: the market's
 * detail with its games alike, description blocks), its servers (game/server, opening times
 * counted from now) and activities (game/activity), the user's gift codes for "my gifts"
 * (user_assets/gift_card_list, as user_assets/benefit answers them), a game's coupons and the
 * users' claims of the catalogue's coupons (game/coupon_list, user_assets/receive_coupon: once per
 * user, off the coupon's stock), and the user's refunds of the refundable games
 * (refund/detail, refund/refund: once per game the user paid for), from game_details.json.
 */
final class GameDetails {

    private final Store store;
    private final JsonObject data;
    /** "uid:gameid" of each refund applied for. */
    private final Set<String> refunded = new HashSet<>();

    /** The catalogue's coupons by id, their stock (total_count) counted off as users claim them. */
    private final Map<Integer, JsonObject> coupons = new HashMap<>();
    /** "uid:coupon id" of each coupon claimed. */
    private final Set<String> claims = new HashSet<>();

    GameDetails(Store store, JsonObject data, JsonObject catalogue) {
        this.store = store;
        this.data = data;
        for (JsonElement coupon : catalogue.getAsJsonArray("coupons")) {
            coupons.put(id(coupon.getAsJsonObject()), coupon.getAsJsonObject().deepCopy());
        }
    }

    /** Puts this part's paths among the server's routes. */
    void addRoutes(Map<String, Function<AppRequest, JsonObject>> routes) {
        routes.put("/game/info", request -> Endpoints.ok(info(request.getInt("gameid", 0),
                store.loggedIn(request.getInt("uid", 0), request.get("token")))));
        routes.put("/game/server", request -> Endpoints.ok(servers(request.getInt("gameid", 0))));
        routes.put("/game/activity", request -> Endpoints.ok(listOf("activities", request.getInt("gameid", 0))));
        routes.put("/user_assets/gift_card_list", routes.get("/user_assets/benefit"));
        routes.put("/game/coupon_list", request -> Endpoints.ok(gameCoupons(request.getInt("gameid", 0),
                store.loggedIn(request.getInt("uid", 0), request.get("token")))));
        routes.put("/user_assets/receive_coupon", request -> asUser(request, account ->
                claimCoupon(account, request.getInt("coupon_id", 0))));
        routes.put("/refund/detail", request -> asUser(request, this::refunds));
        routes.put("/refund/refund", request -> asUser(request, account -> refund(account, request.getInt("gameid", 0))));
    }

    /** The answer for the logged-in user of the request; "no_login" without a valid login. */
    private JsonObject asUser(AppRequest request, Function<JsonObject, JsonObject> answer) {
        JsonObject account = store.loggedIn(request.getInt("uid", 0), request.get("token"));
        if (account == null) {
            return Endpoints.noLogin();
        }
        try {
            return answer.apply(account);
        } catch (Store.Refused e) {
            return Endpoints.error(e.getMessage());
        }
    }

    /**
     * A game's coupons (GameCouponListVo): status 1 to claim, 10 claimed by the viewer, -1 none
     * left.
     */
    private JsonArray gameCoupons(int gameId, JsonObject viewer) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (JsonObject coupon : coupons.values()) {
                if (id(coupon, "game_id") != gameId) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("coupon_id", id(coupon));
                row.addProperty("amount", String.valueOf(coupon.get("amount").getAsInt()));
                row.addProperty("use_cdt", Store.str(coupon, "condition"));
                row.addProperty("range", "仅限" + Store.str(store.games.get(gameId), "name") + "使用");
                row.addProperty("expiry", "领取后" + id(coupon, "expiry_days") + "天内有效");
                row.addProperty("status", viewer != null && claims.contains(id(viewer, "uid") + ":" + id(coupon)) ? 10
                        : id(coupon, "total_count") > 0 ? 1 : -1);
                list.add(row);
            }
            return list;
        }
    }

    /** The user claims a coupon: once each, off its stock. */
    private JsonObject claimCoupon(JsonObject account, int couponId) {
        synchronized (store) {
            JsonObject coupon = coupons.get(couponId);
            if (coupon == null) {
                throw new Store.Refused("代金券不存在");
            }
            if (id(coupon, "total_count") <= 0) {
                throw new Store.Refused("代金券已领完");
            }
            if (!claims.add(id(account, "uid") + ":" + couponId)) {
                throw new Store.Refused("已经领过了");
            }
            coupon.addProperty("total_count", id(coupon, "total_count") - 1);
            JsonObject answer = Endpoints.ok(null);
            answer.addProperty("msg", "领取成功");
            return answer;
        }
    }

    /** The refundable games (catalogue "refund": true), what the user paid and the refund's state. */
    private JsonObject refunds(JsonObject account) {
        synchronized (store) {
            JsonObject paid = paid(account);
            JsonArray list = new JsonArray();
            for (JsonElement gameId : store.refundGameIds()) {
                JsonObject row = new JsonObject();
                row.addProperty("gameid", gameId.getAsInt());
                row.addProperty("gamename", Store.str(store.games.get(gameId.getAsInt()), "name"));
                row.addProperty("pay_total", paid.has(gameId.getAsString()) ? paid.get(gameId.getAsString()).getAsString() : "0");
                row.addProperty("refund_status", refunded.contains(id(account, "uid") + ":" + gameId) ? "审核中" : "");
                list.add(row);
            }
            return Endpoints.ok(list);
        }
    }

    /** Applies for the refund of a game the user paid for: once per game. */
    private JsonObject refund(JsonObject account, int gameId) {
        synchronized (store) {
            JsonObject paid = paid(account);
            if (!store.refundGameIds().contains(new com.google.gson.JsonPrimitive(gameId))) {
                throw new Store.Refused("该游戏不支持退款");
            }
            if (!paid.has(String.valueOf(gameId))) {
                throw new Store.Refused("没有可退款的充值");
            }
            if (!refunded.add(id(account, "uid") + ":" + gameId)) {
                throw new Store.Refused("已申请过退款，请等待审核");
            }
            JsonObject answer = Endpoints.ok(null);
            answer.addProperty("msg", "退款申请已提交");
            return answer;
        }
    }

    /** What the user paid for each refundable game (game id: yuan); nothing for a user the data does not name. */
    private JsonObject paid(JsonObject account) {
        JsonObject byUser = data.getAsJsonObject("refund_paid");
        String uid = String.valueOf(id(account, "uid"));
        return byUser.has(uid) ? byUser.getAsJsonObject(uid) : new JsonObject();
    }

    /** GameInfoVo, GameDesVo and GameLikeListVo in one: the market's detail of the game. */
    private JsonObject info(int gameId, JsonObject viewer) {
        synchronized (store) {
            JsonObject info = store.market.gameDetail(gameId, viewer);
            info.add("like_game_list", info.get("like_list"));
            boolean shared = false;
            for (JsonElement id : data.getAsJsonArray("data_exchange")) {
                shared |= id.getAsInt() == gameId;
            }
            info.addProperty("data_exchange", shared ? "1" : "2");
            return info;
        }
    }

    /** The game's servers, each opening at its begin hours from now (in seconds). */
    private JsonArray servers(int gameId) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement entry : listOf("servers", gameId)) {
            JsonObject server = entry.getAsJsonObject().deepCopy();
            server.addProperty("begintime", now + server.remove("begin").getAsLong() * 3600);
            list.add(server);
        }
        return list;
    }

    private JsonArray listOf(String part, int gameId) {
        JsonObject byGame = data.getAsJsonObject(part);
        return byGame.has(String.valueOf(gameId)) ? byGame.getAsJsonArray(String.valueOf(gameId)) : new JsonArray();
    }
}
