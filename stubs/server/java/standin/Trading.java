// Stand-in for the app's backend: the trade items and the player account market.
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: the catalogue's trade items, which are also the goods of the
 * player account market (a good's seller is a uid of the catalogue, none for the platform's own).
 * It keeps, under the store's lock, each good's status and price as its seller changes them, the
 * users' collected goods and bargain offers, and the purchases, which are orders of the
 * {@link Market} and never paid. A good bought earlier (an account's "orders") is sold.
 */
final class Trading {

    /** Good statuses of the app: taken off, on sale, being bought, bought (the buyer's), sold. */
    static final int OFF = -2;
    static final int ON_SALE = 3;
    static final int BUYING = 4;
    static final int BOUGHT = 5;
    static final int SOLD = 10;
    /** How long a buyer has to pay an order, in milliseconds. */
    private static final long PAY_TIME = 30 * 60 * 1000L;

    private final Store store;
    private final Map<Integer, Integer> status = new HashMap<>();
    private final Map<Integer, Integer> prices = new HashMap<>();
    private final Map<Integer, Set<Integer>> collected = new HashMap<>();
    /** Good id -> the uids that made an offer. */
    private final Map<Integer, Set<Integer>> offers = new HashMap<>();

    Trading(Store store) {
        this.store = store;
    }

    /**
     * A page of the trade items on sale (TradeMainGoodInfoVo1) of a game (all when gameid is empty
     * or 0), newest first or by price (orderby price_up, price_down).
     */
    JsonArray tradeList(int gameId, String orderBy, int page, int pageCount) {
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject trade : sorted(orderBy)) {
                if ((gameId == 0 || id(trade, "game_id") == gameId) && statusFor(trade, null) == ON_SALE) {
                    rows.add(tradeItem(trade));
                }
            }
            return Market.page(rows, page, pageCount);
        }
    }

    /** One trade item by id. */
    JsonObject tradeFind(int tradeId) {
        synchronized (store) {
            return tradeItem(trade(tradeId));
        }
    }

    /** An order of a trade item, unpaid: its pay URL. */
    JsonObject orderItem(JsonObject account, int tradeId, int payType) {
        synchronized (store) {
            JsonObject trade = trade(tradeId);
            if (statusFor(trade, account) != ON_SALE) {
                throw new Store.Refused("商品已下架或已售出");
            }
            JsonObject order = store.market.newOrder(account, "trade", payType);
            order.addProperty("trade_id", tradeId);
            order.addProperty("total", price(trade));
            return store.market.payInfo(order);
        }
    }

    /**
     * A page of the player market's goods (TradeGoodInfoVo, TradeGoodInfoVo1), null when it is
     * past the end: scene "my" the goods the user sells and those the user bought or is buying;
     * else the goods on sale of a game, newest first or by price, without rm_gid.
     */
    JsonArray goodsList(JsonObject account, String scene, int gameId, String orderBy, String rmGid, int page,
            int pageCount) {
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject trade : sorted(orderBy)) {
                int viewerStatus = statusFor(trade, account);
                boolean mine = "my".equals(scene) && account != null
                        && (isSeller(trade, account) || viewerStatus == BOUGHT || viewerStatus == BUYING && buyer(trade) == id(account, "uid"));
                boolean listed = !"my".equals(scene) && viewerStatus == ON_SALE
                        && (gameId == 0 || id(trade, "game_id") == gameId) && !String.valueOf(id(trade)).equals(rmGid);
                if (mine || listed) {
                    rows.add(good(trade, account));
                }
            }
            JsonArray list = Market.page(rows, page, pageCount);
            return list.isEmpty() ? null : list;
        }
    }

    /** A good's detail for the viewer (TradeGoodDetailInfoVo.DataBean). */
    JsonObject goodsInfo(JsonObject viewer, int gid) {
        synchronized (store) {
            JsonObject trade = trade(gid);
            JsonObject info = good(trade, viewer);
            info.addProperty("verify_time", trade.get("time").getAsLong());
            info.addProperty("has_xh_passwd", str(trade, "xh_passwd").isEmpty() ? 0 : 1);
            boolean owner = viewer != null && (isSeller(trade, viewer) || statusFor(trade, viewer) == BOUGHT);
            info.addProperty("xh_passwd", owner ? str(trade, "xh_passwd") : "");
            info.addProperty("game_is_close", 0);
            info.addProperty("can_bargain", trade.has("bargain") && !trade.get("bargain").getAsBoolean() ? "1" : "2");
            info.addProperty("is_favorite", viewer != null && collected.getOrDefault(gid, Set.of()).contains(id(viewer, "uid")) ? 1 : 0);
            JsonArray pictures = new JsonArray();
            for (JsonElement name : trade.getAsJsonArray("pics")) {
                JsonObject picture = new JsonObject();
                picture.addProperty("pic_path", store.imageUrl(name.getAsString()));
                picture.addProperty("pid", name.getAsString());
                pictures.add(picture);
            }
            info.add("pic_list", pictures);
            JsonObject param = new JsonObject();
            param.addProperty("share_title", str(trade, "title"));
            param.addProperty("share_text", str(trade, "info"));
            param.addProperty("share_target_url", store.baseUrl + "/goods/" + gid + ".html");
            param.addProperty("share_image", store.imageUrl("trade" + gid));
            JsonObject share = new JsonObject();
            share.add("param", param);
            info.add("share_info", share);
            return info;
        }
    }

    /** Collects the good for the user or lets it go: the message says which ("成功" when added). */
    String collect(JsonObject account, int gid) {
        synchronized (store) {
            trade(gid);
            Set<Integer> users = collected.computeIfAbsent(gid, g -> new HashSet<>());
            return users.remove(id(account, "uid")) ? "已取消收藏" : users.add(id(account, "uid")) ? "收藏成功" : "";
        }
    }

    /** An offer for a good: one per user, at least half the price, not on the user's own good. */
    String bargain(JsonObject account, int gid, String offer) {
        synchronized (store) {
            JsonObject trade = trade(gid);
            int amount;
            try {
                amount = Integer.parseInt(offer == null ? "" : offer.trim());
            } catch (NumberFormatException e) {
                throw new Store.Refused("请填写正确的金额");
            }
            if (isSeller(trade, account)) {
                throw new Store.Refused("不能对自己的商品议价");
            }
            if (trade.has("bargain") && !trade.get("bargain").getAsBoolean() || statusFor(trade, account) != ON_SALE) {
                throw new Store.Refused("该商品不接受议价");
            }
            if (amount * 2 < price(trade)) {
                throw new Store.Refused("出价过低，不能低于售价的一半");
            }
            if (!offers.computeIfAbsent(gid, g -> new HashSet<>()).add(id(account, "uid"))) {
                throw new Store.Refused("您已议价，请等待卖家回复");
            }
            return "议价已提交，请等待卖家回复";
        }
    }

    /** The purchase of a good, unpaid: its pay URL; the good is being bought meanwhile. */
    JsonObject purchase(JsonObject account, int gid, int payType) {
        synchronized (store) {
            JsonObject trade = trade(gid);
            if (isSeller(trade, account)) {
                throw new Store.Refused("不能购买自己的商品");
            }
            int viewerStatus = statusFor(trade, account);
            if (viewerStatus != ON_SALE && !(viewerStatus == BUYING && buyer(trade) == id(account, "uid"))) {
                throw new Store.Refused("商品已下架或已售出");
            }
            JsonObject order = store.market.newOrder(account, "goods", payType);
            order.addProperty("gid", gid);
            order.addProperty("total", price(trade));
            return store.market.payInfo(order);
        }
    }

    /** The seller takes the good off sale. */
    String takeOff(JsonObject account, int gid) {
        synchronized (store) {
            JsonObject trade = ownGood(account, gid);
            if (statusFor(trade, account) == SOLD || statusFor(trade, account) == BUYING) {
                throw new Store.Refused("交易中或已出售的商品不能下架");
            }
            status.put(gid, OFF);
            return "下架成功";
        }
    }

    /** The seller's new price (whole yuan, at least 6). */
    String changePrice(JsonObject account, int gid, String price) {
        synchronized (store) {
            ownGood(account, gid);
            int amount;
            try {
                amount = Integer.parseInt(price == null ? "" : price.trim());
            } catch (NumberFormatException e) {
                throw new Store.Refused("请填写正确的价格");
            }
            if (amount < 6) {
                throw new Store.Refused("价格不能低于6元");
            }
            prices.put(gid, amount);
            return "改价成功";
        }
    }

    /** The user's sub-accounts that can be sold (TradeMySellInfoVo), those not listed yet. */
    JsonArray subAccounts(JsonObject account) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (JsonElement entry : account.has("sub_accounts") ? account.getAsJsonArray("sub_accounts") : new JsonArray()) {
                JsonObject sub = entry.getAsJsonObject();
                if (listing(str(sub, "xh_username")) != null) {
                    continue;
                }
                JsonObject game = store.games.get(id(sub, "game_id"));
                JsonObject item = new JsonObject();
                item.addProperty("gameid", String.valueOf(id(sub, "game_id")));
                item.addProperty("gamename", str(game, "name"));
                item.addProperty("game_icon", store.imageUrl("game" + id(sub, "game_id")));
                item.addProperty("otherGameName", "");
                item.addProperty("xh_username", str(sub, "xh_username"));
                item.addProperty("xh_showname", str(sub, "xh_showname"));
                item.addProperty("xh_reg_day", str(sub, "reg_day"));
                item.addProperty("xh_pay_game_total", str(sub, "pay_total"));
                item.addProperty("game_type", "1");
                list.add(item);
            }
            return list;
        }
    }

    /**
     * A new listing of one of the user's sub-accounts (goods_add), with the code sent to the
     * user's phone and at least one picture; the stand-in reviews it at once, so it is on sale.
     */
    String sell(JsonObject account, Map<String, String> fields, Map<String, byte[]> pictures) {
        synchronized (store) {
            JsonObject sub = null;
            for (JsonElement entry : account.has("sub_accounts") ? account.getAsJsonArray("sub_accounts") : new JsonArray()) {
                if (str(entry.getAsJsonObject(), "xh_username").equals(fields.get("xh_username"))) {
                    sub = entry.getAsJsonObject();
                }
            }
            if (sub == null) {
                throw new Store.Refused("请选择要出售的小号");
            }
            if (listing(str(sub, "xh_username")) != null) {
                throw new Store.Refused("该小号已在出售中");
            }
            int price;
            try {
                price = Integer.parseInt(fields.getOrDefault("goods_price", ""));
            } catch (NumberFormatException e) {
                throw new Store.Refused("请填写正确的价格");
            }
            if (price < 6) {
                throw new Store.Refused("出售价不低于6元");
            }
            if (pictures.isEmpty()) {
                throw new Store.Refused("请上传游戏截图");
            }
            store.useAccountCode(account, fields.get("code"));
            int id = 101;
            for (int existing : store.trades.keySet()) {
                id = Math.max(id, existing + 1);
            }
            JsonObject game = store.games.get(id(sub, "game_id"));
            JsonObject trade = new JsonObject();
            trade.addProperty("id", id);
            trade.addProperty("game_id", id(sub, "game_id"));
            trade.addProperty("title", str(game, "name") + " " + str(sub, "xh_showname"));
            trade.addProperty("price", price);
            trade.addProperty("server_info", fields.getOrDefault("server_info", ""));
            trade.addProperty("info", fields.getOrDefault("goods_description", ""));
            trade.addProperty("introduce", fields.getOrDefault("goods_description", ""));
            trade.addProperty("time", System.currentTimeMillis() / 1000);
            trade.addProperty("seller", id(account, "uid"));
            trade.addProperty("pay_total", Integer.parseInt(str(sub, "pay_total")));
            trade.addProperty("xh_username", str(sub, "xh_username"));
            trade.addProperty("xh_showname", str(sub, "xh_showname"));
            trade.addProperty("xh_passwd", fields.getOrDefault("xh_passwd", ""));
            trade.addProperty("reg_day", id(sub, "reg_day"));
            trade.addProperty("bargain", "2".equals(fields.get("can_bargain")));
            JsonArray pics = new JsonArray();
            for (byte[] picture : pictures.values()) {
                String name = "trade" + id + (pics.isEmpty() ? "" : "_" + (pics.size() + 1));
                store.addUpload(name, picture);
                pics.add(name);
            }
            trade.add("pics", pics);
            store.trades.put(id, trade);
            return "提交成功";
        }
    }

    JsonObject listing(String xhUsername) {
        for (JsonObject trade : store.trades.values()) {
            if (xhUsername.equals(str(trade, "xh_username")) && status.getOrDefault(id(trade), ON_SALE) != OFF) {
                return trade;
            }
        }
        return null;
    }

    /** The sell configuration (TradeSellConfigVo): the fee rates (in percent) and the least fee. */
    JsonObject sellConfig() {
        JsonObject config = new JsonObject();
        config.addProperty("rate", 5);
        config.addProperty("min_charge", 5);
        config.addProperty("super_user_rate", 3);
        config.addProperty("super_user_min_charge", 3);
        config.addProperty("is_super_user", false);
        return config;
    }

    private JsonObject ownGood(JsonObject account, int gid) {
        JsonObject trade = trade(gid);
        if (!isSeller(trade, account)) {
            throw new Store.Refused("只能操作自己的商品");
        }
        return trade;
    }

    /** A trade item as TradeMainGoodInfoVo1 carries it. */
    private JsonObject tradeItem(JsonObject trade) {
        int gameId = id(trade, "game_id");
        JsonObject item = new JsonObject();
        item.addProperty("trade_id", id(trade));
        item.addProperty("gameid", gameId);
        item.addProperty("gamename", str(store.games.get(gameId), "name"));
        item.addProperty("gameicon", store.imageUrl("game" + gameId));
        item.addProperty("game_summary", str(trade, "title"));
        item.addProperty("introduce", str(trade, "introduce"));
        item.addProperty("info", str(trade, "info"));
        item.addProperty("price", price(trade));
        item.addProperty("pic1", store.imageUrl("trade" + id(trade)));
        item.addProperty("pic2", store.imageUrl("game" + gameId + "_cover"));
        for (int i = 3; i <= 6; i++) {
            item.addProperty("pic" + i, "");
        }
        item.addProperty("bg_pic", store.imageUrl("game" + gameId + "_cover"));
        item.addProperty("add_time", String.valueOf(trade.get("time").getAsLong()));
        return item;
    }

    /** A good of the player market for the viewer (TradeGoodInfoVo and its kin). */
    private JsonObject good(JsonObject trade, JsonObject viewer) {
        int gameId = id(trade, "game_id");
        JsonObject game = store.games.get(gameId);
        JsonObject good = new JsonObject();
        good.addProperty("gid", String.valueOf(id(trade)));
        good.addProperty("gameid", String.valueOf(gameId));
        good.addProperty("gamename", str(game, "name"));
        good.addProperty("gameicon", store.imageUrl("game" + gameId));
        good.addProperty("game_suffix", "");
        good.addProperty("goods_title", str(trade, "title"));
        good.addProperty("goods_price", String.valueOf(price(trade)));
        good.addProperty("goods_description", str(trade, "info"));
        good.addProperty("server_info", str(trade, "server_info"));
        good.addProperty("xh_username", str(trade, "xh_username"));
        good.addProperty("xh_showname", str(trade, "xh_showname"));
        good.addProperty("cdays", String.valueOf(Math.max(1, (System.currentTimeMillis() / 1000 - trade.get("time").getAsLong()) / 86400 + id(trade, "reg_day"))));
        good.addProperty("xh_pay_game_total", String.valueOf(trade.has("pay_total") ? trade.get("pay_total").getAsInt() : price(trade) * 5));
        good.addProperty("genre_str", str(store.gameTypes.get(id(game, "type_id")), "name"));
        good.addProperty("play_count", String.valueOf(game.get("play_count").getAsInt()));
        good.addProperty("game_type", "1");
        good.addProperty("profit_rate", 0);
        int viewerStatus = statusFor(trade, viewer);
        good.addProperty("goods_status", viewerStatus);
        good.addProperty("is_seller", viewer != null && isSeller(trade, viewer) ? 1 : 0);
        good.addProperty("game_is_close", 0);
        good.addProperty("fail_reason", "");
        good.addProperty("show_time", trade.get("time").getAsLong());
        good.addProperty("trade_time", trade.get("time").getAsLong());
        JsonObject order = pendingOrder(trade);
        good.addProperty("endTime", order == null ? 0 : order.get("createtime").getAsLong() * 1000 + PAY_TIME);
        JsonArray pictures = new JsonArray();
        for (JsonElement name : trade.getAsJsonArray("pics")) {
            JsonObject picture = new JsonObject();
            picture.addProperty("pic_path", store.imageUrl(name.getAsString()));
            pictures.add(picture);
        }
        good.add("pic", pictures);
        return good;
    }

    /** The good's status as the viewer (null: anyone) sees it. */
    private int statusFor(JsonObject trade, JsonObject viewer) {
        int gid = id(trade);
        for (JsonObject account : store.accounts.values()) {
            if (account.getAsJsonArray("orders").contains(new JsonPrimitive(gid))) {
                return viewer != null && id(viewer, "uid") == id(account, "uid") ? BOUGHT : SOLD;
            }
        }
        if (status.getOrDefault(gid, ON_SALE) == OFF) {
            return OFF;
        }
        return pendingOrder(trade) != null ? BUYING : ON_SALE;
    }

    /** The unpaid purchase of the good, if any. */
    private JsonObject pendingOrder(JsonObject trade) {
        for (JsonObject order : store.market.orders) {
            if ("goods".equals(str(order, "kind")) && id(order, "gid") == id(trade)) {
                return order;
            }
        }
        return null;
    }

    private int buyer(JsonObject trade) {
        JsonObject order = pendingOrder(trade);
        return order == null ? 0 : id(order, "uid");
    }

    private static boolean isSeller(JsonObject trade, JsonObject account) {
        return trade.has("seller") && id(trade, "seller") == id(account, "uid");
    }

    private int price(JsonObject trade) {
        return prices.getOrDefault(id(trade), (int) trade.get("price").getAsDouble());
    }

    private List<JsonObject> sorted(String orderBy) {
        List<JsonObject> list = new ArrayList<>(store.trades.values());
        if ("price_up".equals(orderBy)) {
            list.sort(Comparator.comparingInt(this::price));
        } else if ("price_down".equals(orderBy)) {
            list.sort(Comparator.comparingInt(this::price).reversed());
        } else {
            list.sort(Comparator.comparingLong((JsonObject trade) -> trade.get("time").getAsLong()).reversed());
        }
        return list;
    }

    private JsonObject trade(int tradeId) {
        JsonObject trade = store.trades.get(tradeId);
        if (trade == null) {
            throw new Store.Refused("商品不存在");
        }
        return trade;
    }
}
