// Stand-in for the app's backend: the main interface's answers (issue 17).
package standin;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend: the main interface's data of main.json (menu, splash ad,
 * switches), which tests change through {@link #settings()}.
 */
public final class MainSite {

    private final Store store;
    private final JsonObject main;

    MainSite(Store store, JsonObject main) {
        this.store = store;
        this.main = main;
    }

    /** main.json as loaded, live: a change shows in the next answer. */
    public JsonObject settings() {
        return main;
    }
}
