package com.quavizo.app.core.data.model;

/**
 * A cached record of an installed game package (name, sizes, game, update time).
 */
public class PackageBean {
    private String package_name;
    private String package_size;
    private String package_cache_size;
    private String game_id;
    private String game_type;
    private String game_name;
    private String game_icon;
    private long update_time;
    private int id;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPackage_size() {
        return package_size;
    }

    public void setPackage_size(String package_size) {
        this.package_size = package_size;
    }

    public String getPackage_cache_size() {
        return package_cache_size;
    }

    public void setPackage_cache_size(String package_cache_size) {
        this.package_cache_size = package_cache_size;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
