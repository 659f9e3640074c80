package config;

import java.util.Map;

/**
 * Where the "index.php/App/index" gateway lives and which of its APIs a request calls.
 */
public class NewApiUrls {

    private static final String BASE_URL = "https://api.gamehall.example/";

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * The "api" value of the request's parameters, sent as the gateway's "api" query parameter.
     */
    public static String getApiPath(Map<String, String> params) {
        return params == null ? null : params.get("api");
    }
}
