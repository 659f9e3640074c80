// Stand-in for the app's backend: the game market (details, favourites, claimed and rented
// accounts, overseas top-ups, the search page and the news lists).
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend: the market answers, computed from catalogue.json and the
 * accounts of the {@link Store}, under the store's lock. Orders are never paid: the pay URL of an
 * order is a page of the server's own that says it is unpaid (a billing stand-in), so a rented
 * account's login stays hidden and its time does not run.
 */
final class Market {

    private final Store store;
    private final Map<Integer, JsonArray> gifts = new HashMap<>();
    private final List<String> claimPool = new ArrayList<>();
    /** Uid -> the free account handed to it and not yet given a password. */
    private final Map<Integer, String> pendingClaims = new HashMap<>();
    /** Game id -> its overseas top-up ways. */
    private final Map<Integer, JsonArray> overseas = new LinkedHashMap<>();
    private final JsonObject search;
    /**
     * Rentals, overseas top-ups and trade orders, oldest first; status 0: unpaid (no order is ever
     * paid).
     */
    final List<JsonObject> orders = new ArrayList<>();

    Market(Store store, JsonObject catalogue) {
        this.store = store;
        for (JsonElement gift : catalogue.getAsJsonArray("gifts")) {
            gifts.computeIfAbsent(id(gift.getAsJsonObject(), "game_id"), g -> new JsonArray()).add(gift);
        }
        for (JsonElement name : catalogue.getAsJsonArray("claim_accounts")) {
            claimPool.add(name.getAsString());
        }
        for (JsonElement game : catalogue.getAsJsonArray("overseas")) {
            overseas.put(id(game.getAsJsonObject(), "game_id"), game.getAsJsonObject().getAsJsonArray("recharge_ways"));
        }
        search = catalogue.getAsJsonObject("search");
    }

    /** The game types (MainGameType): all, or for run_type 3 those of the overseas games. */
    JsonArray gameTypes(String runType) {
        synchronized (store) {
            JsonArray types = new JsonArray();
            for (JsonObject type : store.gameTypes.values()) {
                boolean shown = !"3".equals(runType);
                for (int gameId : overseas.keySet()) {
                    shown |= id(store.games.get(gameId), "type_id") == id(type);
                }
                if (shown) {
                    JsonObject item = new JsonObject();
                    item.addProperty("typeid", id(type));
                    item.addProperty("game_type", str(type, "name"));
                    types.add(item);
                }
            }
            return types;
        }
    }

    /** The overseas games' ids. */
    java.util.Set<Integer> overseasGames() {
        return overseas.keySet();
    }

    /**
     * A game's detail (GameInfoVo and XGGameInfoVo): genres, description, welfare, screenshots,
     * video, hourly rent price, the user's favourite and games alike.
     */
    JsonObject gameDetail(int gameId, JsonObject account) {
        synchronized (store) {
            JsonObject game = game(gameId);
            JsonObject info = store.gameInfo(game);
            info.addProperty("gameid", gameId);
            info.addProperty("allGamename", str(game, "name"));
            JsonArray genres = new JsonArray();
            JsonObject genre = new JsonObject();
            genre.addProperty("name", str(store.gameTypes.get(id(game, "type_id")), "name"));
            genres.add(genre);
            info.add("genre_data", genres);
            info.addProperty("benefit_content", str(game, "benefit"));
            info.addProperty("discount", str(game, "discount"));
            info.addProperty("need_rmb", game.get("rent_price").getAsDouble());
            JsonArray screenshots = new JsonArray();
            screenshots.add(store.imageUrl("game" + gameId + "_cover"));
            info.add("screenshot", screenshots);
            info.addProperty("video_url", "");
            info.addProperty("video_pic", "");
            for (JsonObject video : store.videos.values()) {
                if (id(video, "game_id") == gameId) {
                    info.addProperty("video_url", store.baseUrl + "/video/" + id(video) + ".wav");
                    info.addProperty("video_pic", store.imageUrl("video" + id(video)));
                }
            }
            info.addProperty("is_favorite", account != null && favourites(account).contains(new com.google.gson.JsonPrimitive(gameId)));
            JsonArray alike = new JsonArray();
            for (JsonObject other : store.games.values()) {
                if (id(other) != gameId && id(other, "type_id") == id(game, "type_id")) {
                    alike.add(store.gameInfo(other));
                }
            }
            info.add("like_list", alike);
            return info;
        }
    }

    /** The gift packs of a game (GameGiftVo). */
    JsonArray gifts(int gameId) {
        synchronized (store) {
            game(gameId);
            JsonArray list = new JsonArray();
            for (JsonElement entry : gifts.getOrDefault(gameId, new JsonArray())) {
                JsonObject gift = entry.getAsJsonObject().deepCopy();
                gift.addProperty("gameid", gameId);
                gift.addProperty("card_type", 1);
                // the screens read either spelling
                gift.addProperty("id", String.valueOf(id(gift)));
                gift.addProperty("cardid", String.valueOf(id(gift)));
                gift.addProperty("cardname", str(gift, "card_name"));
                gift.addProperty("cardcontent", str(gift, "card_content"));
                gift.addProperty("cardkucun", str(gift, "card_stock"));
                gift.addProperty("cardusage", str(gift, "card_usage"));
                gift.addProperty("cardcountall", str(gift, "card_total"));
                list.add(gift);
            }
            return list;
        }
    }

    /** Adds the game to the user's favourites or takes it out: the action done. */
    JsonObject toggleFavourite(JsonObject account, int gameId) {
        synchronized (store) {
            game(gameId);
            JsonArray favourites = favourites(account);
            com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(gameId);
            JsonObject done = new JsonObject();
            done.addProperty("action", favourites.remove(id) ? "cancel" : "favorite");
            if ("favorite".equals(done.get("action").getAsString())) {
                favourites.add(id);
            }
            return done;
        }
    }

    /** A page of the user's favourite games, in the order they were added. */
    JsonArray favouriteGames(JsonObject account, int page, int pageCount) {
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement gameId : favourites(account)) {
                JsonObject game = store.games.get(gameId.getAsInt());
                if (game != null) {
                    JsonObject row = store.gameInfo(game);
                    row.addProperty("is_first", 0);
                    rows.add(row);
                }
            }
            return page(rows, page, pageCount);
        }
    }

    /** Hands the user a free account of the pool (the same one until it is given a password). */
    String claimAccount(JsonObject account) {
        synchronized (store) {
            int uid = id(account, "uid");
            if (!pendingClaims.containsKey(uid)) {
                if (claimPool.isEmpty()) {
                    throw new Store.Refused("账号已领完，请明天再来");
                }
                pendingClaims.put(uid, claimPool.remove(0));
            }
            return pendingClaims.get(uid);
        }
    }

    /**
     * Gives the account the user was handed its password (6 to 18 characters): it joins the
     * user's claims. False when the user holds no handed-out account.
     */
    boolean completeClaim(JsonObject account, String password) {
        synchronized (store) {
            String claimed = pendingClaims.get(id(account, "uid"));
            if (claimed == null) {
                return false;
            }
            if (password == null || password.length() < 6 || password.length() > 18) {
                throw new Store.Refused("密码长度为6-18位");
            }
            pendingClaims.remove(id(account, "uid"));
            JsonObject claim = new JsonObject();
            claim.addProperty("username", claimed);
            claim.addProperty("password", password);
            account.getAsJsonArray("claims").add(claim);
            return true;
        }
    }

    /** A rental of the game for hire_hour hours, unpaid: the pay URL (PayInfoVo). */
    JsonObject rent(JsonObject account, int gameId, int hours, int payType) {
        synchronized (store) {
            JsonObject game = game(gameId);
            if (hours < 1 || hours > 10) {
                throw new Store.Refused("租赁时长不正确");
            }
            JsonObject order = newOrder(account, "rent", payType);
            order.addProperty("gameid", gameId);
            order.addProperty("hire_hour", hours);
            order.addProperty("price", game.get("rent_price").getAsDouble() * hours);
            return payInfo(order);
        }
    }

    /**
     * A page of the user's accounts (OYRentItemVo): log type 1 the claimed accounts and the
     * rentals, newest first; log type 2 the ended rentals (none: no rental is paid and runs).
     */
    JsonArray accountLog(JsonObject account, int logType, int page, int pageCount) {
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            if (logType == 1) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    JsonObject order = orders.get(i);
                    if (isMine(order, account) && "rent".equals(str(order, "kind"))) {
                        JsonObject game = game(id(order, "gameid"));
                        rows.add(rentRow(game, "", "", String.format(Locale.US, "%.2f", order.get("price").getAsDouble()),
                                str(order, "hire_hour")));
                    }
                }
                for (JsonElement claim : account.getAsJsonArray("claims")) {
                    rows.add(rentRow(null, str(claim.getAsJsonObject(), "username"),
                            str(claim.getAsJsonObject(), "password"), "0.00", "0"));
                }
            }
            return page(rows, page, pageCount);
        }
    }

    /** An overseas game (MiniGameInfo) with its top-up ways. */
    JsonObject overseasGame(int gameId) {
        synchronized (store) {
            JsonObject game = game(gameId);
            JsonObject info = new JsonObject();
            info.addProperty("gameid", gameId);
            info.addProperty("gamename", str(game, "name"));
            info.addProperty("gameicon", store.imageUrl("game" + gameId));
            JsonArray ways = new JsonArray();
            for (JsonElement entry : overseas.getOrDefault(gameId, new JsonArray())) {
                JsonObject source = entry.getAsJsonObject();
                JsonObject way = new JsonObject();
                way.addProperty("recharge_way_id", String.valueOf(id(source)));
                way.addProperty("recharge_way_name", str(source, "name"));
                way.addProperty("desc_info", str(source, "desc"));
                List<String> servers = new ArrayList<>();
                source.getAsJsonArray("servers").forEach(server -> servers.add(server.getAsString()));
                way.addProperty("service_str", String.join("|", servers));
                ways.add(way);
            }
            JsonObject extend = new JsonObject();
            extend.add("recharge_way", ways);
            info.add("extend_info", extend);
            return info;
        }
    }

    /** The goods of one top-up way of an overseas game (ServersListVo); null when it has none. */
    JsonArray goods(int gameId, String rechargeWay) {
        synchronized (store) {
            game(gameId);
            JsonArray list = new JsonArray();
            for (JsonElement entry : overseas.getOrDefault(gameId, new JsonArray())) {
                if (String.valueOf(id(entry.getAsJsonObject())).equals(rechargeWay)) {
                    for (JsonElement good : entry.getAsJsonObject().getAsJsonArray("goods")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("service_id", id(good.getAsJsonObject()));
                        item.addProperty("title", str(good.getAsJsonObject(), "title"));
                        item.addProperty("price", good.getAsJsonObject().get("price").getAsDouble());
                        item.addProperty("label", str(good.getAsJsonObject(), "label"));
                        item.addProperty("icon", store.imageUrl("game" + gameId));
                        item.addProperty("gameid", gameId);
                        list.add(item);
                    }
                }
            }
            return list.isEmpty() ? null : list;
        }
    }

    /** A top-up order (good_type 6) of num pieces of a good, unpaid: the pay URL. */
    JsonObject topUp(JsonObject account, int goodId, int num, int payType, String picture, String introduce) {
        synchronized (store) {
            JsonObject good = null;
            for (JsonArray ways : overseas.values()) {
                for (JsonElement way : ways) {
                    for (JsonElement entry : way.getAsJsonObject().getAsJsonArray("goods")) {
                        if (id(entry.getAsJsonObject()) == goodId) {
                            good = entry.getAsJsonObject();
                        }
                    }
                }
            }
            if (good == null) {
                throw new Store.Refused("商品不存在");
            }
            if (num < 1) {
                throw new Store.Refused("购买数量不正确");
            }
            JsonObject order = newOrder(account, "overseas", payType);
            order.addProperty("good_type", 6);
            order.addProperty("total", String.format(Locale.US, "%.2f", good.get("price").getAsDouble() * num));
            JsonObject analysis = new JsonObject();
            analysis.addProperty("my_good_pic", picture == null ? "" : picture);
            analysis.addProperty("my_introduce", introduce == null ? str(good, "title") : introduce);
            analysis.addProperty("trade_id", goodId);
            analysis.addProperty("pay_type", payType);
            analysis.addProperty("pay_url", str(payInfo(order), "pay_url"));
            order.add("extend_analysis", analysis);
            return payInfo(order);
        }
    }

    /** The user's top-up orders (OrderVo), newest first. */
    JsonArray topUpOrders(JsonObject account) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (isMine(orders.get(i), account) && "overseas".equals(str(orders.get(i), "kind"))) {
                    list.add(orders.get(i).deepCopy());
                }
            }
            return list;
        }
    }

    /** The search page (OYGameSearchDataVo): the best title, hot games, an ad and hot words. */
    JsonObject searchPage() {
        synchronized (store) {
            JsonObject page = new JsonObject();
            page.addProperty("s_best_title", str(search, "best_title"));
            page.addProperty("s_best_title_show", "大家都在搜：" + str(search, "best_title"));
            JsonArray hot = new JsonArray();
            for (JsonObject game : hotGames()) {
                if (hot.size() < 4) {
                    JsonObject item = store.gameInfo(game);
                    item.addProperty("title", str(game, "summary"));
                    item.addProperty("recommend_type", "2");
                    item.addProperty("page_type", "gameinfo");
                    JsonObject param = new JsonObject();
                    param.addProperty("gameid", id(game));
                    item.add("param", param);
                    hot.add(item);
                }
            }
            page.add("game_list", hot);
            JsonArray pictures = new JsonArray();
            for (JsonObject banner : store.banners.values()) {
                JsonObject picture = new JsonObject();
                picture.addProperty("pic", store.imageUrl("banner" + id(banner)));
                picture.addProperty("page_type", str(banner, "page_type"));
                JsonObject param = new JsonObject();
                if ("gameinfo".equals(str(banner, "page_type"))) {
                    param.addProperty("gameid", Integer.parseInt(str(banner, "jump_target")));
                }
                picture.add("param", param);
                pictures.add(picture);
            }
            page.add("pic_list", pictures);
            JsonArray words = new JsonArray();
            for (JsonObject type : store.gameTypes.values()) {
                JsonObject word = new JsonObject();
                word.addProperty("title", str(type, "name"));
                word.addProperty("game_genre_id", String.valueOf(id(type)));
                words.add(word);
            }
            for (JsonElement hotWord : search.getAsJsonArray("hot_words")) {
                JsonObject word = new JsonObject();
                word.addProperty("title", hotWord.getAsString());
                words.add(word);
            }
            page.add("word_list", words);
            return page;
        }
    }

    /** The catalogue's games, most played first. */
    List<JsonObject> hotGames() {
        List<JsonObject> hot = new ArrayList<>(store.games.values());
        hot.sort(Comparator.comparingInt((JsonObject game) -> game.get("play_count").getAsInt()).reversed());
        return hot;
    }

    /**
     * A page of news (NewsListVo). The news tabs share one page counter and start their tabs at
     * pages 1 (推荐, catalogue order), 4 (热门, the other way round) and 7 (最新, newest first);
     * every other page is past the end.
     */
    JsonArray news(int page) {
        synchronized (store) {
            List<JsonObject> list = new ArrayList<>(store.news.values());
            if (page == 4) {
                java.util.Collections.reverse(list);
            } else if (page == 7) {
                list.sort(Comparator.comparingLong((JsonObject item) -> item.get("time").getAsLong()).reversed());
            } else if (page != 1) {
                list.clear();
            }
            JsonArray items = new JsonArray();
            for (JsonObject article : list) {
                JsonObject item = store.item("news", "news", id(article));
                item.addProperty("game_summary", str(article, "summary"));
                item.addProperty("discount", "");
                items.add(item);
            }
            return items;
        }
    }

    /** The page of an order's pay URL: the billing stand-in, which never takes a payment. */
    String payPage(String orderId) {
        synchronized (store) {
            for (JsonObject order : orders) {
                if (String.valueOf(id(order)).equals(orderId)) {
                    return "订单 " + orderId + " 未支付：替身服务器不收款。";
                }
            }
            return null;
        }
    }

    private JsonObject game(int gameId) {
        JsonObject game = store.games.get(gameId);
        if (game == null) {
            throw new Store.Refused("游戏不存在");
        }
        return game;
    }

    private static JsonArray favourites(JsonObject account) {
        return account.getAsJsonArray("favourites");
    }

    JsonObject newOrder(JsonObject account, String kind, int payType) {
        if (payType != 1 && payType != 2) {
            throw new Store.Refused("请选择支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", 9001 + orders.size());
        order.addProperty("uid", id(account, "uid"));
        order.addProperty("kind", kind);
        order.addProperty("status", 0);
        order.addProperty("pay_type", payType);
        order.addProperty("createtime", System.currentTimeMillis() / 1000);
        orders.add(order);
        return order;
    }

    JsonObject payInfo(JsonObject order) {
        JsonObject info = new JsonObject();
        info.addProperty("pay_url", store.baseUrl + "/pay/" + id(order) + ".html");
        return info;
    }

    static boolean isMine(JsonObject order, JsonObject account) {
        return id(order, "uid") == id(account, "uid");
    }

    /** A row of the account list; the expiry stays "0" (hidden) as nothing is paid. */
    private JsonObject rentRow(JsonObject game, String username, String password, String price, String hours) {
        JsonObject row = new JsonObject();
        row.addProperty("gameicon", game == null ? "" : store.imageUrl("game" + id(game)));
        row.addProperty("gamename", game == null ? "免费领号" : str(game, "name"));
        row.addProperty("username", username);
        row.addProperty("password", password);
        row.addProperty("hire_price", price);
        row.addProperty("hire_hour", hours);
        row.addProperty("hire_time", "0");
        return row;
    }

    static JsonArray page(List<JsonObject> rows, int page, int pageCount) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * pageCount);
        for (int i = from; i < Math.min(rows.size(), from + pageCount); i++) {
            list.add(rows.get(i));
        }
        return list;
    }
}
