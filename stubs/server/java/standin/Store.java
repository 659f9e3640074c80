// Stand-in for the app's backend: its data files and in-memory state.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import com.quavizo.app.audit_xiaoguo.view.tool.IdCardUtils;

/**
 * Stand-in for the app's backend: the stand-in server's state, loaded from the JSON data files of
 * stubs/server/data (each opens with a comment) and kept in memory:
 * <ul>
 * <li>template.json: the audit template the launcher asks for: its settings "status" and
 * "mh_type", which choose the audit or the main interface, its page_list (the tabs) and the
 * market blacklist;</li>
 * <li>pages.json: the modules of each page (ids 43-46, and 26 and 30 of the game centre screens),
 * naming catalogue entries by id;</li>
 * <li>catalogue.json: games, game types, trade items, news, banners, tool cards, videos, the
 * agreement pages' titles, the colours of the placeholder images, gift packs, the pool of free
 * accounts, overseas top-ups and the search words (and coupons, which no endpoint serves yet);</li>
 * <li>main.json: the main interface's start-up data (menu, splash ad, switches);</li>
 * <li>accounts.json: the accounts, with their favourites, claims and orders.</li>
 * </ul>
 * Requests add tokens, accounts and their changes, SMS codes (kept per phone, never sent),
 * uploaded avatars, claims, orders (never paid, see {@link Market}), reported market names and ad
 * activations. A string "img:NAME" in the data is
 * answered as the URL of the placeholder image NAME, which the server draws in the colour the data
 * gives it; catalogue entries have images of their own (game11, game11_cover, trade101, news201,
 * banner301, tool401, video501).
 */
public class Store {

    private static final String IMG_PREFIX = "img:";

    final String baseUrl;
    final File dataDir;
    private final JsonObject template;
    private final JsonObject pages;
    private final JsonObject main;
    private final JsonObject agreements;
    final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    final Map<Integer, JsonObject> gameTypes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> trades = new LinkedHashMap<>();
    final Map<Integer, JsonObject> news = new LinkedHashMap<>();
    final Map<Integer, JsonObject> banners = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> tools = new LinkedHashMap<>();
    final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    final Map<Integer, JsonObject> accounts = new LinkedHashMap<>();
    /** Image name -> {rgb, width, height}. */
    private final Map<String, int[]> images = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    /** Token -> uid, for the logins made since the server started. */
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<String> activatedDevices = new HashSet<>();
    /** Phone -> the SMS code last sent to it; an earlier or a used code of the phone is expired. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Set<String>> expiredCodes = new HashMap<>();
    private final Random random = new Random();
    /** Uploaded avatars by image name, served like the placeholder images. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** Game details, favourites, claims, rentals, overseas top-ups, search and news lists. */
    final Market market;

    /** Coupons, gift packs and their codes, the customer-service contacts. */
    final Welfare welfare;

    /** The trade items and the player market's goods: lists, offers, purchases, seller changes. */
    final Trading trading;

    final UserCentre userCentre;

    /** The main interface's answers (main.json). */
    public final MainSite mainSite;
    final Cloud cloud;
    final Recycle recycle;
    /** Membership, money card, coupons, activities, tasks and points of the main interface. */
    public final Membership membership;

    /** The main interface's game detail and its tabs (game_details.json). */
    final GameDetails gameDetails;
    /** The game packages served for download and the download records (downloads.json). */
    public final Downloads downloads;

    /** A request the server turns down: answered as state "error" with this message. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    Store(File dataDir, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        this.dataDir = dataDir;
        template = read(dataDir, "template.json");
        pages = read(dataDir, "pages.json");
        main = read(dataDir, "main.json");
        JsonObject catalogue = read(dataDir, "catalogue.json");
        agreements = catalogue.getAsJsonObject("agreements");
        index(catalogue, "games", games, "game", 96, 96);
        index(catalogue, "game_types", gameTypes, null, 0, 0);
        index(catalogue, "trades", trades, "trade", 320, 240);
        index(catalogue, "news", news, "news", 320, 160);
        index(catalogue, "banners", banners, "banner", 640, 280);
        index(catalogue, "tools", tools, "tool", 96, 96);
        index(catalogue, "videos", videos, "video", 320, 180);
        for (JsonObject game : games.values()) {
            addImage("game" + id(game) + "_cover", str(game, "color"), 640, 280);
        }
        for (Map.Entry<String, JsonElement> image : catalogue.getAsJsonObject("images").entrySet()) {
            String[] spec = image.getValue().getAsString().split("@");
            String[] size = (spec.length > 1 ? spec[1] : "96x96").split("x");
            addImage(image.getKey(), spec[0], Integer.parseInt(size[0]), Integer.parseInt(size[1]));
        }
        for (JsonElement account : read(dataDir, "accounts.json").getAsJsonArray("accounts")) {
            accounts.put(id(account.getAsJsonObject(), "uid"), account.getAsJsonObject());
        }
        market = new Market(this, catalogue);
        trading = new Trading(this);
        welfare = new Welfare(this, catalogue);
        mainSite = new MainSite(this, main);
        gameDetails = new GameDetails(this, read(dataDir, "game_details.json"), catalogue);
        cloud = new Cloud(this, read(dataDir, "cloud.json"));
        recycle = new Recycle(this, read(dataDir, "recycle.json"));
        downloads = new Downloads(this, read(dataDir, "downloads.json"));
        membership = new Membership(this, read(dataDir, "membership.json"));
        userCentre = new UserCentre(this, read(dataDir, "user_centre.json"));
    }

    /**
     * The template settings as loaded (status, mh_type, page_list ...), live: a change shows in
     * the next template answer.
     */
    public synchronized JsonObject template() {
        return template;
    }

    /**
     * The pages as loaded (page id -> options and modules), live: a change shows in the next
     * market/page answer, and a page removed here is answered as an error.
     */
    public synchronized JsonObject pages() {
        return pages;
    }

    /** The template's DataBean: every setting but the market blacklist, images as URLs. */
    synchronized JsonObject templateData() {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : template.entrySet()) {
            if (!"market_blacklist".equals(entry.getKey())) {
                data.add(entry.getKey(), resolve(entry.getValue()));
            }
        }
        return data;
    }

    synchronized JsonObject marketBlacklist() {
        return template.getAsJsonObject("market_blacklist").deepCopy();
    }

    /** A market app found on a device: its name joins the blacklist's name list. */
    synchronized void reportMarket(String appName) {
        JsonArray names = template.getAsJsonObject("market_blacklist").getAsJsonArray("app_name_list");
        if (appName != null && !appName.isEmpty() && !names.contains(new JsonPrimitive(appName))) {
            names.add(appName);
        }
    }

    /** Counts the device of an ad activation; true the first time the device is seen. */
    synchronized boolean activate(Map<String, String> fields) {
        String device = String.join("/", String.valueOf(fields.get("device_id")), String.valueOf(fields.get("oaid")),
                String.valueOf(fields.get("androidid")));
        return activatedDevices.add(device);
    }

    /** A value of main.json, images as URLs. */
    synchronized JsonElement mainSetting(String key) {
        return resolve(main.get(key));
    }

    /** The ids of the games whose catalogue entry has "refund": true. */
    synchronized JsonArray refundGameIds() {
        JsonArray ids = new JsonArray();
        for (JsonObject game : games.values()) {
            if (game.has("refund") && game.get("refund").getAsBoolean()) {
                ids.add(id(game));
            }
        }
        return ids;
    }

    /**
     * The page's modules and options, each module's catalogue ids ("games", "trades", "news",
     * "banners", "tools", "videos", "game_types") turned into its "data" items (a page without
     * modules is answered without them); null for an unknown page.
     */
    synchronized JsonObject page(String pageId) {
        if (pageId == null || !pages.has(pageId)) {
            return null;
        }
        JsonObject source = pages.getAsJsonObject(pageId);
        JsonObject page = new JsonObject();
        if (source.has("modules")) {
            JsonArray modules = new JsonArray();
            for (JsonElement module : source.getAsJsonArray("modules")) {
                modules.add(module(pageId, module.getAsJsonObject()));
            }
            page.add("modules", modules);
        }
        page.add("options", resolve(source.get("options")));
        return page;
    }

    /**
     * The games of a game type (0: all) as the MainGame entries of market/game_list; for run_type
     * 3 the overseas games only.
     */
    synchronized JsonArray marketGames(int typeId, String runType) {
        JsonArray list = new JsonArray();
        for (JsonObject game : games.values()) {
            if (typeId != 0 && typeId != id(game, "type_id")
                    || "3".equals(runType) && !market.overseasGames().contains(id(game))) {
                continue;
            }
            int id = id(game);
            JsonObject item = new JsonObject();
            item.addProperty("gameid", id);
            item.addProperty("typeid", id(game, "type_id"));
            item.addProperty("gamename", str(game, "name"));
            item.addProperty("gameicon", imageUrl("game" + id));
            item.addProperty("bgPic", imageUrl("game" + id + "_cover"));
            item.addProperty("gameSummary", str(game, "summary"));
            item.addProperty("gameDescription", str(game, "description"));
            item.addProperty("screenshot1", imageUrl("game" + id + "_cover"));
            list.add(item);
        }
        return list;
    }

    /**
     * A page of the game list (game/list): the games of the genres (game types) named in
     * genre_ids, if any, whose name or labels hold the keyword kw, if any, in catalogue order or,
     * for order "hot", most played first, as GameInfoVo entries.
     */
    synchronized JsonArray gameList(String genreIds, String keyword, String order, int page, int pageCount) {
        Set<String> genres = new HashSet<>();
        if (genreIds != null && !genreIds.isEmpty()) {
            genres.addAll(java.util.Arrays.asList(genreIds.split(",")));
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject game : "hot".equals(order) ? market.hotGames() : games.values()) {
            boolean matches = keyword == null || keyword.isEmpty() || str(game, "name").contains(keyword)
                    || game.getAsJsonArray("labels").contains(new JsonPrimitive(keyword));
            if (matches && (genres.isEmpty() || genres.contains(String.valueOf(id(game, "type_id"))))) {
                found.add(game);
            }
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * pageCount);
        for (int i = from; i < Math.min(found.size(), from + pageCount); i++) {
            list.add(gameInfo(found.get(i)));
        }
        return list;
    }

    /** A game as GameInfoVo carries it. */
    JsonObject gameInfo(JsonObject game) {
        JsonObject item = new JsonObject();
        addGame(item, game);
        item.addProperty("game_type", 1);
        item.addProperty("play_count", game.has("play_count") ? game.get("play_count").getAsInt() : 0);
        item.addProperty("game_summary", str(game, "summary"));
        item.addProperty("game_description", str(game, "description"));
        item.addProperty("bg_pic", imageUrl("game" + id(game) + "_cover"));
        item.add("labels", game.has("labels") ? game.get("labels").deepCopy() : new JsonArray());
        return item;
    }

    /** A new login for the uid and auth an earlier login stored; null when they do not match. */
    synchronized JsonObject autoLogin(int uid, String auth) {
        JsonObject account = accounts.get(uid);
        if (account == null || isCancelled(account) || auth == null || !auth.equals(str(account, "auth"))) {
            return null;
        }
        return newLogin(account);
    }

    /** A login with a user name or bound phone and its password. */
    synchronized JsonObject passwordLogin(String ident, String password) {
        JsonObject account = findAccount("username", ident);
        if (account == null) {
            account = findAccount("mobile", ident);
        }
        if (account == null) {
            throw new Refused("账号不存在");
        }
        if (!str(account, "password").equals(password)) {
            throw new Refused("账号或密码错误");
        }
        return newLogin(account);
    }

    /** A new account (by user name, or by phone with its user name the phone), logged in. */
    public synchronized JsonObject register(String username, String mobile, String password) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new Refused("请输入账号和密码");
        }
        if (findAccount("username", username) != null) {
            throw new Refused("该用户名已被注册");
        }
        int uid = 1001;
        for (int existing : accounts.keySet()) {
            uid = Math.max(uid, existing + 1);
        }
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("username", username);
        account.addProperty("password", password);
        account.addProperty("nickname", username);
        account.addProperty("mobile", mobile == null ? "" : mobile);
        account.addProperty("icon", "");
        account.addProperty("auth", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        account.addProperty("is_special", 0);
        account.addProperty("real_name", "");
        account.addProperty("id_card", "");
        account.addProperty("user_level", 1);
        account.addProperty("ptb_rmb", 0);
        for (String list : new String[]{"favourites", "claims", "orders"}) {
            account.add(list, new JsonArray());
        }
        accounts.put(uid, account);
        return newLogin(account);
    }

    /**
     * Sends an SMS code to a phone: for a phone that no account has yet (bound) when bound is
     * false, else for the phone of an account. The code sent before it expires.
     */
    synchronized void sendCode(String mobile, boolean bound) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Refused("请输入正确的手机号");
        }
        if (bound && findAccount("mobile", mobile) == null) {
            throw new Refused("该手机号未绑定账号");
        }
        if (!bound && findAccount("mobile", mobile) != null) {
            throw new Refused("该手机号已被绑定");
        }
        String old = codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        if (old != null) {
            expiredCodes.computeIfAbsent(mobile, m -> new HashSet<>()).add(old);
        }
    }

    /** Sends an SMS code to the phone bound to the account of this user name. */
    synchronized void sendCodeToAccount(String username) {
        JsonObject account = findAccount("username", username);
        if (account == null || str(account, "mobile").isEmpty()) {
            throw new Refused("账号未绑定手机号");
        }
        sendCode(str(account, "mobile"), true);
    }

    /** The account of a uid as the server keeps it (its claims, favourites ...), live. */
    public synchronized JsonObject account(int uid) {
        return accounts.get(uid);
    }

    /** The SMS code the phone last received, as its owner reads it; null when none was sent. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** Uses up the code sent to the phone. */
    private void useCode(String mobile, String code) {
        if (code != null && code.equals(codes.get(mobile))) {
            expiredCodes.computeIfAbsent(mobile, m -> new HashSet<>()).add(codes.remove(mobile));
            return;
        }
        if (expiredCodes.getOrDefault(mobile, Set.of()).contains(code)) {
            throw new Refused("验证码已过期，请重新获取");
        }
        throw new Refused("验证码错误");
    }

    /** Uses up the code sent to the phone of the account. */
    synchronized void useAccountCode(JsonObject account, String code) {
        useCode(str(account, "mobile"), code);
    }

    /** Keeps an uploaded picture under an image name, served like the placeholder images. */
    synchronized void addUpload(String name, byte[] image) {
        uploads.put(name, image);
    }

    /** Uses up the code sent to a phone that no account has yet. */
    synchronized void useNewPhoneCode(String mobile, String code) {
        if (findAccount("mobile", mobile) != null) {
            throw new Refused("该手机号已被绑定");
        }
        useCode(mobile, code);
    }

    /** A new password for the account of a bound phone, with the code sent to it. */
    synchronized void resetPassword(String mobile, String code, String password) {
        JsonObject account = findAccount("mobile", mobile);
        if (account == null) {
            throw new Refused("该手机号未绑定账号");
        }
        useCode(mobile, code);
        account.addProperty("password", password);
    }

    /** The account of a valid login (uid and token), null otherwise. */
    synchronized JsonObject loggedIn(int uid, String token) {
        Integer owner = token == null ? null : tokens.get(token);
        return owner == null || owner != uid ? null : accounts.get(uid);
    }

    synchronized void bindMobile(JsonObject account, String mobile, String code) {
        if (findAccount("mobile", mobile) != null) {
            throw new Refused("该手机号已被绑定");
        }
        useCode(mobile, code);
        account.addProperty("mobile", mobile);
    }

    synchronized void unbindMobile(JsonObject account, String mobile, String code) {
        if (!str(account, "mobile").equals(mobile)) {
            throw new Refused("手机号与绑定的不一致");
        }
        useCode(mobile, code);
        account.addProperty("mobile", "");
    }

    synchronized void modifyPassword(JsonObject account, String oldPassword, String newPassword, String confirm) {
        checkPassword(account, oldPassword);
        if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(confirm)) {
            throw new Refused("两次密码不一致");
        }
        account.addProperty("password", newPassword);
    }

    synchronized void checkPassword(JsonObject account, String password) {
        if (!str(account, "password").equals(password)) {
            throw new Refused("原密码错误");
        }
    }

    /** Real-name certification: a name and a valid ID number (IdCardUtils' rule). */
    synchronized void certify(JsonObject account, String realName, String idCard) {
        if (realName == null || realName.trim().isEmpty()) {
            throw new Refused("请输入真实姓名");
        }
        if (!IdCardUtils.isValidIdCard(idCard)) {
            throw new Refused("身份证号码格式不正确");
        }
        account.addProperty("real_name", realName.trim());
        account.addProperty("id_card", idCard);
    }

    /** Cancels the account with the code sent to its phone: it can no longer log in. */
    synchronized void cancel(JsonObject account, String code) {
        if (str(account, "mobile").isEmpty()) {
            throw new Refused("账号未绑定手机号");
        }
        useCode(str(account, "mobile"), code);
        account.addProperty("cancelled", true);
        tokens.values().removeIf(uid -> uid == id(account, "uid"));
    }

    /** Stores an uploaded avatar and makes it the account's icon. */
    synchronized void changeIcon(JsonObject account, byte[] image) {
        if (image == null || image.length == 0) {
            throw new Refused("请选择图片");
        }
        String name = "upload" + id(account, "uid") + "_" + (uploads.size() + 1);
        uploads.put(name, image);
        account.addProperty("icon", IMG_PREFIX + name);
    }

    private JsonObject findAccount(String key, String value) {
        for (JsonObject account : accounts.values()) {
            if (!isCancelled(account) && value != null && !value.isEmpty() && value.equals(str(account, key))) {
                return account;
            }
        }
        return null;
    }

    private static boolean isCancelled(JsonObject account) {
        return account.has("cancelled") && account.get("cancelled").getAsBoolean();
    }

    private JsonObject newLogin(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(account, "uid"));
        return user(account, token);
    }

    /** The user of a valid token of this uid; null otherwise. */
    synchronized JsonObject userInfo(int uid, String token) {
        Integer owner = token == null ? null : tokens.get(token);
        if (owner == null || owner != uid) {
            return null;
        }
        return user(accounts.get(uid), token);
    }

    /** The clip of a catalogue video (a silent 3 s WAV), null for an unknown id. */
    synchronized byte[] video(String id) {
        try {
            return videos.containsKey(Integer.parseInt(id)) ? Wav.silence(3000) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The placeholder PNG of an image name, null for an unknown name. */
    synchronized byte[] image(String name) {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        int[] spec = images.get(name);
        if (spec == null) {
            return null;
        }
        return pngs.computeIfAbsent(name, n -> Png.solid(spec[0], spec[1], spec[2]));
    }

    /**
     * A small HTML page for a GET: a news article for /news/ID.html, an order's pay page for
     * /pay/ID.html or a card order's /pay/KIND/N (it says the order is unpaid), else an agreement page.
     */
    synchronized String htmlPage(String path) {
        String title;
        String body;
        JsonObject article = null;
        if (path.startsWith("/news/") && path.endsWith(".html")) {
            try {
                article = news.get(Integer.parseInt(path.substring("/news/".length(), path.length() - ".html".length())));
            } catch (NumberFormatException ignored) {
            }
        }
        String unpaid = path.startsWith("/pay/") && path.endsWith(".html")
                ? market.payPage(path.substring("/pay/".length(), path.length() - ".html".length()))
                : path.matches("/pay/(member|money_card)/\\d+")
                ? membership.payPage(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1))) : null;
        if (article != null) {
            title = str(article, "title");
            body = "<p>" + escape(str(article, "content")) + "</p>";
        } else if (unpaid != null) {
            title = "未支付";
            body = "<p>" + escape(unpaid) + "</p>";
        } else {
            title = agreements.has(path) ? agreements.get(path).getAsString() : "页面 " + path;
            body = "<p>" + escape(title) + "：本页由替身服务器提供，代替应用后台的网页。</p>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    private JsonObject module(String pageId, JsonObject source) {
        JsonObject module = new JsonObject();
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            String key = entry.getKey();
            switch (key) {
                case "games":
                case "trades":
                case "news":
                case "banners":
                case "tools":
                case "videos":
                case "game_types":
                    for (JsonElement ref : entry.getValue().getAsJsonArray()) {
                        data.add(item(pageId, key, ref.getAsInt()));
                    }
                    break;
                case "data":
                    data.addAll(resolve(entry.getValue()).getAsJsonArray());
                    break;
                default:
                    module.add(key, resolve(entry.getValue()));
            }
        }
        module.add("data", data);
        return module;
    }

    /** One DataBean item of a module, from a catalogue entry. */
    JsonObject item(String pageId, String kind, int ref) {
        Map<Integer, JsonObject> table;
        switch (kind) {
            case "games": table = games; break;
            case "trades": table = trades; break;
            case "news": table = news; break;
            case "banners": table = banners; break;
            case "tools": table = tools; break;
            case "videos": table = videos; break;
            default: table = gameTypes;
        }
        JsonObject entry = table.get(ref);
        if (entry == null) {
            throw new IllegalStateException("page " + pageId + " names " + kind + " " + ref + ", which catalogue.json lacks");
        }
        JsonObject item = new JsonObject();
        switch (kind) {
            case "games":
                addGame(item, entry);
                item.addProperty("gid", ref);
                item.addProperty("title", str(entry, "name"));
                item.addProperty("pic", imageUrl("game" + ref));
                item.addProperty("bg_pic", imageUrl("game" + ref + "_cover"));
                item.addProperty("discount", str(entry, "discount"));
                item.addProperty("game_summary", str(entry, "summary"));
                item.addProperty("gameSummary", str(entry, "summary"));
                item.addProperty("introduce", str(entry, "description"));
                item.addProperty("play_count", id(entry, "play_count"));
                item.add("labels", entry.get("labels").deepCopy());
                break;
            case "trades": {
                JsonObject game = games.get(id(entry, "game_id"));
                addGame(item, game);
                item.addProperty("gid", ref);
                item.addProperty("trade_id", ref);
                item.addProperty("tradeId", ref);
                item.addProperty("title", str(entry, "title"));
                item.addProperty("game_summary", str(entry, "title"));
                item.addProperty("gameSummary", str(entry, "title"));
                item.addProperty("discount", str(game, "discount"));
                item.addProperty("price", entry.get("price").getAsDouble());
                item.addProperty("goods_price", entry.get("price").getAsDouble());
                item.addProperty("server_info", str(entry, "server_info"));
                item.addProperty("info", str(entry, "info"));
                item.addProperty("introduce", str(entry, "introduce"));
                item.addProperty("pic", imageUrl("trade" + ref));
                item.addProperty("pic1", imageUrl("trade" + ref));
                item.addProperty("pic2", imageUrl("game" + id(game) + "_cover"));
                item.addProperty("trade_time", entry.get("time").getAsLong());
                break;
            }
            case "news":
                item.addProperty("id", ref);
                item.addProperty("title", str(entry, "title"));
                item.addProperty("info", str(entry, "summary"));
                item.addProperty("introduce", str(entry, "summary"));
                item.addProperty("pic", imageUrl("news" + ref));
                item.addProperty("url", baseUrl + "/news/" + ref + ".html");
                item.addProperty("show_time", entry.get("time").getAsLong());
                break;
            case "banners":
                item.addProperty("id", ref);
                item.addProperty("title", str(entry, "title"));
                item.addProperty("pic", imageUrl("banner" + ref));
                item.addProperty("page_type", str(entry, "page_type"));
                item.addProperty("jump_target", str(entry, "jump_target"));
                break;
            case "tools":
                item.addProperty("id", ref);
                item.addProperty("title", str(entry, "title"));
                item.addProperty("gamename", str(entry, "title"));
                item.addProperty("pic", imageUrl("tool" + ref));
                item.addProperty("gameid", String.valueOf(id(entry, "game_id")));
                item.addProperty("join_count", String.valueOf(id(entry, "uses")));
                break;
            case "videos": {
                JsonObject game = games.get(id(entry, "game_id"));
                addGame(item, game);
                item.addProperty("id", ref);
                item.addProperty("title", str(entry, "title"));
                item.addProperty("pic", imageUrl("video" + ref));
                item.addProperty("video_pic", imageUrl("video" + ref));
                item.addProperty("video_url", baseUrl + "/video/" + ref + ".wav");
                item.addProperty("play_count", id(entry, "play_count"));
                break;
            }
            default:
                item.addProperty("game_type_id", String.valueOf(ref));
                item.addProperty("game_type_name", str(entry, "name"));
        }
        return item;
    }

    /** The fields of a game every item about it carries. */
    private void addGame(JsonObject item, JsonObject game) {
        int id = id(game);
        item.addProperty("gameid", String.valueOf(id));
        item.addProperty("gamename", str(game, "name"));
        item.addProperty("gameicon", imageUrl("game" + id));
        item.addProperty("game_icon", imageUrl("game" + id));
        JsonObject type = gameTypes.get(id(game, "type_id"));
        item.addProperty("genre_str", type == null ? "" : str(type, "name"));
        item.addProperty("game_type_id", String.valueOf(id(game, "type_id")));
    }

    /** The user as the login answers carry it (LhhUserInfoVo.DataBean), with this token. */
    private JsonObject user(JsonObject account, String token) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"uid", "username", "nickname", "mobile", "icon", "auth", "is_special",
                "real_name", "id_card", "user_level", "recall_pop", "ptb_rmb"}) {
            if (account.has(key)) {
                user.add(key, resolve(account.get(key)));
            }
        }
        user.addProperty("token", token);
        user.addProperty("integral", membership.user(id(account, "uid")).get("points").getAsString());
        String idCard = str(account, "id_card"); // adult: 18 or older by the ID number's birth date
        user.addProperty("adult", idCard.length() == 18 && !java.time.LocalDate.parse(idCard.substring(6, 14),
                java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusYears(18).isAfter(java.time.LocalDate.now()) ? "yes" : "no");
        return user;
    }

    /** A copy with every "img:NAME" string turned into the image's URL. */
    private JsonElement resolve(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return element;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isString() && primitive.getAsString().startsWith(IMG_PREFIX)) {
                return new JsonPrimitive(imageUrl(primitive.getAsString().substring(IMG_PREFIX.length())));
            }
            return primitive;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(resolve(e));
            }
            return copy;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            copy.add(entry.getKey(), resolve(entry.getValue()));
        }
        return copy;
    }

    String imageUrl(String name) {
        return baseUrl + "/img/" + name + ".png";
    }

    private void index(JsonObject catalogue, String key, Map<Integer, JsonObject> table, String image, int width, int height) {
        for (JsonElement element : catalogue.getAsJsonArray(key)) {
            JsonObject entry = element.getAsJsonObject();
            table.put(id(entry), entry);
            if (image != null) {
                addImage(image + id(entry), str(entry, "color"), width, height);
            }
        }
    }

    private void addImage(String name, String color, int width, int height) {
        images.put(name, new int[]{Integer.parseInt(color.trim().substring(1), 16), width, height});
    }

    static int id(JsonObject entry) {
        return id(entry, "id");
    }

    static int id(JsonObject entry, String key) {
        return entry.has(key) ? entry.get(key).getAsInt() : 0;
    }

    static String str(JsonObject entry, String key) {
        return entry.has(key) && !entry.get(key).isJsonNull() ? entry.get(key).getAsString() : "";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A data file: one JSON object, opened by a comment (read leniently). */
    static JsonObject read(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonReader json = new JsonReader(reader);
            json.setLenient(true);
            return JsonParser.parseReader(json).getAsJsonObject();
        }
    }
}
