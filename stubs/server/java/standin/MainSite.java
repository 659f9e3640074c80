// Stand-in for the app's backend: the main interface's answers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend: the main interface's data of main.json (menu, splash ad,
 * switches, home pages, the main page), which tests change through {@link #settings()}. A home
 * page's sections name catalogue games by id; they are answered as the games.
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
            sections.add(section(element.getAsJsonObject()));
        }
        return sections;
    }

    /** A home page section with its "data" items: its entries, then its games. */
    private JsonObject section(JsonObject section) {
        JsonArray data = section.has("entries") ? section.remove("entries").getAsJsonArray() : new JsonArray();
        if (section.has("games")) {
            data.addAll(games(section.remove("games").getAsJsonArray()));
        }
        section.add("data", data);
        return section;
    }

    private JsonArray games(JsonArray ids) {
        JsonArray games = new JsonArray();
        for (JsonElement id : ids) {
            games.add(store.gameInfo(store.games.get(id.getAsInt())));
        }
        return games;
    }

    /**
     * The main page's modules (main_page), each with its "type": a "game" or "video" id becomes
     * that catalogue game's or video's fields, a "dateBean" a home page section, and a list of
     * ids anywhere in it the games; null when main.json has none.
     */
    JsonArray mainPage() {
        JsonElement setting = store.mainSetting("main_page");
        if (setting == null) {
            return null;
        }
        JsonArray modules = setting.getAsJsonArray();
        for (JsonElement element : modules) {
            JsonObject module = element.getAsJsonObject();
            JsonObject item = module.has("game") ? store.gameInfo(store.games.get(module.remove("game").getAsInt()))
                    : module.has("video") ? store.item("main_page", "videos", module.remove("video").getAsInt()) : new JsonObject();
            for (String key : item.keySet()) {
                module.add(key, item.get(key));
            }
            if (module.has("dateBean")) {
                section(module.getAsJsonObject("dateBean"));
            }
            expand(module);
        }
        return modules;
    }

    /** Turns each list of ids in object, at any depth, into the games. */
    private void expand(JsonObject object) {
        for (String key : object.keySet()) {
            JsonElement value = object.get(key);
            if (value.isJsonObject()) {
                expand(value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                JsonArray array = value.getAsJsonArray();
                if (array.size() > 0 && array.get(0).isJsonPrimitive() && array.get(0).getAsJsonPrimitive().isNumber()) {
                    object.add(key, games(array));
                } else {
                    for (JsonElement each : array) {
                        if (each.isJsonObject()) {
                            expand(each.getAsJsonObject());
                        }
                    }
                }
            }
        }
    }
}
