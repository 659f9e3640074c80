package app.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A downloaded game of the dual-open list, stored through DBFlow.
 */
public class BipartitionGameVo extends BaseModel {
    public String gameicon;
    public String gamename;
    public String package_name;
    public String game_download_tag;
    public int gameid;
    public int game_type;
    public String genre_str;
    public long add_time;
    public int _id;

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getGame_download_tag() {
        return game_download_tag;
    }

    public int getGameid() {
        return gameid;
    }

    public int getGame_type() {
        return game_type;
    }

    public String getGenre_str() {
        return genre_str;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }
}
