package app.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import f7.l_2;
import f7.o_2;

import k7.g_2;

import l7.i_2;
import l7.j_2;

/**
 * Table adapter for {@link BipartitionGameVo}.
 */
public final class BipartitionGameTable extends g_2<BipartitionGameVo> {
    public final static g7.b_2<Integer> columnId = new g7.b_2<>(BipartitionGameVo.class, "_id");
    public final static g7.b_2<Integer> columnGameId = new g7.b_2<>(BipartitionGameVo.class, "gameid");
    public final static g7.b_2<String> columnGameName = new g7.b_2<>(BipartitionGameVo.class, "gamename");
    public final static g7.b_2<Integer> columnGameType = new g7.b_2<>(BipartitionGameVo.class, "game_type");
    public final static g7.b_2<String> columnGameIcon = new g7.b_2<>(BipartitionGameVo.class, "gameicon");
    public final static g7.b_2<String> columnGenreStr = new g7.b_2<>(BipartitionGameVo.class, "genre_str");
    public final static g7.b_2<String> columnPackageName = new g7.b_2<>(BipartitionGameVo.class, "package_name");
    public final static g7.b_2<String> columnGameDownloadTag = new g7.b_2<>(BipartitionGameVo.class, "game_download_tag");
    public final static g7.b_2<Long> columnAddTime = new g7.b_2<>(BipartitionGameVo.class, "add_time");
    /**
     * Same column order as the CREATE statement. Keep both in step when a column is added.
     */
    public final static g7.a_2[] ALL_COLUMN_PROPERTIES = new g7.a_2[]{columnId, columnGameId, columnGameName, columnGameType, columnGameIcon, columnGenreStr, columnPackageName, columnGameDownloadTag, columnAddTime};

    public BipartitionGameTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String F() {
        // package_name has no unique constraint here, so one row per package rests on the lookup
        // in BipartitionGameStore.save.
        return "CREATE TABLE IF NOT EXISTS `BipartitionGameVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameid` INTEGER, `gamename` TEXT, `game_type` INTEGER, `gameicon` TEXT, `genre_str` TEXT, `package_name` TEXT, `game_download_tag` TEXT, `add_time` INTEGER)";
    }


    @Override
    public final String E() {
        return "INSERT INTO `BipartitionGameVo`(`_id`,`gameid`,`gamename`,`game_type`,`gameicon`,`genre_str`,`package_name`,`game_download_tag`,`add_time`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String I() {
        return "DELETE FROM `BipartitionGameVo` WHERE `_id`=?";
    }

    @Override
    public final String L() {
        // Leaves out `_id` so AUTOINCREMENT assigns it. It has eight placeholders, filled by b
        // with start 0.
        return "INSERT INTO `BipartitionGameVo`(`gameid`,`gamename`,`game_type`,`gameicon`,`genre_str`,`package_name`,`game_download_tag`,`add_time`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String P() {
        // Ten placeholders: nine SET values, then the `_id` of the WHERE clause. They are filled
        // by c.
        return "UPDATE `BipartitionGameVo` SET `_id`=?,`gameid`=?,`gamename`=?,`game_type`=?,`gameicon`=?,`genre_str`=?,`package_name`=?,`game_download_tag`=?,`add_time`=? WHERE `_id`=?"
                ;
    }

    /**
     * Binds every column except `_id`, starting right after the given index.
     */
    @Override
    public final void b(l7.g_2 statementBinder, BipartitionGameVo bipartitionGameVo, int start) {
        // Indices must match the placeholder order. With start 0 they run 1..8 for the insert
        // without `_id`; with start 1, from w, they run 2..9 after `_id`.
        statementBinder.f(start + 1, bipartitionGameVo.gameid);
        statementBinder.g(start + 2, bipartitionGameVo.gamename);
        statementBinder.f(start + 3, bipartitionGameVo.game_type);
        statementBinder.g(start + 4, bipartitionGameVo.gameicon);
        statementBinder.g(start + 5, bipartitionGameVo.genre_str);
        statementBinder.g(start + 6, bipartitionGameVo.package_name);
        statementBinder.g(start + 7, bipartitionGameVo.game_download_tag);
        statementBinder.f(start + 8, bipartitionGameVo.add_time);
    }

    /**
     * Binds `_id` first, followed by the remaining columns.
     */
    @Override
    public final void w(l7.g_2 statementBinder, BipartitionGameVo bipartitionGameVo) {
        // Index 1 is `_id` in the nine-column insert, so the rest shift up by one.
        statementBinder.f(1, bipartitionGameVo._id);
        b(statementBinder, bipartitionGameVo, 1);
    }

    @Override
    public final void c(l7.g_2 statementBinder, BipartitionGameVo bipartitionGameVo) {
        statementBinder.f(1, bipartitionGameVo._id);
        statementBinder.f(2, bipartitionGameVo.gameid);
        statementBinder.g(3, bipartitionGameVo.gamename);
        statementBinder.f(4, bipartitionGameVo.game_type);
        statementBinder.g(5, bipartitionGameVo.gameicon);
        statementBinder.g(6, bipartitionGameVo.genre_str);
        statementBinder.g(7, bipartitionGameVo.package_name);
        statementBinder.g(8, bipartitionGameVo.game_download_tag);
        statementBinder.f(9, bipartitionGameVo.add_time);
        // The tenth parameter is the WHERE `_id`, so an update that changes `_id` itself is not
        // possible here.
        statementBinder.f(10, bipartitionGameVo._id);
    }

    @Override
    public final void a(l7.g_2 statementBinder, BipartitionGameVo bipartitionGameVo) {
        statementBinder.f(1, bipartitionGameVo._id);
    }

    @Override
    public final void Z(BipartitionGameVo bipartitionGameVo, Number number) {
        // Stores the generated key after an insert. intValue narrows whatever Number is passed.
        bipartitionGameVo._id = number.intValue();
    }

    @Override
    public final Number C(BipartitionGameVo bipartitionGameVo) {
        return bipartitionGameVo._id;
    }

    @Override
    public final String d() {
        return "`BipartitionGameVo`";
    }

    @Override
    public final void r(j_2 databaseCursor, BipartitionGameVo model) {
        // Reads by column name, so these names must match the CREATE statement exactly.
        model._id = (databaseCursor.c("_id"));
        model.gameid = (databaseCursor.c("gameid"));
        model.gamename = (databaseCursor.g("gamename"));
        model.game_type = (databaseCursor.c("game_type"));
        model.gameicon = (databaseCursor.g("gameicon"));
        model.genre_str = (databaseCursor.g("genre_str"));
        model.package_name = (databaseCursor.g("package_name"));
        model.game_download_tag = (databaseCursor.g("game_download_tag"));
        model.add_time = (databaseCursor.e("add_time"));
    }

    @Override
    public final BipartitionGameVo u() {
        return new BipartitionGameVo();
    }

    @Override
    public final Class<BipartitionGameVo> j() {
        return BipartitionGameVo.class;
    }

    @Override
    public final j7.b_2<BipartitionGameVo> x() {
        return new j7.a_2<>();
    }

    @Override
    public final boolean h(BipartitionGameVo bipartitionGameVo, i_2 databaseStatement) {
        // A zero or negative `_id` means the row was never inserted. It returns false without
        // touching the database; otherwise the query uses the `_id` condition from m.
        return bipartitionGameVo._id > 0 && o_2.c().b(BipartitionGameVo.class).p(m(bipartitionGameVo)).g(databaseStatement);
    }

    @Override
    public final l_2 m(BipartitionGameVo bipartitionGameVo) {
        l_2 condition = l_2.p();
        condition.n(columnId.b(bipartitionGameVo._id));
        return condition;
    }
}
