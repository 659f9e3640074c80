package com.quavizo.app.core.data.model.cloud;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Server answer: the user's cloud machines. A machine (gid) hangs up one game: its id here
 * (gameid), its id in the cloud (cloud_game_id), and the reserved session once a hang-up runs.
 */
public class CloudMachineVo extends BaseVo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gid;
        private String gameid;
        private String cloud_game_id;
        private String game_icon;
        private String gamename;
        private String otherGameName;
        private String end_time;
        private String reserved_id;
        private int queue_priority;

        public String getGid() {
            return gid;
        }

        public String getGameid() {
            return gameid;
        }

        public String getCloud_game_id() {
            return cloud_game_id;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getOtherGameName() {
            return otherGameName;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getReserved_id() {
            return reserved_id;
        }

        public int getQueue_priority() {
            return queue_priority;
        }
    }
}
