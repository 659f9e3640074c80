package app.search;

import f7.l_2;
import f7.o_2;

import k7.g_2;

import l7.i_2;
import l7.j_2;

public final class SearchGameAdapter extends g_2<SearchGameVo> {

    public static final g7.b_2<Integer> id = new g7.b_2<>(SearchGameVo.class, "_id");

    public static final g7.b_2<Integer> gameId = new g7.b_2<>(SearchGameVo.class, "gameid");

    public static final g7.b_2<String> gameName = new g7.b_2<>(SearchGameVo.class, "gamename");

    public static final g7.b_2<Integer> gameType = new g7.b_2<>(SearchGameVo.class, "game_type");

    /**
     * Long because add_time holds System.currentTimeMillis() values, which exceed int range.
     */
    public static final g7.b_2<Long> addTime = new g7.b_2<>(SearchGameVo.class, "add_time");

    public static final g7.b_2<Integer> searchType = new g7.b_2<>(SearchGameVo.class, "search_type");

    /**
     * Same order as the columns in the full insert statement.
     */
    public static final g7.a_2[] allProperties = new g7.a_2[]{id, gameId,
            gameName,gameType,addTime,searchType};

    public SearchGameAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition) {
        super(databaseDefinition);
    }



    @Override
    public final String E() {
        return "INSERT INTO `SearchGameVo`(`_id`,`gameid`,`gamename`,`game_type`,`add_time`,`search_type`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String F() {
        // Only _id is unique. Duplicate detection on gamename and search_type happens in the
        // repository.
        return "CREATE TABLE IF NOT EXISTS `SearchGameVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameid` INTEGER, `gamename` TEXT, `game_type` INTEGER, `add_time` INTEGER, `search_type` INTEGER)";
    }

    @Override
    public final String I() {
        return "DELETE FROM `SearchGameVo` WHERE `_id`=?";
    }

    @Override
    public final String L() {
        // Leaves out _id so AUTOINCREMENT assigns it.
        return "INSERT INTO `SearchGameVo`(`gameid`,`gamename`,`game_type`,`add_time`,`search_type`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String P() {
        // Seven placeholders: six SET values, then _id again for WHERE. c binds them in that
        // order.
        return "UPDATE `SearchGameVo` SET `_id`=?,`gameid`=?,`gamename`=?,`game_type`=?,`add_time`=?,`search_type`=? WHERE `_id`=?";
    }

    @Override
    public final void a(l7.g_2 databaseStatement, SearchGameVo data) {
        databaseStatement.f(1, data._id);
    }

    /**
     * The five non-id columns go at start+1 to start+5. With start 0 that is 1–5, matching the
     * insert without _id. w passes 1, giving 2–6 after _id at 1.
     */
    @Override
    public final void b(l7.g_2 databaseStatement, SearchGameVo data, int start) {
        databaseStatement.f(start + 1, data.gameid);
        databaseStatement.g(start + 2, data.gamename);
        databaseStatement.f(start + 3, data.game_type);
        databaseStatement.f(start + 4, data.add_time);
        databaseStatement.f(start + 5, data.search_type);
    }

    @Override
    public final void w(l7.g_2 databaseStatement, SearchGameVo data) {
        databaseStatement.f(1, data._id);
        b(databaseStatement, data, 1);
    }

    @Override
    public final String d() {
        return "`SearchGameVo`";
    }

    @Override
    public final void c(l7.g_2 databaseStatement, SearchGameVo data) {
        databaseStatement.f(1, data._id);
        databaseStatement.f(2, data.gameid);
        databaseStatement.g(3, data.gamename);
        databaseStatement.f(4, data.game_type);
        databaseStatement.f(5, data.add_time);
        databaseStatement.f(6, data.search_type);
        databaseStatement.f(7, data._id);
    }

    @Override
    public final boolean h(SearchGameVo data, i_2 databaseStatement) {
        // Objects whose _id is 0 or less count as not stored without any query.
        return data._id > 0 && o_2.c().b(SearchGameVo.class).p(m(data)).g(databaseStatement);
    }

    @Override
    public final Number C(SearchGameVo data) {
        return data._id;
    }

    @Override
    public final l_2 m(SearchGameVo o) {
        l_2 localObject = l_2.p();
        localObject.n(id.b(o._id));
        return localObject;
    }

    @Override
    public final void r(j_2 cursor, SearchGameVo object) {
        object._id = cursor.c("_id");
        object.gameid = cursor.c("gameid");
        object.gamename = cursor.g("gamename");
        object.game_type = cursor.c("game_type");
        object.add_time = cursor.e("add_time");
        object.search_type = cursor.c("search_type");
    }

    @Override
    public final SearchGameVo u() {
        return new SearchGameVo();
    }

    @Override
    public final Class<SearchGameVo> j() {
        return SearchGameVo.class;
    }

    @Override
    public final void Z(SearchGameVo vo, Number number) {
        // intValue narrows the number. Row ids above Integer.MAX_VALUE would wrap.
        vo._id = number.intValue();
    }

    @Override
    public final j7.b_2<SearchGameVo> x() {
        return new j7.a_2<>();
    }


}
