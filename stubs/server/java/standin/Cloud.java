// Stand-in for the app's backend: the cloud hang-up (cloud machines, their sessions, the tutorial).
package standin;

import static standin.Store.id;
import static standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend: each user's cloud machines (cloud.json), one game each. A
 * machine not past its end date hands out a fresh cloud-game token; starting its hang-up records
 * the session the cloud reserved for it, which the machine list then shows until the hang-up is
 * reported offline. A machine whose hang-up runs under one session refuses another.
 */
final class Cloud {

    private final Store store;
    private final Map<String, JsonObject> machines = new LinkedHashMap<>();
    /** Machine gid -> the reserved session of its running hang-up. */
    private final Map<String, String> sessions = new HashMap<>();
    private final JsonArray faq;

    Cloud(Store store, JsonObject data) {
        this.store = store;
        faq = data.getAsJsonArray("faq");
        for (JsonElement machine : data.getAsJsonArray("machines")) {
            machines.put(str(machine.getAsJsonObject(), "gid"), machine.getAsJsonObject());
        }
    }

    /** The user's machines (CloudMachineVo.DataBean), with the reserved session of a running hang-up. */
    JsonArray machines(JsonObject account) {
        synchronized (store) {
            JsonArray list = new JsonArray();
            for (JsonObject machine : machines.values()) {
                if (id(machine, "uid") != id(account, "uid")) {
                    continue;
                }
                JsonObject game = store.games.get(id(machine, "game_id"));
                JsonObject item = new JsonObject();
                item.addProperty("gid", str(machine, "gid"));
                item.addProperty("gameid", String.valueOf(id(machine, "game_id")));
                item.addProperty("cloud_game_id", str(machine, "cloud_game_id"));
                item.addProperty("game_icon", store.imageUrl("game" + id(machine, "game_id")));
                item.addProperty("gamename", str(game, "name"));
                item.addProperty("otherGameName", "");
                item.addProperty("end_time", str(machine, "end_time"));
                item.addProperty("reserved_id", sessions.getOrDefault(str(machine, "gid"), ""));
                item.addProperty("queue_priority", id(machine, "queue_priority"));
                list.add(item);
            }
            return list;
        }
    }

    JsonArray faq() {
        return faq;
    }

    /** A fresh cloud-game token of the user's machine (VeTokenVo.DataBean). */
    JsonObject token(JsonObject account, String gid) {
        synchronized (store) {
            JsonObject machine = machine(account, gid);
            JsonObject result = new JsonObject();
            result.addProperty("ak", "AK" + str(machine, "gid"));
            result.addProperty("sk", UUID.randomUUID().toString().replace("-", ""));
            result.addProperty("token", UUID.randomUUID().toString());
            JsonObject data = new JsonObject();
            data.add("result", result);
            data.addProperty("uid", String.valueOf(id(account, "uid")));
            return data;
        }
    }

    /** 开启挂机: the machine's game in the session the cloud reserved for it. */
    String start(JsonObject account, String gid, String gameId, String reservedId) {
        synchronized (store) {
            JsonObject machine = machine(account, gid);
            if (!String.valueOf(id(machine, "game_id")).equals(gameId)) {
                throw new Store.Refused("该云设备未绑定此游戏");
            }
            if (reservedId == null || reservedId.isEmpty()) {
                throw new Store.Refused("云端会话无效");
            }
            String running = sessions.get(gid);
            if (running != null && !running.equals(reservedId)) {
                throw new Store.Refused("该云设备正在挂机中");
            }
            sessions.put(gid, reservedId);
            return "挂机已开启";
        }
    }

    /** 挂机掉线: the machine's hang-up ends. */
    String offline(JsonObject account, String gid) {
        synchronized (store) {
            machine(account, gid);
            return sessions.remove(gid) != null ? "挂机已掉线" : "该云设备未在挂机";
        }
    }

    private JsonObject machine(JsonObject account, String gid) {
        JsonObject machine = machines.get(gid);
        if (machine == null || id(machine, "uid") != id(account, "uid")) {
            throw new Store.Refused("云设备不存在");
        }
        if (LocalDate.parse(str(machine, "end_time")).isBefore(LocalDate.now())) {
            throw new Store.Refused("云设备已到期");
        }
        return machine;
    }
}
