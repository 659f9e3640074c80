// Stand-in for the app's backend: the answers of the API paths it serves.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import security.CryptoUtils;

/**
 * Stand-in for the app's backend: the answer of each API path the app's start and its audit home
 * feed call (network.ApiService / audit_xiaoguo.OYApiService paths), computed from the request
 * and the {@link Store}. Answers are shaped like BaseResponseVo: state ("ok" on success), msg,
 * data. Any other path answers state "error" with a msg naming it.
 */
final class Endpoints {

    /** The legacy gateway; its calls name their "api" in the query or in the fields. */
    static final String GATEWAY = "/index.php/App/index";

    private static final Gson GSON = new Gson();

    private final Store store;
    private final Map<String, Function<AppRequest, JsonObject>> routes = new HashMap<>();

    Endpoints(Store store) {
        this.store = store;
        // the launcher (SplashRepository)
        routes.put("/market/init_one", this::templateInit);
        routes.put("/market/init_two", this::marketNames);
        routes.put("/advert/active", this::advertActive);
        routes.put("/index/init", request -> ok(store.mainSetting("menu")));
        routes.put("/index/splash_screen", request -> ok(store.mainSetting("splash")));
        routes.put("/index/init_more", request -> ok(store.mainSetting("init_more")));
        routes.put("/index/five_figure_control", request -> ok(store.mainSetting("five_figure_control")));
        routes.put("/refund/refund_games", this::refundGames);
        // the audit home feed (OYMainRepository, AuditApiRepository)
        routes.put("/market/page", this::marketPage);
        routes.put("/market/game_list", this::marketGameList);
        routes.put("/auth/auth_auto_login", this::authAutoLogin);
        routes.put("/user/info", this::userInfo);
    }

    JsonObject answer(AppRequest request) {
        String path = request.path;
        if (GATEWAY.equals(path)) {
            String api = request.query.containsKey("api") ? request.query.get("api") : request.get("api");
            return error("stand-in server has no api \"" + api + "\" on " + GATEWAY);
        }
        Function<AppRequest, JsonObject> route = routes.get(path);
        if (route == null) {
            return error("stand-in server has no endpoint " + path);
        }
        return route.apply(request);
    }

    /** 模板初始化: the template's DataBean as JSON, AES-encrypted and Base64-encoded. */
    private JsonObject templateInit(AppRequest request) {
        return ok(new JsonPrimitive(CryptoUtils.encrypt(GSON.toJson(store.templateData()))));
    }

    /**
     * 市场黑名单, and 上报市场 when the call names a market app (packagename / app_name): the
     * reported name joins the name list.
     */
    private JsonObject marketNames(AppRequest request) {
        if (request.fields.containsKey("packagename") || request.fields.containsKey("app_name")) {
            store.reportMarket(request.get("app_name"));
        }
        return ok(store.marketBlacklist());
    }

    /** 广告激活上报: the device is counted as activated once. */
    private JsonObject advertActive(AppRequest request) {
        boolean first = store.activate(request.fields);
        JsonObject answer = ok(null);
        answer.addProperty("msg", first ? "激活成功" : "已激活");
        return answer;
    }

    private JsonObject refundGames(AppRequest request) {
        JsonObject data = new JsonObject();
        data.add("ids", store.refundGameIds());
        return ok(data);
    }

    /** The modules of page page_id. */
    private JsonObject marketPage(AppRequest request) {
        String pageId = request.get("page_id");
        JsonObject page = store.page(pageId);
        if (page == null) {
            return error("页面不存在 (no page " + pageId + ")");
        }
        return ok(page);
    }

    /** The games of game type typeid (0 or none: all games). */
    private JsonObject marketGameList(AppRequest request) {
        return ok(store.marketGames(request.getInt("typeid", 0)));
    }

    /** Signs in again with the uid and auth a former login stored; answers a fresh token. */
    private JsonObject authAutoLogin(AppRequest request) {
        JsonObject user = store.autoLogin(request.getInt("uid", 0), request.get("auth"));
        if (user == null) {
            return error("自动登录失败，请重新登录");
        }
        return ok(user);
    }

    /** The user's info for a uid and the token of its login; state "no_login" when it is not valid. */
    private JsonObject userInfo(AppRequest request) {
        JsonObject user = store.userInfo(request.getInt("uid", 0), request.get("token"));
        if (user == null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("state", "no_login");
            answer.addProperty("msg", "登录已失效，请重新登录");
            return answer;
        }
        return ok(user);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "ok");
        answer.addProperty("msg", "");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("state", "error");
        answer.addProperty("msg", msg);
        return answer;
    }
}
