// Stand-in for the app's backend: the game packages it serves for download (small APK-like files
// it makes itself) and the records of the downloads the app starts and reports.
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backend. downloads.json lists the games that have a package (its package
 * name, download type and size). /game/download_log without an id opens a download record of a
 * game and answers where its package is served (/download/GAMEID.apk) with the game and the
 * record; with an id it stores the time that record's download took. A package is a zip holding a
 * manifest and filler of the listed size, sent in paced chunks as a network download would arrive.
 */
final class Downloads {

    private final Store store;
    private final Map<Integer, JsonObject> packages = new HashMap<>();
    private final Map<Integer, JsonObject> records = new HashMap<>();

    Downloads(Store store, JsonObject data) {
        this.store = store;
        for (JsonElement entry : data.getAsJsonArray("packages")) {
            packages.put(id(entry.getAsJsonObject(), "gameid"), entry.getAsJsonObject());
        }
    }

    synchronized JsonObject log(AppRequest request) {
        int gameId = request.getInt("gameid", 0);
        if (request.get("id") != null) {
            JsonObject record = records.get(request.getInt("id", 0));
            if (record == null || id(record, "gameid") != gameId) {
                throw new Store.Refused("没有这条下载记录");
            }
            record.addProperty("download_time", Long.parseLong(request.get("download_time")));
            return null;
        }
        JsonObject pack = packages.get(gameId);
        JsonObject game = store.games.get(gameId);
        if (pack == null || game == null) {
            throw new Store.Refused("该游戏暂无安装包");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", records.size() + 1);
        record.addProperty("gameid", gameId);
        record.addProperty("type", id(pack, "type"));
        records.put(records.size() + 1, record);
        JsonObject info = new JsonObject();
        info.addProperty("gameid", gameId);
        info.addProperty("client_package_name", str(pack, "package_name"));
        info.addProperty("game_type", "1");
        info.addProperty("gamename", str(game, "name"));
        info.addProperty("gameicon", store.imageUrl("game" + gameId));
        JsonObject data = new JsonObject();
        data.addProperty("url", store.baseUrl + "/download/" + gameId + ".apk");
        data.add("game", info);
        data.add("record", record);
        return data;
    }

    /** The time reported for the record, or null while none is. */
    synchronized Long downloadTime(int recordId) {
        JsonObject record = records.get(recordId);
        return record == null || !record.has("download_time") ? null : record.get("download_time").getAsLong();
    }

    /** Takes the game's package off the server: its download link answers 404 from then on. */
    synchronized void withdraw(int gameId) {
        packages.remove(gameId);
    }

    /** The package file of the game of NAME (its id), or null when it has none. */
    synchronized byte[] apk(String name) throws IOException {
        JsonObject pack;
        try {
            pack = packages.get(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return null;
        }
        if (pack == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + str(pack, "package_name") + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/filler.bin"));
            byte[] filler = new byte[id(pack, "size")];
            new Random(id(pack, "gameid")).nextBytes(filler);
            zip.write(filler);
        }
        return bytes.toByteArray();
    }
}
