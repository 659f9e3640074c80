// Stand-in for the app's backend: the main interface's game lists.
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Stand-in for the app's backend: the game library's lists by game type, genre and page, the
 * rankings in the order asked, the H5 games, the new-game selection and the reservations of each
 * user, computed from the catalogue's games and game_lists.json.
 */
final class GameLists {

    private final Store store;
    private final JsonObject lists;
    /** The games each user (uid) has reserved. */
    private final Map<Integer, Set<Integer>> reserved = new HashMap<>();

    GameLists(Store store) {
        this.store = store;
        try {
            lists = Store.read(store.dataDir, "game_lists.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<AppRequest, JsonObject>> routes) {
        Function<AppRequest, JsonObject> byKeyword = routes.get("/game/list");
        routes.put("/game/list", request -> request.fields.containsKey("game_type")
                ? Endpoints.ok(typeList(request.get("game_type"), request.getInt("genre_ids", 0),
                        request.getInt("page", 1), request.getInt("pagecount", 10)))
                : byKeyword.apply(request));
        routes.put("/game/ranking", request -> Endpoints.ok(ranking(request.get("type"), viewer(request))));
        routes.put("/game/reserve", this::reserve);
        routes.put("/game/h5_list", request -> Endpoints.ok(h5Games()));
        routes.put("/game/selection_list", request -> Endpoints.ok(selection()));
    }

    /** A page of the games of a game type, of one genre (type_id) when one is asked. */
    private synchronized JsonArray typeList(String gameType, int genre, int page, int pageCount) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject game : games(lists.getAsJsonObject("types").getAsJsonArray(gameType))) {
            if (genre == 0 || id(game, "type_id") == genre) {
                found.add(game);
            }
        }
        JsonArray page1 = new JsonArray();
        for (int i = Math.max(0, (page - 1) * pageCount); i < Math.min(found.size(), page * pageCount); i++) {
            JsonObject item = store.gameInfo(found.get(i));
            item.addProperty("game_type", Integer.parseInt(gameType));
            page1.add(item);
        }
        return page1;
    }

    /** The ranking of a tab (none: hot), with the tabs; the reserve tab's games carry their reservation. */
    private synchronized JsonObject ranking(String type, JsonObject viewer) {
        if (type == null || type.isEmpty()) {
            type = "hot";
        }
        List<JsonObject> ranked;
        switch (type) {
            case "new":
                ranked = games(lists.getAsJsonArray("new"));
                break;
            case "discount":
                ranked = new ArrayList<>(store.games.values());
                ranked.sort(Comparator.comparingDouble(game -> game.get("discount").getAsDouble()));
                break;
            case "reserve":
                ranked = new ArrayList<>();
                for (JsonElement coming : lists.getAsJsonArray("reserve")) {
                    ranked.add(store.games.get(id(coming.getAsJsonObject(), "gameid")));
                }
                break;
            default:
                type = "hot";
                ranked = store.market.hotGames();
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject item = store.gameInfo(ranked.get(i));
            if ("reserve".equals(type)) {
                JsonObject appointment = lists.getAsJsonArray("reserve").get(i).getAsJsonObject().deepCopy();
                appointment.addProperty("gamename", str(ranked.get(i), "name"));
                appointment.addProperty("gameicon", store.imageUrl("game" + id(ranked.get(i))));
                appointment.addProperty("is_reserve", viewer != null
                        && reservedBy(viewer).contains(id(ranked.get(i))) ? 1 : 0);
                item.add("gameAppointmentVo", appointment);
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.add("tabs", lists.getAsJsonArray("rank_tabs").deepCopy());
        data.add("ranking", lists.getAsJsonArray("rank_tabs").deepCopy());
        data.add("list", list);
        return data;
    }

    /** Reserves a game coming online for the user, or cancels the reservation made before. */
    private synchronized JsonObject reserve(AppRequest request) {
        JsonObject account = viewer(request);
        if (account == null) {
            return Endpoints.noLogin();
        }
        int gameId = request.getInt("gameid", 0);
        boolean coming = false;
        for (JsonElement game : lists.getAsJsonArray("reserve")) {
            coming |= id(game.getAsJsonObject(), "gameid") == gameId;
        }
        if (!coming) {
            return Endpoints.error("该游戏不可预约");
        }
        JsonObject op = new JsonObject();
        boolean reserve = reservedBy(account).add(gameId);
        if (!reserve) {
            reservedBy(account).remove(gameId);
        }
        op.addProperty("op", reserve ? "reserve" : "cancel");
        JsonObject answer = Endpoints.ok(op);
        answer.addProperty("msg", reserve ? "预约成功，游戏上线时将提醒你" : "已取消预约");
        return answer;
    }

    /** The H5 games: the newest first, and the most played first. */
    private synchronized JsonObject h5Games() {
        List<JsonObject> h5 = games(lists.getAsJsonObject("types").getAsJsonArray("3"));
        JsonObject data = new JsonObject();
        data.add("cover", new JsonArray());
        h5.sort(Comparator.comparingInt((JsonObject game) -> id(game)).reversed());
        data.add("new_list", infos(h5));
        h5.sort(Comparator.comparingInt((JsonObject game) -> id(game, "play_count")).reversed());
        data.add("selection_list", infos(h5));
        return data;
    }

    /** The new-game selection with each game's launch time, its first game the cover that opens it. */
    private synchronized JsonObject selection() {
        List<JsonObject> selected = games(lists.getAsJsonArray("selection"));
        JsonObject cover = new JsonObject();
        cover.addProperty("pic", store.imageUrl("game" + id(selected.get(0)) + "_cover"));
        cover.addProperty("page_type", "gameinfo");
        JsonObject param = new JsonObject();
        param.addProperty("gameid", id(selected.get(0)));
        cover.add("param", param);
        JsonArray list = infos(selected);
        for (JsonElement game : list) {
            game.getAsJsonObject().addProperty("online_time", System.currentTimeMillis() / 1000 - lists.getAsJsonObject("launched")
                    .get(str(game.getAsJsonObject(), "gameid")).getAsLong() * 86400);
        }
        JsonObject data = new JsonObject();
        data.add("cover", cover);
        data.add("list", list);
        return data;
    }

    private List<JsonObject> games(JsonArray ids) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement gameId : ids == null ? new JsonArray() : ids) {
            games.add(store.games.get(gameId.getAsInt()));
        }
        return games;
    }

    private JsonArray infos(List<JsonObject> games) {
        JsonArray infos = new JsonArray();
        for (JsonObject game : games) {
            infos.add(store.gameInfo(game));
        }
        return infos;
    }

    private Set<Integer> reservedBy(JsonObject account) {
        return reserved.computeIfAbsent(id(account, "uid"), uid -> new HashSet<>());
    }

    private JsonObject viewer(AppRequest request) {
        return store.loggedIn(request.getInt("uid", 0), request.get("token"));
    }
}
