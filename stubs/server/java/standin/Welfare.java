// Stand-in for the app's backend: coupons, gift packs and the customer-service contacts.
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the catalogue's coupons (claimed on the device, as the app
 * does) and gift packs, whose codes the server hands out once per user and counts off the pack's
 * stock, under the store's lock; and the customer-service contacts and common questions.
 */
final class Welfare {

    private final Store store;
    private final Map<Integer, JsonObject> coupons = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> gifts = new LinkedHashMap<>();
    /** Uid -> the gift codes the user took, oldest first. */
    private final Map<Integer, List<JsonObject>> codes = new HashMap<>();
    private final JsonArray faq;

    Welfare(Store store, JsonObject catalogue) {
        this.store = store;
        faq = catalogue.getAsJsonArray("faq");
        for (JsonElement coupon : catalogue.getAsJsonArray("coupons")) {
            coupons.put(id(coupon.getAsJsonObject()), coupon.getAsJsonObject());
        }
        for (JsonElement gift : catalogue.getAsJsonArray("gifts")) {
            gifts.put(id(gift.getAsJsonObject()), gift.getAsJsonObject());
        }
    }

    /** The coupon hall's genres (OyNewGameNavigationListVo): all, then the game types. */
    JsonObject genres() {
        synchronized (store) {
            JsonArray list = new JsonArray();
            list.add(genre(0, "全部"));
            for (JsonObject type : store.gameTypes.values()) {
                list.add(genre(id(type), str(type, "name")));
            }
            JsonObject data = new JsonObject();
            data.add("genre_list", list);
            return data;
        }
    }

    /** The games with coupons (CouponVo) of a genre (0: all), with their largest coupon. */
    JsonArray couponGames(int genre, int page) {
        synchronized (store) {
            Map<Integer, List<JsonObject>> byGame = new LinkedHashMap<>();
            for (JsonObject coupon : coupons.values()) {
                JsonObject game = store.games.get(id(coupon, "game_id"));
                if (game != null && (genre == 0 || id(game, "type_id") == genre)) {
                    byGame.computeIfAbsent(id(game), g -> new ArrayList<>()).add(coupon);
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> entry : page == 1 ? byGame.entrySet() : Map.<Integer, List<JsonObject>>of().entrySet()) {
                JsonObject item = store.gameInfo(store.games.get(entry.getKey()));
                item.addProperty("gameid", entry.getKey());
                double most = 0;
                for (JsonObject coupon : entry.getValue()) {
                    most = Math.max(most, coupon.get("amount").getAsDouble());
                }
                item.addProperty("coupon_amount", String.valueOf(most));
                item.addProperty("card_count", entry.getValue().size());
                list.add(item);
            }
            return list;
        }
    }

    /** A game's coupons (OYGamePartCouponListVo): its own, the platform's, no recharge cards. */
    JsonObject gameCoupons(int gameId) {
        synchronized (store) {
            if (!store.games.containsKey(gameId)) {
                throw new Store.Refused("游戏不存在");
            }
            JsonArray own = new JsonArray();
            JsonArray mall = new JsonArray();
            for (JsonObject coupon : coupons.values()) {
                JsonObject item = new JsonObject();
                item.addProperty("coupon_id", id(coupon));
                item.addProperty("amount", String.valueOf(coupon.get("amount").getAsDouble()));
                item.addProperty("condition", str(coupon, "condition"));
                item.addProperty("coupon_type", "game_coupon");
                item.addProperty("expiry", "领取后" + coupon.get("expiry_days").getAsInt() + "天内有效");
                item.addProperty("end_time", "2027-12-31");
                item.addProperty("status", coupon.get("total_count").getAsInt() > 0 ? 1 : -1);
                item.addProperty("gameid", id(coupon, "game_id"));
                item.addProperty("label", str(coupon, "coupon_name"));
                if (id(coupon, "game_id") == gameId) {
                    own.add(item);
                } else if (id(coupon, "game_id") == 0) {
                    mall.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("game_coupon", own);
            data.add("mall_coupon", mall);
            data.add("recharge_card_list", new JsonArray());
            return data;
        }
    }

    /** The games with gift packs (CardVo): how many packs and how many codes were taken. */
    JsonArray giftGames(int page) {
        synchronized (store) {
            Map<Integer, int[]> byGame = new LinkedHashMap<>();
            for (JsonObject gift : gifts.values()) {
                int[] counts = byGame.computeIfAbsent(id(gift, "game_id"), g -> new int[2]);
                counts[0]++;
                counts[1] += gift.get("card_total").getAsInt() - gift.get("card_stock").getAsInt();
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, int[]> entry : page == 1 ? byGame.entrySet() : Map.<Integer, int[]>of().entrySet()) {
                JsonObject item = store.gameInfo(store.games.get(entry.getKey()));
                item.addProperty("gameid", entry.getKey());
                item.addProperty("card_count", entry.getValue()[0]);
                item.addProperty("play_count", entry.getValue()[1]);
                list.add(item);
            }
            return list;
        }
    }

    /** The user's code of a gift pack; a new one, off the stock, the first time. */
    JsonObject takeGift(JsonObject account, int cardId) {
        synchronized (store) {
            JsonObject gift = gifts.get(cardId);
            if (gift == null) {
                throw new Store.Refused("礼包不存在");
            }
            JsonObject taken = code(account, cardId);
            if (taken == null) {
                int stock = gift.get("card_stock").getAsInt();
                if (stock <= 0) {
                    throw new Store.Refused("礼包已领完");
                }
                gift.addProperty("card_stock", stock - 1);
                taken = new JsonObject();
                taken.addProperty("cardid", cardId);
                taken.addProperty("gameid", id(gift, "game_id"));
                taken.addProperty("card", "GH" + cardId + "-" + id(account, "uid") + "-" + (stock - 1));
                taken.addProperty("gettime", String.valueOf(System.currentTimeMillis() / 1000));
                codes.computeIfAbsent(id(account, "uid"), u -> new ArrayList<>()).add(taken);
            }
            JsonObject data = new JsonObject();
            data.addProperty("card", str(taken, "card"));
            return data;
        }
    }

    /** 淘号: a code of the pack that another user took (it may still be unused). */
    JsonObject pickGift(JsonObject account, int cardId) {
        synchronized (store) {
            for (Map.Entry<Integer, List<JsonObject>> user : codes.entrySet()) {
                for (JsonObject taken : user.getValue()) {
                    if (user.getKey() != id(account, "uid") && id(taken, "cardid") == cardId) {
                        JsonObject data = new JsonObject();
                        data.addProperty("card", str(taken, "card"));
                        return data;
                    }
                }
            }
            throw new Store.Refused("暂无可淘的号");
        }
    }

    /** A page of the user's gift codes (MyGiftCardListVo), newest first. */
    JsonArray myGifts(JsonObject account, int page, int pageCount) {
        synchronized (store) {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> taken = codes.getOrDefault(id(account, "uid"), List.of());
            for (int i = taken.size() - 1; i >= 0; i--) {
                JsonObject gift = gifts.get(id(taken.get(i), "cardid"));
                JsonObject row = taken.get(i).deepCopy();
                row.addProperty("gameicon", store.imageUrl("game" + id(gift, "game_id")));
                row.addProperty("gamename", str(store.games.get(id(gift, "game_id")), "name"));
                row.addProperty("cardname", str(gift, "card_name"));
                row.addProperty("game_type", 1);
                rows.add(row);
            }
            return Market.page(rows, page, pageCount);
        }
    }

    /** Marks the packs of a gift list (GameGiftVo) the user took, with the stock left. */
    void markTaken(JsonArray list, JsonObject account) {
        synchronized (store) {
            for (JsonElement entry : list) {
                JsonObject gift = entry.getAsJsonObject();
                JsonObject taken = account == null ? null : code(account, id(gift));
                gift.addProperty("card_stock", str(gifts.get(id(gift)), "card_stock"));
                gift.addProperty("cardkucun", str(gifts.get(id(gift)), "card_stock"));
                gift.addProperty("is_get_card", taken != null);
                gift.addProperty("card", taken == null ? "" : str(taken, "card"));
            }
        }
    }

    /** The customer-service contacts (AuditMarketKefuInfoVo): the template's QQ numbers. */
    JsonObject contacts() {
        synchronized (store) {
            JsonObject data = new JsonObject();
            data.addProperty("qq_num", str(store.template(), "qq_kefu"));
            data.addProperty("qq_qun", str(store.template(), "qq_qun"));
            data.addProperty("qq_qun_key", "");
            data.addProperty("kefu_phone", "400-800-1234");
            data.addProperty("ts_email", "service@gamehall.example");
            return data;
        }
    }

    /**
     * The main interface's customer-service page (KefuInfoDataVo): QQ and WeChat contacts, the
     * hours, the categories of questions and the common questions, each answered on a page.
     */
    JsonObject kefuInfo() {
        synchronized (store) {
            JsonObject contacts = new JsonObject();
            contacts.addProperty("vip_img", "");
            contacts.addProperty("is_yinxiao", 0);
            contacts.addProperty("yinxiao_jump_type", 0);
            contacts.addProperty("yinxiao_url", "");
            contacts.addProperty("qq_num", str(store.template(), "qq_kefu"));
            contacts.addProperty("wechat_url", "");
            contacts.addProperty("wechat_id", "gamehall_kefu");
            JsonObject data = new JsonObject();
            data.add("jy_kf", contacts);
            JsonArray hours = new JsonArray();
            hours.add("周一至周五 9:00-21:00");
            hours.add("周六至周日 10:00-18:00");
            data.add("online_time", hours);
            data.addProperty("ts_email", "service@gamehall.example");
            JsonArray types = new JsonArray();
            JsonArray questions = new JsonArray();
            for (JsonElement entry : faq) {
                JsonObject type = new JsonObject();
                type.addProperty("id", id(entry.getAsJsonObject()));
                type.addProperty("name", str(entry.getAsJsonObject(), "name"));
                types.add(type);
                JsonObject first = entry.getAsJsonObject().getAsJsonArray("questions").get(0).getAsJsonObject();
                JsonObject question = new JsonObject();
                question.addProperty("question", str(first, "question"));
                question.addProperty("answer", store.baseUrl + "/faq/" + id(entry.getAsJsonObject()) + ".html");
                questions.add(question);
            }
            data.add("typeList", types);
            data.add("question_list", questions);
            return data;
        }
    }

    /** The questions of a category (QuestionListVo), with their answers. */
    JsonArray questions(int typeId) {
        synchronized (store) {
            for (JsonElement entry : faq) {
                if (id(entry.getAsJsonObject()) == typeId) {
                    return entry.getAsJsonObject().getAsJsonArray("questions").deepCopy();
                }
            }
            throw new Store.Refused("没有这个问题分类");
        }
    }

    private JsonObject code(JsonObject account, int cardId) {
        for (JsonObject taken : codes.getOrDefault(id(account, "uid"), List.of())) {
            if (id(taken, "cardid") == cardId) {
                return taken;
            }
        }
        return null;
    }

    private static JsonObject genre(int id, String name) {
        JsonObject genre = new JsonObject();
        genre.addProperty("id", id);
        genre.addProperty("genre_id", id);
        genre.addProperty("name", name);
        return genre;
    }
}
