/*
 * Models a rental list response whose data is a list of rental entries. Each entry holds game
 * details, hire duration, price and time, server fields and login credentials, all as strings.
 * Every getter returns its field unchanged except the game name, which may be passed through
 * DateUtils.convertText depending on two AppConfig flags read on each call.
 */
package com.quavizo.app.audit_xiaoguo.data;

import com.quavizo.app.AppConfig;
import com.quavizo.app.core.data.model.BaseVo;
import com.quavizo.app.utils.DateUtils;

import java.util.List;

public class OYRentListVo extends BaseVo{

    /**
     * Exposed through a getter only, and defaults to null.
     */
    private List<OYRentItemVo> data;

    public List<OYRentItemVo> getData() {
        return data;
    }

    /**
     * Non-static inner class whose fields are all strings, including hire_hour and hire_price, so
     * any arithmetic on them needs parsing by the caller.
     */
    public class OYRentItemVo {

        String game_download_url;
        String gameicon;
        String gamename;
        String hire_hour;
        String hire_price;
        String hire_time;
        String logtime;
        String password;
        String server;
        String servername;
        String username;

        public String getGame_download_url() {
            return game_download_url;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGamename() {// 游戏名称
            // Converts when either flag is true, so with convertTextEnabled false and
            // altConvertTextEnabled true the name still goes through convertText. Only when both
            // are false is the raw name returned. The flags are read on every call, so a flag
            // change affects later reads.
            return AppConfig.convertTextEnabled ||AppConfig.altConvertTextEnabled ? DateUtils.convertText(gamename) : gamename;
        }

        public String getHire_hour() {
            return hire_hour;
        }

        public String getHire_price() {
            return hire_price;
        }

        public String getHire_time() {
            return hire_time;
        }

        public String getLogtime() {
            return logtime;
        }

        public String getPassword() {
            return password;
        }

        public String getServer() {
            return server;
        }

        public String getServername() {
            return servername;
        }

        public String getUsername() {
            return username;
        }

        public void setGame_download_url(String game_download_url) {
            this.game_download_url = game_download_url;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setHire_hour(String hire_hour) {
            this.hire_hour = hire_hour;
        }

        public void setHire_price(String hire_price) {
            this.hire_price = hire_price;
        }

        public void setHire_time(String hire_time) {
            this.hire_time = hire_time;
        }

        public void setLogtime(String logtime) {
            this.logtime = logtime;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
