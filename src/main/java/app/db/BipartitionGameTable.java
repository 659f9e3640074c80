/*
 * Maps BipartitionGameVo to a nine-column SQLite table for DBFlow. The Property constants name the
 * columns for building queries, the SQL strings define the create, insert, update and delete
 * statements, and the bind methods fill those placeholders by position from the model's fields.
 * loadFromCursor reads a row back by column name. The autoincrement `_id` is the key that exists,
 * delete, update and the primary condition clause all match on.
 */
package app.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Table adapter for {@link BipartitionGameVo}.
 */
public final class BipartitionGameTable extends ModelAdapter<BipartitionGameVo> {
    /**
     * Each Property names one column for query conditions; the store's lookup uses
     * columnPackageName, and getPrimaryConditionClause uses columnId.
     */
    public final static Property<Integer> columnId = new Property<>(BipartitionGameVo.class, "_id");
    public final static Property<Integer> columnGameId = new Property<>(BipartitionGameVo.class, "gameid");
    public final static Property<String> columnGameName = new Property<>(BipartitionGameVo.class, "gamename");
    public final static Property<Integer> columnGameType = new Property<>(BipartitionGameVo.class, "game_type");
    public final static Property<String> columnGameIcon = new Property<>(BipartitionGameVo.class, "gameicon");
    public final static Property<String> columnGenreStr = new Property<>(BipartitionGameVo.class, "genre_str");
    public final static Property<String> columnPackageName = new Property<>(BipartitionGameVo.class, "package_name");
    public final static Property<String> columnGameDownloadTag = new Property<>(BipartitionGameVo.class, "game_download_tag");
    public final static Property<Long> columnAddTime = new Property<>(BipartitionGameVo.class, "add_time");
    /**
     * Listed in the same order as the columns in the CREATE TABLE statement.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{columnId, columnGameId, columnGameName, columnGameType, columnGameIcon, columnGenreStr, columnPackageName, columnGameDownloadTag, columnAddTime};

    public BipartitionGameTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getCreationQuery() {
        // Only `_id` carries a constraint; package_name is not declared unique, so one row per
        // package holds only as long as writes go through the store's lookup before insert.
        return "CREATE TABLE IF NOT EXISTS `BipartitionGameVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameid` INTEGER, `gamename` TEXT, `game_type` INTEGER, `gameicon` TEXT, `genre_str` TEXT, `package_name` TEXT, `game_download_tag` TEXT, `add_time` INTEGER)";
    }


    @Override
    public final String getInsertStatement() {
        // Nine placeholders in column order, filled by bindToInsertStatement with `_id` at index
        // 1.
        return "INSERT INTO `BipartitionGameVo`(`_id`,`gameid`,`gamename`,`game_type`,`gameicon`,`genre_str`,`package_name`,`game_download_tag`,`add_time`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatement() {
        // The single placeholder is filled by bindToDeleteStatement with the model's `_id`.
        return "DELETE FROM `BipartitionGameVo` WHERE `_id`=?";
    }

    @Override
    public final String getInsertWithoutIdStatement() {
        // Leaves out `_id` so AUTOINCREMENT assigns it. It has eight placeholders, filled by
        // bindToInsertValues with start 0.
        return "INSERT INTO `BipartitionGameVo`(`gameid`,`gamename`,`game_type`,`gameicon`,`genre_str`,`package_name`,`game_download_tag`,`add_time`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatement() {
        // Ten placeholders: nine SET values, then the `_id` of the WHERE clause. They are filled
        // by bindToStatement.
        return "UPDATE `BipartitionGameVo` SET `_id`=?,`gameid`=?,`gamename`=?,`game_type`=?,`gameicon`=?,`genre_str`=?,`package_name`=?,`game_download_tag`=?,`add_time`=? WHERE `_id`=?"
                ;
    }

    /**
     * Binds every column except `_id`, starting right after the given index.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement statementBinder, BipartitionGameVo bipartitionGameVo, int start) {
        // Indices must match the placeholder order. With start 0 they run 1..8 for the insert
        // without `_id`; with start 1, from bindToInsertStatement, they run 2..9 after `_id`.
        statementBinder.bindLong(start + 1, bipartitionGameVo.gameid);
        statementBinder.bindString(start + 2, bipartitionGameVo.gamename);
        statementBinder.bindLong(start + 3, bipartitionGameVo.game_type);
        statementBinder.bindString(start + 4, bipartitionGameVo.gameicon);
        statementBinder.bindString(start + 5, bipartitionGameVo.genre_str);
        statementBinder.bindString(start + 6, bipartitionGameVo.package_name);
        statementBinder.bindString(start + 7, bipartitionGameVo.game_download_tag);
        // add_time is bound as a long, matching the INTEGER column.
        statementBinder.bindLong(start + 8, bipartitionGameVo.add_time);
    }

    /**
     * Binds `_id` first, followed by the remaining columns.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statementBinder, BipartitionGameVo bipartitionGameVo) {
        // For a model with `_id` 5, index 1 gets 5, then bindToInsertValues with start 1 puts
        // gameid at 2 and so on up to add_time at 9.
        statementBinder.bindLong(1, bipartitionGameVo._id);
        bindToInsertValues(statementBinder, bipartitionGameVo, 1);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statementBinder, BipartitionGameVo bipartitionGameVo) {
        // Index 1 is the SET value for `_id` and index 10 the WHERE value; both come from the same
        // field, so the update writes the key back unchanged and targets the row it was loaded
        // from.
        statementBinder.bindLong(1, bipartitionGameVo._id);
        statementBinder.bindLong(2, bipartitionGameVo.gameid);
        statementBinder.bindString(3, bipartitionGameVo.gamename);
        statementBinder.bindLong(4, bipartitionGameVo.game_type);
        statementBinder.bindString(5, bipartitionGameVo.gameicon);
        statementBinder.bindString(6, bipartitionGameVo.genre_str);
        statementBinder.bindString(7, bipartitionGameVo.package_name);
        statementBinder.bindString(8, bipartitionGameVo.game_download_tag);
        statementBinder.bindLong(9, bipartitionGameVo.add_time);
        statementBinder.bindLong(10, bipartitionGameVo._id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statementBinder, BipartitionGameVo bipartitionGameVo) {
        // The delete matches on `_id` alone.
        statementBinder.bindLong(1, bipartitionGameVo._id);
    }

    @Override
    public final void updateAutoIncrement(BipartitionGameVo bipartitionGameVo, Number number) {
        // Stores the key the database generated for the new row, narrowed to int, so later exists,
        // update and delete calls can find that row.
        bipartitionGameVo._id = number.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(BipartitionGameVo bipartitionGameVo) {
        return bipartitionGameVo._id;
    }

    @Override
    public final String getTableName() {
        // Backquoted to match the name used inside the SQL strings above.
        return "`BipartitionGameVo`";
    }

    @Override
    public final void loadFromCursor(FlowCursor databaseCursor, BipartitionGameVo model) {
        // Values are read by column name, so the cursor's column order does not matter.
        model._id = (databaseCursor.getInt("_id"));
        model.gameid = (databaseCursor.getInt("gameid"));
        model.gamename = (databaseCursor.getString("gamename"));
        model.game_type = (databaseCursor.getInt("game_type"));
        model.gameicon = (databaseCursor.getString("gameicon"));
        model.genre_str = (databaseCursor.getString("genre_str"));
        model.package_name = (databaseCursor.getString("package_name"));
        model.game_download_tag = (databaseCursor.getString("game_download_tag"));
        model.add_time = (databaseCursor.getLong("add_time"));
    }

    @Override
    public final BipartitionGameVo newInstance() {
        return new BipartitionGameVo();
    }

    @Override
    public final Class<BipartitionGameVo> getModelClass() {
        return BipartitionGameVo.class;
    }

    @Override
    public final ModelCache<BipartitionGameVo> createModelCache() {
        // Supplies a map-based cache for models of this table.
        return new SimpleMapCache<>();
    }

    @Override
    public final boolean exists(BipartitionGameVo bipartitionGameVo, DatabaseWrapper databaseStatement) {
        // A zero or negative `_id` means the row was never inserted. It returns false without
        // touching the database; otherwise the query uses the `_id` condition from
        // getPrimaryConditionClause.
        return bipartitionGameVo._id > 0 && SQLite.selectCountOf().from(BipartitionGameVo.class).where(getPrimaryConditionClause(bipartitionGameVo)).hasData(databaseStatement);
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(BipartitionGameVo bipartitionGameVo) {
        // A model with `_id` 5 yields the condition `_id` = 5, used by exists to count matching
        // rows.
        ConditionGroup condition = ConditionGroup.clause();
        condition.and(columnId.eq(bipartitionGameVo._id));
        return condition;
    }
}
