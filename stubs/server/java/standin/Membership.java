// Stand-in for the app's backend: membership, money card, coupons, activities, tasks and points
// of the main interface's user centre.
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: each user's VIP membership (member cards, the daily lottery and
 * its log, the birthday reward and the monthly coupon, each taken once), money card (its daily
 * reward taken once a day), coupons and their use, the platform's welfare activities, tasks,
 * sign-in days and points, computed from membership.json and what the user did. Buying a card
 * answers a pay page that stays unpaid (the billing stand-in): no purchase is ever completed.
 */
public final class Membership {

    private static final long DAY = 86400;

    private final Store store;
    private final JsonObject data;
    private final Map<Integer, JsonObject> users = new HashMap<>();
    /** Every user's lottery draws, newest first. */
    private final JsonArray lotteryLog = new JsonArray();
    private final Random random = new Random();
    private int orders;

    Membership(Store store, JsonObject data) {
        this.store = store;
        this.data = data;
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("users").entrySet()) {
            JsonObject state = user.getValue().getAsJsonObject();
            state.addProperty("member_expiry", now() + state.get("member_days").getAsLong() * DAY);
            state.addProperty("money_card_expiry", now() + state.get("money_card_days").getAsLong() * DAY);
            for (JsonElement change : state.has("money_card_log") ? state.getAsJsonArray("money_card_log") : new JsonArray()) {
                JsonObject c = change.getAsJsonObject();
                c.addProperty("create_time", now() + c.get("days").getAsLong() * DAY);
                c.addProperty("edit_expiry_time", state.get("money_card_expiry").getAsLong());
            }
            for (JsonElement coupon : state.getAsJsonArray("coupons")) {
                JsonObject c = coupon.getAsJsonObject();
                c.addProperty("expiry_date", today().plusDays(c.get("expiry").getAsLong()).toString());
                for (JsonElement record : c.getAsJsonArray("records")) {
                    JsonObject r = record.getAsJsonObject();
                    r.addProperty("add_time", now() + r.get("days").getAsLong() * DAY);
                }
            }
            users.put(Integer.parseInt(user.getKey()), state);
        }
    }

    /** The routes of these answers, each for the logged-in user of the request. */
    void addRoutes(Map<String, Function<AppRequest, JsonObject>> routes) {
        Map<String, BiFunction<AppRequest, JsonObject, JsonElement>> mine = new HashMap<>();
        mine.put("/user_assets/user_combine", (r, u) -> coupons(u, r.get("type"), r.getInt("page", 1)));
        mine.put("/user_assets/user_combine_stat", (r, u) -> usableCount(u));
        mine.put("/user_assets/coupon_detail", (r, u) -> couponRecords(u, r.getInt("id", 0), r.getInt("page", 1)));
        mine.put("/user_assets/receive_coupon", (r, u) -> takeMemberCoupon(u, r.getInt("coupon_id", 0)));
        mine.put("/member/index", (r, u) -> memberIndex(u));
        mine.put("/member/card_info", (r, u) -> cardInfo(u));
        mine.put("/member/buy_card", (r, u) -> payPage("member", card(r.getInt("card_id", 0)) == null ? 0 : r.getInt("card_id", 0)));
        mine.put("/member/get_month_coupon", (r, u) -> monthCoupon(u));
        mine.put("/member/birthday_reward_status", (r, u) -> birthdayStatus(u));
        mine.put("/member/get_birthday_reward", (r, u) -> birthdayReward(u));
        mine.put("/member/lottery", (r, u) -> draw(u));
        mine.put("/member/lottery_log", (r, u) -> lotteryLog.deepCopy());
        mine.put("/money_card/info", (r, u) -> moneyCardInfo(u));
        mine.put("/money_card/get_reward", (r, u) -> moneyCardReward(u));
        mine.put("/money_card/buy", (r, u) -> payPage("money_card", r.getInt("card_type", 0)));
        mine.put("/money_card/change_log", (r, u) -> user(u).getAsJsonArray("money_card_log").deepCopy());
        mine.put("/activity/record", (r, u) -> activityRecords(u, r.getInt("activity_id", 0)));
        mine.put("/task/newbie_task_list", (r, u) -> tasks(u, "newbie"));
        mine.put("/task/everyday_task_list", (r, u) -> tasks(u, "everyday"));
        mine.put("/sign/info", (r, u) -> signInfo(u));
        mine.put("/user/integral_log", (r, u) -> pointsLog(u, r.getInt("page", 1), r.getInt("pagecount", 12)));
        for (Map.Entry<String, BiFunction<AppRequest, JsonObject, JsonElement>> route : mine.entrySet()) {
            routes.put(route.getKey(), request -> asUser(request, account -> route.getValue().apply(request, account)));
        }
        routes.put("/sign/into", request -> asUser(request, this::signIn));
        routes.put("/member/game_list", request -> Endpoints.ok(welfareGames(request.getInt("page", 1))));
        routes.put("/extend/banner", request -> Endpoints.ok(resolve(data.getAsJsonArray("banners"))));
        routes.put("/mall/product_list", request -> Endpoints.ok(resolve(data.getAsJsonArray("products"))));
        routes.put("/activity/list", request -> Endpoints.ok(activities(request.getInt("tag", 0),
                request.getInt("state", 0), request.getInt("page", 1))));
        routes.put("/activity/info", request -> {
            JsonObject activity = activity(request.getInt("activity_id", 0));
            return activity == null ? Endpoints.error("活动不存在") : Endpoints.ok(activityItem(activity));
        });
    }

    /** A user's state, live (made empty for an account the data does not name). */
    public synchronized JsonObject user(int uid) {
        return users.computeIfAbsent(uid, u -> {
            JsonObject state = new JsonObject();
            state.addProperty("member_expiry", 0);
            state.addProperty("money_card_expiry", 0);
            state.addProperty("points", 0);
            state.add("coupons", new JsonArray());
            return state;
        });
    }

    private JsonObject user(JsonObject account) {
        JsonObject state = user(id(account, "uid"));
        for (String list : new String[]{"points_log", "signed", "money_card_log", "applications"}) {
            if (!state.has(list)) {
                state.add(list, new JsonArray());
            }
        }
        return state;
    }

    private JsonObject asUser(AppRequest request, Function<JsonObject, JsonElement> answer) {
        JsonObject account = store.loggedIn(request.getInt("uid", 0), request.get("token"));
        if (account == null) {
            JsonObject noLogin = Endpoints.error("登录已失效，请重新登录");
            noLogin.addProperty("state", "no_login");
            return noLogin;
        }
        synchronized (this) {
            JsonElement result = answer.apply(account);
            if (result != null && result.isJsonPrimitive()) {
                JsonObject said = Endpoints.ok(null);
                said.addProperty("msg", result.getAsString());
                return said;
            }
            return Endpoints.ok(result);
        }
    }

    // ---------------------------------------------------------------- coupons

    /** 我的券包: the coupons of a status (usable, used, expired), 12 a page. */
    private JsonArray coupons(JsonObject account, String status, int page) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement element : user(account).getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (status(coupon).equals(status) && index++ / 12 == page - 1) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "title", "balance", "condition", "type", "range"}) {
                    if (coupon.has(key)) {
                        item.add(key, coupon.get(key));
                    }
                }
                item.addProperty("expiry", "有效期至" + str(coupon, "expiry_date"));
                if (coupon.has("gameid")) {
                    JsonObject game = new JsonObject();
                    game.addProperty("gameid", id(coupon, "gameid"));
                    game.addProperty("game_type", 1);
                    item.add("gameinfo", game);
                }
                list.add(item);
            }
        }
        return list;
    }

    /** A usable coupon past its expiry date is expired. */
    private static String status(JsonObject coupon) {
        String status = str(coupon, "status");
        return "usable".equals(status) && LocalDate.parse(str(coupon, "expiry_date")).isBefore(today()) ? "expired" : status;
    }

    private JsonObject usableCount(JsonObject account) {
        int usable = 0;
        for (JsonElement coupon : user(account).getAsJsonArray("coupons")) {
            usable += "usable".equals(status(coupon.getAsJsonObject())) ? 1 : 0;
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("usable", String.valueOf(usable));
        return stat;
    }

    /** 使用详情: where a coupon of the user was spent, newest first. */
    private JsonArray couponRecords(JsonObject account, int id, int page) {
        JsonObject coupon = find(user(account).getAsJsonArray("coupons"), id);
        if (coupon == null) {
            throw new Store.Refused("代金券不存在");
        }
        JsonArray records = new JsonArray();
        for (JsonElement record : page == 1 ? coupon.getAsJsonArray("records") : new JsonArray()) {
            JsonObject item = record.getAsJsonObject().deepCopy();
            item.addProperty("is_expand", 0);
            records.add(item);
        }
        return records;
    }

    /** A new usable coupon of the user, valid for expiryDays. */
    private void giveCoupon(JsonObject account, String title, String amount, String condition, int gameId, int expiryDays) {
        JsonArray coupons = user(account).getAsJsonArray("coupons");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", coupons.size() + 1);
        coupon.addProperty("title", title);
        coupon.addProperty("balance", amount);
        coupon.addProperty("condition", condition);
        coupon.addProperty("type", gameId > 0 ? 1 : 2);
        if (gameId > 0) {
            coupon.addProperty("gameid", gameId);
        } else {
            JsonObject range = new JsonObject();
            range.addProperty("tip_type", "text");
            range.addProperty("text", "全部游戏可用");
            coupon.add("range", range);
        }
        coupon.addProperty("status", "usable");
        coupon.addProperty("expiry_date", today().plusDays(expiryDays).toString());
        coupon.add("records", new JsonArray());
        coupons.add(coupon);
    }

    // ---------------------------------------------------------------- membership

    private boolean isMember(JsonObject account) {
        return user(account).get("member_expiry").getAsLong() > now();
    }

    private JsonObject memberIndex(JsonObject account) {
        JsonObject state = user(account);
        JsonObject index = new JsonObject();
        boolean member = isMember(account);
        index.addProperty("status", member ? 1 : 0);
        index.addProperty("expiry_time", member ? state.get("member_expiry").getAsLong() : 0);
        index.addProperty("day_status", member && !today().toString().equals(str(state, "lottery_day")) ? 1 : 0);
        index.addProperty("user_help_url", "https://example.com/vip/help");
        index.addProperty("demo_url", "");
        JsonArray coupons = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("member_coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            JsonObject game = store.games.get(id(coupon, "gameid"));
            JsonObject item = coupon.deepCopy();
            item.addProperty("gamename", str(game, "name"));
            item.addProperty("gameicon", store.imageUrl("game" + id(game)));
            item.addProperty("game_type", 1);
            item.addProperty("status", taken(state, id(coupon)) ? 10 : 1);
            coupons.add(item);
        }
        index.add("coupon_list", coupons);
        index.add("benefit_list", welfareGames(1));
        for (String list : new String[]{"ad_info", "hd_info", "hd_more"}) {
            index.add(list, new JsonArray());
        }
        return index;
    }

    private static boolean taken(JsonObject state, int couponId) {
        return state.has("member_coupons") && state.getAsJsonArray("member_coupons").contains(new JsonPrimitive(couponId));
    }

    /** A member's game coupon, taken once into the user's coupons. */
    boolean isMemberCoupon(int couponId) {
        return find(data.getAsJsonArray("member_coupons"), couponId) != null;
    }

    private JsonElement takeMemberCoupon(JsonObject account, int couponId) {
        JsonObject coupon = find(data.getAsJsonArray("member_coupons"), couponId);
        JsonObject state = user(account);
        if (coupon == null) {
            throw new Store.Refused("优惠券不存在");
        }
        if (!isMember(account)) {
            throw new Store.Refused("请先开通会员");
        }
        if (taken(state, couponId)) {
            throw new Store.Refused("已经领取过了");
        }
        if (!state.has("member_coupons")) {
            state.add("member_coupons", new JsonArray());
        }
        state.getAsJsonArray("member_coupons").add(couponId);
        JsonObject game = store.games.get(id(coupon, "gameid"));
        giveCoupon(account, str(game, "name") + " 满" + str(coupon, "cdt") + "减" + str(coupon, "pft"),
                str(coupon, "pft") + ".00", "满" + str(coupon, "cdt") + "可用", id(coupon, "gameid"), 30);
        return null;
    }

    private JsonObject card(int id) {
        return find(data.getAsJsonArray("cards"), id);
    }

    private JsonObject cardInfo(JsonObject account) {
        JsonObject state = user(account);
        JsonObject info = new JsonObject();
        boolean member = isMember(account);
        info.addProperty("status", member ? 1 : 0);
        info.addProperty("url", "https://example.com/vip/card");
        info.add("card_info", data.getAsJsonArray("cards").deepCopy());
        if (member) {
            info.addProperty("card_id", id(state, "card_id"));
            info.addProperty("expiry", LocalDate.ofEpochDay(state.get("member_expiry").getAsLong() / DAY).toString());
            info.addProperty("month_status", month().equals(str(state, "month_coupon")) ? 2 : 1);
        }
        return info;
    }

    /** 每月礼券: a member's coupon of the month, once a month. */
    private JsonElement monthCoupon(JsonObject account) {
        JsonObject state = user(account);
        if (!isMember(account)) {
            throw new Store.Refused("请先开通会员");
        }
        if (month().equals(str(state, "month_coupon"))) {
            throw new Store.Refused("本月礼券已领取");
        }
        JsonObject month = card(id(state, "card_id")).getAsJsonObject("month");
        state.addProperty("month_coupon", month());
        String amount = String.valueOf(month.get("amount").getAsInt());
        giveCoupon(account, "会员月礼券 " + amount + "元无门槛", amount + ".00", "无门槛", 0, month.get("expiry").getAsInt());
        return null;
    }

    /**
     * 生日福利: no_cert without a real name, no_super_user for a non-member, is_get once taken this
     * year, now in the month of the birth date the ID number gives, no_yet otherwise.
     */
    private JsonObject birthdayStatus(JsonObject account) {
        JsonObject status = new JsonObject();
        status.add("info", data.getAsJsonObject("birthday").getAsJsonArray("info").deepCopy());
        status.addProperty("status", birthday(account));
        return status;
    }

    private String birthday(JsonObject account) {
        String idCard = str(account, "id_card");
        if (str(account, "real_name").isEmpty() || idCard.length() != 18) {
            return "no_cert";
        }
        if (!isMember(account)) {
            return "no_super_user";
        }
        if (String.valueOf(today().getYear()).equals(str(user(account), "birthday_year"))) {
            return "is_get";
        }
        return Integer.parseInt(idCard.substring(10, 12)) == today().getMonthValue() ? "now" : "no_yet";
    }

    private JsonObject birthdayReward(JsonObject account) {
        String status = birthday(account);
        if (!"now".equals(status)) {
            throw new Store.Refused("is_get".equals(status) ? "今年的生日福利已领取" : "请在生日月份领取哦");
        }
        JsonObject reward = data.getAsJsonObject("birthday");
        user(account).addProperty("birthday_year", String.valueOf(today().getYear()));
        giveCoupon(account, str(reward, "title"), str(reward, "amount") + ".00", "无门槛", 0, 30);
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", str(reward, "amount"));
        answer.addProperty("title", str(reward, "title"));
        return answer;
    }

    /** 抽现金卡: a member's draw of the day; the prize joins the user's coupons and the log. */
    private JsonObject draw(JsonObject account) {
        JsonObject state = user(account);
        if (!isMember(account)) {
            throw new Store.Refused("请先开通会员");
        }
        if (today().toString().equals(str(state, "lottery_day"))) {
            throw new Store.Refused("今天已经抽过了，明天再来");
        }
        JsonArray prizes = data.getAsJsonArray("prizes");
        String prize = prizes.get(random.nextInt(prizes.size())).getAsString();
        state.addProperty("lottery_day", today().toString());
        String amount = prize.replaceAll("\\D", "");
        giveCoupon(account, prize, amount + ".00", "无门槛", 0, 7);
        JsonObject log = new JsonObject();
        log.addProperty("uid", id(account, "uid"));
        log.addProperty("user_nickname", str(account, "nickname"));
        log.addProperty("title", "抽中了" + prize);
        JsonArray newer = new JsonArray();
        newer.add(log);
        newer.addAll(lotteryLog);
        while (lotteryLog.size() > 0) {
            lotteryLog.remove(0);
        }
        lotteryLog.addAll(newer);
        JsonObject answer = new JsonObject();
        answer.addProperty("title", prize);
        return answer;
    }

    private JsonArray welfareGames(int page) {
        JsonArray games = new JsonArray();
        for (JsonElement id : page == 1 ? data.getAsJsonArray("welfare_games") : new JsonArray()) {
            games.add(store.gameInfo(store.games.get(id.getAsInt())));
        }
        return games;
    }

    /** A pay page for an order of the kind; it stays unpaid (the billing stand-in). */
    private JsonObject payPage(String kind, int cardId) {
        if (cardId == 0) {
            throw new Store.Refused("请选择要购买的卡");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_url", store.baseUrl + "/pay/" + kind + "/" + (++orders) + "?card=" + cardId);
        pay.addProperty("status", "unpaid");
        return pay;
    }

    /** What the pay page of a card order says: unpaid; null for an order never made. */
    String payPage(int order) {
        return order <= orders ? "订单 " + order + " 未支付：替身服务器不收款。" : null;
    }

    // ---------------------------------------------------------------- money card

    private JsonObject moneyCardInfo(JsonObject account) {
        JsonObject state = user(account);
        boolean open = state.get("money_card_expiry").getAsLong() > now();
        JsonObject info = new JsonObject();
        info.addProperty("open_money_card", open ? "yes" : "no");
        info.addProperty("user_card_expiry_time", open ? state.get("money_card_expiry").getAsLong() : 0);
        info.addProperty("has_get_reward", today().toString().equals(str(state, "money_card_day")));
        info.addProperty("can_get_num", open ? (int) ((state.get("money_card_expiry").getAsLong() - now()) / DAY) : 0);
        info.addProperty("money_card_help_url", "https://example.com/money_card/help");
        info.add("card_type_list", data.getAsJsonArray("money_cards").deepCopy());
        JsonArray mine = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("welfare_games")) {
            mine.add(store.gameInfo(store.games.get(id.getAsInt())));
        }
        info.add("my_gamelist", mine);
        return info;
    }

    /** 每日领取: a holder of a valid money card takes the card's daily reward once a day. */
    private JsonElement moneyCardReward(JsonObject account) {
        JsonObject state = user(account);
        if (state.get("money_card_expiry").getAsLong() <= now()) {
            throw new Store.Refused("省钱卡已过期，请先开通");
        }
        if (today().toString().equals(str(state, "money_card_day"))) {
            throw new Store.Refused("今日奖励已领取");
        }
        state.addProperty("money_card_day", today().toString());
        JsonObject card = find(data.getAsJsonArray("money_cards"), id(state, "money_card_id"));
        giveCoupon(account, "省钱卡每日充值卡", card.get("reward").getAsInt() + ".00", "无门槛", 0, card.get("reward_expiry").getAsInt());
        return null;
    }

    // ---------------------------------------------------------------- activities

    private JsonObject activity(int id) {
        return find(data.getAsJsonArray("activities"), id);
    }

    /** The activities of a tag (0: all) and state (1 running, 2 ended, 0 both), newest first. */
    private JsonArray activities(int tag, int state, int page) {
        JsonArray list = new JsonArray();
        for (JsonElement element : page == 1 ? data.getAsJsonArray("activities") : new JsonArray()) {
            JsonObject activity = element.getAsJsonObject();
            boolean running = activity.get("end").getAsInt() >= 0;
            if ((tag == 0 || id(activity, "tag") == tag) && (state == 0 || (state == 1) == running)) {
                list.add(activityItem(activity));
            }
        }
        return list;
    }

    private JsonObject activityItem(JsonObject activity) {
        JsonObject item = resolve(activity).getAsJsonObject();
        item.addProperty("fabutime", String.valueOf(now() + activity.get("start").getAsLong() * DAY));
        item.addProperty("end_time", String.valueOf(now() + activity.get("end").getAsLong() * DAY));
        return item;
    }

    private JsonArray activityRecords(JsonObject account, int activityId) {
        JsonArray records = new JsonArray();
        for (JsonElement application : user(account).getAsJsonArray("applications")) {
            if (id(application.getAsJsonObject(), "activity_id") == activityId) {
                records.add(application);
            }
        }
        return records;
    }

    // ---------------------------------------------------------------- tasks, sign-in, points

    /** A kind's tasks (newbie, everyday), each finish once the account holds what it asks for. */
    private JsonArray tasks(JsonObject account, String kind) {
        JsonObject state = user(account);
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonObject("tasks").getAsJsonArray(kind)) {
            JsonObject task = element.getAsJsonObject().deepCopy();
            String need = task.remove("done").getAsString();
            boolean done = "sign".equals(need) ? signedToday(state)
                    : "lottery".equals(need) ? today().toString().equals(str(state, "lottery_day"))
                    : !str(account, need).isEmpty();
            task.addProperty("task_icon", "ic_task_" + kind);
            task.addProperty("status", done ? "finish" : "no_finish");
            list.add(task);
        }
        return list;
    }

    private static boolean signedToday(JsonObject state) {
        return state.getAsJsonArray("signed").contains(new JsonPrimitive(today().toString()));
    }

    /** This week's sign-in days, Monday first, with the points of each. */
    private JsonObject signInfo(JsonObject account) {
        JsonArray signed = user(account).getAsJsonArray("signed");
        LocalDate monday = today().minusDays(today().getDayOfWeek().getValue() - 1);
        JsonArray days = new JsonArray();
        String[] names = {"1", "2", "3", "4", "5", "6", "7"};
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("week_num", names[i]);
            day.addProperty("is_signed", signed.contains(new JsonPrimitive(monday.plusDays(i).toString())));
            day.addProperty("reward_integral", data.getAsJsonArray("sign_points").get(i).getAsInt());
            days.add(day);
        }
        JsonObject info = new JsonObject();
        info.add("sign_list", days);
        return info;
    }

    /** 签到: once a day, for the day's points. */
    private JsonElement signIn(JsonObject account) {
        JsonObject state = user(account);
        if (signedToday(state)) {
            throw new Store.Refused("今日已签到，明天再来");
        }
        state.getAsJsonArray("signed").add(today().toString());
        int points = data.getAsJsonArray("sign_points").get(today().getDayOfWeek().getValue() - 1).getAsInt();
        addPoints(state, points, "签到", "每日签到奖励");
        return new JsonPrimitive("签到成功，积分+" + points);
    }

    private void addPoints(JsonObject state, int amount, String type, String remark) {
        state.addProperty("points", state.get("points").getAsInt() + amount);
        JsonObject entry = new JsonObject();
        entry.addProperty("add_time", now());
        entry.addProperty("amount", amount);
        entry.addProperty("type_name", type);
        entry.addProperty("remark", remark);
        JsonArray log = state.getAsJsonArray("points_log");
        JsonArray newer = new JsonArray();
        newer.add(entry);
        newer.addAll(log);
        state.add("points_log", newer);
    }

    private JsonArray pointsLog(JsonObject account, int page, int pageCount) {
        JsonArray log = user(account).getAsJsonArray("points_log");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageCount; i < Math.min(log.size(), page * pageCount); i++) {
            list.add(log.get(i));
        }
        return list;
    }

    // ---------------------------------------------------------------- helpers

    private JsonElement resolve(JsonElement element) {
        String text = element.toString();
        Matcher image = Pattern.compile("\"img:([A-Za-z0-9_]+)\"").matcher(text);
        StringBuffer out = new StringBuffer();
        while (image.find()) {
            image.appendReplacement(out, Matcher.quoteReplacement("\"" + store.imageUrl(image.group(1)) + "\""));
        }
        image.appendTail(out);
        return JsonParser.parseString(out.toString());
    }

    private static JsonObject find(JsonArray list, int id) {
        for (JsonElement element : list) {
            if (id(element.getAsJsonObject()) == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    private static String month() {
        return today().toString().substring(0, 7);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
