package api;

/**
 * The legacy gateway that form posts (with files) go to.
 */
public class ApiUrls {

    private static final String BASE_URL = "https://api.gamehall.example/index.php/App/index";

    public static String getBaseUrl() {
        return BASE_URL;
    }
}
