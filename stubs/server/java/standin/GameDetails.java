// Stand-in for the app's backend: the main interface's game detail and its tabs (issue 18).
package standin;

import static standin.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the app's backend: a game's detail for the main interface (game/info: the market's
 * detail with its games alike, description blocks), its servers (game/server, opening times
 * counted from now) and activities (game/activity), and the user's refunds of the refundable games
 * (refund/detail, refund/refund: once per game paid for), from game_details.json.
 */
final class GameDetails {

    private final Store store;
    private final JsonObject data;
    /** "uid:gameid" of each refund applied for. */
    private final Set<String> refunded = new HashSet<>();

    GameDetails(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
    }

    /** Puts this part's paths among the server's routes. */
    void addRoutes(Map<String, Function<AppRequest, JsonObject>> routes) {
        routes.put("/game/info", request -> Endpoints.ok(info(request.getInt("gameid", 0),
                store.loggedIn(request.getInt("uid", 0), request.get("token")))));
        routes.put("/game/server", request -> Endpoints.ok(servers(request.getInt("gameid", 0))));
        routes.put("/game/activity", request -> Endpoints.ok(listOf("activities", request.getInt("gameid", 0))));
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

    /** The refundable games (catalogue "refund": true), what the user paid and the refund's state. */
    private JsonObject refunds(JsonObject account) {
        synchronized (store) {
            JsonObject paid = data.getAsJsonObject("refund_paid");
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
            JsonObject paid = data.getAsJsonObject("refund_paid");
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
