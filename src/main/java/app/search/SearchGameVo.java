package app.search;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A search-history row, stored through DBFlow in the SearchGameVo table.
 */
public class SearchGameVo extends BaseModel {
    public String gamename;
    public int search_type;
    public long add_time;
    public int _id;
    public int gameid;
    public int game_type;

    public String getGamename() {
        return gamename;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getGameid() {
        return gameid;
    }

    public int getGame_type() {
        return game_type;
    }
}
