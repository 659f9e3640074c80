// Stand-in for the app's backend: the main interface's answers (issue 17).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend: the main interface's data of main.json (menu, splash ad,
 * switches, home pages), which tests change through {@link #settings()}. A home page's sections
 * name catalogue games by id; they are answered as the games.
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

    /** The sections of home page pageId, each with its "data" items; null for an unknown page. */
    JsonArray homePage(String pageId) {
        JsonObject pages = store.mainSetting("home_page").getAsJsonObject();
        if (pageId == null || !pages.has(pageId)) {
            return null;
        }
        JsonArray sections = new JsonArray();
        for (JsonElement element : pages.getAsJsonArray(pageId)) {
            JsonObject section = element.getAsJsonObject();
            JsonArray data = section.has("entries") ? section.remove("entries").getAsJsonArray() : new JsonArray();
            if (section.has("games")) {
                for (JsonElement id : section.remove("games").getAsJsonArray()) {
                    data.add(store.gameInfo(store.games.get(id.getAsInt())));
                }
            }
            section.add("data", data);
            sections.add(section);
        }
        return sections;
    }
}
