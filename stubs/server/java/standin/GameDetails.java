// Stand-in for the app's backend: the main interface's game detail and its tabs (issue 18).
package standin;

import static standin.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the app's backend: a game's detail for the main interface (game/info: the market's
 * detail with its games alike, description blocks), its servers (game/server, opening times
 * counted from now) and activities (game/activity), from game_details.json.
 */
final class GameDetails {

    private final Store store;
    private final JsonObject data;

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
