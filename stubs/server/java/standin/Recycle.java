// Stand-in for the app's backend: recycling sub-accounts for coupons, and the recycle records.
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend: a user's sub-accounts (the account's sub_accounts, those not on
 * sale) are exchanged for coupons worth a tenth of what was paid in the game, in the kind the user
 * picks (recycle.json: the coupon of each kind, its value); the code sent to the user's phone
 * confirms it. The sub-account leaves the user for a recycle record, which can be revoked within
 * the days recycle.json gives: the sub-account comes back and the record goes.
 */
final class Recycle {

    private final Store store;
    private final JsonObject kinds;
    private final int revokeDays;
    /** Every user's records, newest first; each keeps its uid, sub-account, total and date. */
    private final List<JsonObject> records = new ArrayList<>();

    Recycle(Store store, JsonObject data) {
        this.store = store;
        kinds = data.getAsJsonObject("coupons");
        revokeDays = data.get("revoke_days").getAsInt();
        for (JsonElement record : data.getAsJsonArray("records")) {
            records.add(record.getAsJsonObject());
        }
    }

    /** The user's sub-accounts that can be recycled (XhGameNewRecycleListVo.DataBean). */
    JsonArray subAccounts(JsonObject account) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (JsonElement entry : subs(account)) {
                JsonObject sub = entry.getAsJsonObject();
                if (store.trading.listing(str(sub, "xh_username")) == null) {
                    JsonObject item = game(sub);
                    item.addProperty("xh_username", str(sub, "xh_username"));
                    item.addProperty("xh_showname", str(sub, "xh_showname"));
                    item.addProperty("total", String.valueOf(total(sub)));
                    list.add(item);
                }
            }
            return list;
        }
    }

    /** The coupons the sub-account is worth (XhRecycleCouponListVo.RecycleCouponListVo): normal and off99. */
    JsonObject coupons(JsonObject account, String xhUsername) {
        synchronized (store) {
            int total = total(sub(account, xhUsername));
            JsonObject data = new JsonObject();
            for (String kind : kinds.keySet()) {
                JsonObject coupon = kinds.getAsJsonObject(kind).deepCopy();
                coupon.addProperty("count", total / coupon.get("amount").getAsInt());
                JsonArray list = new JsonArray();
                if (coupon.get("count").getAsInt() > 0) {
                    list.add(coupon);
                }
                data.add(kind, list);
            }
            return data;
        }
    }

    /** 回收: the sub-account, confirmed by the code sent to the user's phone, for coupons of one kind. */
    String recycle(JsonObject account, String xhUsername, int couponId, String code) {
        synchronized (store) {
            JsonObject sub = sub(account, xhUsername);
            JsonObject coupon = null;
            for (String kind : kinds.keySet()) {
                if (id(kinds.getAsJsonObject(kind), "coupon_id") == couponId) {
                    coupon = kinds.getAsJsonObject(kind);
                }
            }
            if (coupon == null || total(sub) / coupon.get("amount").getAsInt() == 0) {
                throw new Store.Refused("请选择代金券");
            }
            store.useAccountCode(account, code);
            subs(account).remove(sub);
            JsonObject record = game(sub);
            record.addProperty("uid", id(account, "uid"));
            record.addProperty("xh_username", xhUsername);
            record.addProperty("xh_showname", str(sub, "xh_showname"));
            record.addProperty("total", total(sub));
            record.addProperty("date", LocalDate.now().toString());
            record.add("sub", sub);
            records.add(0, record);
            return "回收成功";
        }
    }

    /** A page of the user's records (XhRecycleRecordListVo.DataBean); xh_list left out past the last. */
    JsonObject records(JsonObject account, int page, int pageCount) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            int total = 0;
            int index = 0;
            for (JsonObject record : records) {
                if (id(record, "uid") == id(account, "uid")) {
                    total += id(record, "total");
                    if (index >= (page - 1) * pageCount && index < page * pageCount) {
                        list.add(record);
                    }
                    index++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", String.valueOf(total));
            if (list.size() > 0) {
                data.add("xh_list", list);
            }
            return data;
        }
    }

    /** 撤销回收: within the revoke days, the sub-account comes back and its record goes. */
    String revoke(JsonObject account, String xhUsername) {
        synchronized (store) {
            for (JsonObject record : records) {
                if (id(record, "uid") == id(account, "uid") && str(record, "xh_username").equals(xhUsername)) {
                    if (LocalDate.parse(str(record, "date")).plusDays(revokeDays).isBefore(LocalDate.now())) {
                        throw new Store.Refused("回收已超过" + revokeDays + "天，无法撤销");
                    }
                    records.remove(record);
                    subs(account).add(record.get("sub"));
                    return "撤销成功";
                }
            }
            throw new Store.Refused("回收记录不存在");
        }
    }

    private static JsonArray subs(JsonObject account) {
        if (!account.has("sub_accounts")) {
            account.add("sub_accounts", new JsonArray());
        }
        return account.getAsJsonArray("sub_accounts");
    }

    private JsonObject sub(JsonObject account, String xhUsername) {
        for (JsonElement entry : subs(account)) {
            if (str(entry.getAsJsonObject(), "xh_username").equals(xhUsername)) {
                if (store.trading.listing(xhUsername) != null) {
                    throw new Store.Refused("该小号正在出售中");
                }
                return entry.getAsJsonObject();
            }
        }
        throw new Store.Refused("请选择要回收的小号");
    }

    /** A tenth of what was paid in the game. */
    private static int total(JsonObject sub) {
        return id(sub, "pay_total") / 10;
    }

    private JsonObject game(JsonObject sub) {
        JsonObject game = store.games.get(id(sub, "game_id"));
        JsonObject item = new JsonObject();
        item.addProperty("gameid", String.valueOf(id(sub, "game_id")));
        item.addProperty("gamename", str(game, "name"));
        item.addProperty("game_icon", store.imageUrl("game" + id(sub, "game_id")));
        item.addProperty("genre_str", "");
        item.addProperty("otherGameName", "");
        return item;
    }
}
