// Stand-in for the app's backend: the main interface's user centre.
package standin;

import static standin.Store.id;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend: per user the games played (recent ones: the last 30 days), the
 * new games reserved, the messages with their red tips, and transfers of platform coins between
 * users (balance, transfer password, the receiver by user name or transfer code), from
 * user_centre.json, under the store's lock.
 */
final class UserCentre {

    private final Store store;
    private final JsonObject data;

    /** The transfers made, oldest first. */
    private final java.util.List<JsonObject> transfers = new java.util.ArrayList<>();

    UserCentre(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
        for (java.util.Map.Entry<String, JsonElement> balance : data.getAsJsonObject("balances").entrySet()) {
            store.accounts.get(Integer.parseInt(balance.getKey())).add("ptb_rmb", balance.getValue());
        }
    }

    /** The games the user played, most recent first; within the last 30 days only when recent. */
    JsonArray played(JsonObject account, boolean recent) {
        synchronized (store) {
            JsonArray games = new JsonArray();
            for (JsonElement entry : own("played", account)) {
                if (!recent || entry.getAsJsonArray().get(1).getAsInt() <= 30) {
                    games.add(store.gameInfo(store.games.get(entry.getAsJsonArray().get(0).getAsInt())));
                }
            }
            return games;
        }
    }

    /**
     * 我的预约 (UserReserveVo): is_reserve the games the user reserved, reserve_do the others open to
     * reservation, ten a page (page 1 also carries is_reserve).
     */
    JsonObject reservations(JsonObject account, int page) {
        synchronized (store) {
            JsonArray mine = own("reserved", account);
            JsonArray reserved = new JsonArray();
            JsonArray open = new JsonArray();
            for (JsonElement entry : data.getAsJsonArray("reservable")) {
                int gameId = entry.getAsJsonArray().get(0).getAsInt();
                JsonObject game = store.gameInfo(store.games.get(gameId));
                game.addProperty("online_time", System.currentTimeMillis() / 1000
                        + entry.getAsJsonArray().get(1).getAsLong() * 86400);
                game.addProperty("is_reserve_status", mine.contains(entry.getAsJsonArray().get(0)));
                (mine.contains(entry.getAsJsonArray().get(0)) ? reserved : open).add(game);
            }
            JsonObject answer = new JsonObject();
            JsonArray openPage = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(open.size(), page * 10); i++) {
                openPage.add(open.get(i));
            }
            if (page == 1) {
                answer.add("is_reserve", reserved);
            }
            answer.add("reserve_do", openPage);
            return openPage.isEmpty() && page > 1 ? null : answer;
        }
    }

    /** 预约/取消预约 of a new game (GameAppointmentOpVo: op "reserve" or "cancel"). */
    JsonObject reserve(JsonObject account, int gameId) {
        synchronized (store) {
            boolean open = false;
            for (JsonElement entry : data.getAsJsonArray("reservable")) {
                open |= entry.getAsJsonArray().get(0).getAsInt() == gameId;
            }
            if (!open) {
                throw new Store.Refused("该游戏不可预约");
            }
            JsonArray mine = own("reserved", account);
            JsonObject done = new JsonObject();
            com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(gameId);
            done.addProperty("op", mine.remove(id) ? "cancel" : "reserve");
            if ("reserve".equals(done.get("op").getAsString())) {
                mine.add(id);
            }
            return done;
        }
    }

    /** 系统消息: ten a page, newest first. */
    JsonArray messages(int page) {
        synchronized (store) {
            JsonArray all = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("messages")) {
                JsonObject message = element.getAsJsonObject().deepCopy();
                message.addProperty("create_time", daysAgo(message.remove("days_ago").getAsInt()));
                all.add(message);
            }
            return page(all, page, 10);
        }
    }

    /** 互动消息 (InteractiveMessageListVo) of the user, newest first. */
    JsonArray interactions(JsonObject account, int page, int pageCount) {
        synchronized (store) {
            JsonArray all = new JsonArray();
            for (JsonElement element : own("interactions", account)) {
                JsonObject interaction = element.getAsJsonObject().deepCopy();
                JsonObject from = new JsonObject();
                from.addProperty("user_nickname", interaction.remove("nickname").getAsString());
                interaction.add("community_info", from);
                long time = daysAgo(interaction.remove("days_ago").getAsInt());
                interaction.addProperty("add_time", time);
                interaction.addProperty("create_time", time);
                all.add(interaction);
            }
            return page(all, page, pageCount);
        }
    }

    /**
     * 红点 (RedTipVo): the system messages and the user's interactions newer than the newest ones
     * the app has shown (message_max, interaction_max).
     */
    JsonObject redTips(JsonObject account, int messageMax, int interactionMax) {
        synchronized (store) {
            JsonObject tips = new JsonObject();
            tips.addProperty("message_tip", newer(data.getAsJsonArray("messages"), messageMax));
            tips.addProperty("interaction_tip", newer(own("interactions", account), interactionMax));
            tips.addProperty("overall_tip", tips.get("message_tip").getAsInt() + tips.get("interaction_tip").getAsInt());
            return tips;
        }
    }

    /** 查看原文: the text of the comment (cid) or question (qid) of an interaction. */
    String original(String key, String id) {
        synchronized (store) {
            JsonObject originals = data.getAsJsonObject("originals");
            if (!originals.has(key + id)) {
                throw new Store.Refused("内容不存在或已删除");
            }
            return originals.get(key + id).getAsString();
        }
    }

    /** 首页配置: the user centre's cloud entry. */
    JsonObject indexConfig() {
        synchronized (store) {
            JsonObject config = new JsonObject();
            config.add("cloud", data.get("cloud").deepCopy());
            return config;
        }
    }

    /**
     * 转账: platform coins from the logged-in user (fromAccount, its user name) to the user of a
     * name or transfer code, with the sender's transfer password, within its balance.
     */
    JsonObject transfer(JsonObject account, String from, String to, String amount, String password, String desc) {
        synchronized (store) {
            if (!Store.str(account, "username").equals(from)) {
                throw new Store.Refused("转出账号不是当前用户");
            }
            JsonObject receiver = receiver(to);
            if (receiver == account) {
                throw new Store.Refused("不能转账给自己");
            }
            java.math.BigDecimal sum;
            try {
                sum = new java.math.BigDecimal(amount).setScale(2, java.math.RoundingMode.DOWN);
            } catch (RuntimeException e) {
                sum = java.math.BigDecimal.ZERO;
            }
            if (sum.signum() <= 0) {
                throw new Store.Refused("请输入正确的转账金额");
            }
            JsonObject passwords = data.getAsJsonObject("transfer_passwords");
            String uid = String.valueOf(id(account, "uid"));
            if (!passwords.has(uid) || !passwords.get(uid).getAsString().equals(password)) {
                throw new Store.Refused("交易密码错误");
            }
            java.math.BigDecimal balance = account.get("ptb_rmb").getAsBigDecimal();
            java.math.BigDecimal received = receiver.get("ptb_rmb").getAsBigDecimal();
            if (balance.compareTo(sum) < 0) {
                throw new Store.Refused("余额不足");
            }
            account.addProperty("ptb_rmb", balance.subtract(sum));
            receiver.addProperty("ptb_rmb", received.add(sum));
            JsonObject order = new JsonObject();
            order.addProperty("order_id", transfers.size() + 1);
            order.addProperty("from_uid", id(account, "uid"));
            order.addProperty("from_username", Store.str(account, "username"));
            order.addProperty("to_uid", id(receiver, "uid"));
            order.addProperty("to_username", Store.str(receiver, "username"));
            order.addProperty("trans_amount", sum);
            order.addProperty("trans_desc", desc == null ? "" : desc);
            order.addProperty("create_time", System.currentTimeMillis() / 1000);
            transfers.add(order);
            return order;
        }
    }

    /** The user's transfers (sent ones; with received ones too when all), newest first. */
    JsonArray transfers(JsonObject account, boolean all, int page, int pageCount) {
        synchronized (store) {
            JsonArray mine = new JsonArray();
            for (int i = transfers.size() - 1; i >= 0; i--) {
                JsonObject order = transfers.get(i);
                boolean sent = id(order, "from_uid") == id(account, "uid");
                if (sent || all && id(order, "to_uid") == id(account, "uid")) {
                    JsonObject row = order.deepCopy();
                    if (all) {
                        row.addProperty("change", (sent ? "-" : "+") + order.get("trans_amount").getAsString());
                    }
                    mine.add(row);
                }
            }
            return page(mine, page, pageCount);
        }
    }

    /** One transfer the user sent or received. */
    JsonObject transfer(JsonObject account, int orderId) {
        synchronized (store) {
            for (JsonObject order : transfers) {
                if (id(order, "order_id") == orderId && (id(order, "from_uid") == id(account, "uid")
                        || id(order, "to_uid") == id(account, "uid"))) {
                    return order.deepCopy();
                }
            }
            throw new Store.Refused("转账记录不存在");
        }
    }

    /** The receiving user of a user name or transfer code: uid, user name and nickname. */
    JsonObject receiverInfo(String nameOrCode) {
        synchronized (store) {
            JsonObject receiver = receiver(nameOrCode);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"uid", "username", "nickname"}) {
                info.add(key, receiver.get(key));
            }
            return info;
        }
    }

    private JsonObject receiver(String nameOrCode) {
        for (JsonObject account : store.accounts.values()) {
            String code = data.getAsJsonObject("transfer_codes").has(String.valueOf(id(account, "uid")))
                    ? data.getAsJsonObject("transfer_codes").get(String.valueOf(id(account, "uid"))).getAsString() : null;
            if (Store.str(account, "username").equals(nameOrCode) || nameOrCode != null && nameOrCode.equals(code)) {
                return account;
            }
        }
        throw new Store.Refused("收款用户不存在");
    }

    private static int newer(JsonArray entries, int max) {
        int count = 0;
        for (JsonElement entry : entries) {
            count += id(entry.getAsJsonObject()) > max ? 1 : 0;
        }
        return count;
    }

    private static long daysAgo(int days) {
        return System.currentTimeMillis() / 1000 - days * 86400L;
    }

    private static JsonArray page(JsonArray all, int page, int pageCount) {
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, (page - 1) * pageCount); i < Math.min(all.size(), page * pageCount); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    /** The user's list under key (played, reserved ...), made empty on first use. */
    private JsonArray own(String key, JsonObject account) {
        JsonObject byUser = data.has(key) ? data.getAsJsonObject(key) : new JsonObject();
        data.add(key, byUser);
        String uid = String.valueOf(id(account, "uid"));
        if (!byUser.has(uid)) {
            byUser.add(uid, new JsonArray());
        }
        return byUser.getAsJsonArray(uid);
    }
}
