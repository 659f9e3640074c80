/*
 * Maps SearchGameVo objects to the SQLite table `SearchGameVo` for DBFlow. The static properties
 * name each column for use in queries, and the SQL strings define the table and its insert, update
 * and delete statements. Each bind method fills the `?` placeholders of one of those strings in
 * the same column order. loadFromCursor reads a row back into the object's fields by column name,
 * and updateAutoIncrement writes the database-generated key into `_id` after an insert.
 */
package app.search;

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

public final class SearchGameAdapter extends ModelAdapter<SearchGameVo> {

    /**
     * Refers to the `_id` primary key, the only column getPrimaryConditionClause filters on.
     */
    public static final Property<Integer> id = new Property<>(SearchGameVo.class, "_id");

    public static final Property<Integer> gameId = new Property<>(SearchGameVo.class, "gameid");

    public static final Property<String> gameName = new Property<>(SearchGameVo.class, "gamename");

    public static final Property<Integer> gameType = new Property<>(SearchGameVo.class, "game_type");

    public static final Property<Long> addTime = new Property<>(SearchGameVo.class, "add_time");

    public static final Property<Integer> searchType = new Property<>(SearchGameVo.class, "search_type");

    /**
     * Holds all six column properties, in the same order as the columns in the insert statement.
     */
    public static final IProperty[] allProperties = new IProperty[]{id, gameId,
            gameName,gameType,addTime,searchType};

    public SearchGameAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }



    @Override
    public final String getInsertStatement() {
        // Six placeholders: bindToInsertStatement puts `_id` at 1 and bindToInsertValues puts the
        // other five columns at 2–6.
        return "INSERT INTO `SearchGameVo`(`_id`,`gameid`,`gamename`,`game_type`,`add_time`,`search_type`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `_id` is AUTOINCREMENT, so inserts that leave it out get a key from SQLite. `add_time`
        // is INTEGER so it can hold the millisecond timestamp the repository writes.
        return "CREATE TABLE IF NOT EXISTS `SearchGameVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameid` INTEGER, `gamename` TEXT, `game_type` INTEGER, `add_time` INTEGER, `search_type` INTEGER)";
    }

    @Override
    public final String getDeleteStatement() {
        return "DELETE FROM `SearchGameVo` WHERE `_id`=?";
    }

    @Override
    public final String getInsertWithoutIdStatement() {
        // Leaves out `_id` so SQLite assigns it. Its five placeholders match bindToInsertValues
        // called with start 0.
        return "INSERT INTO `SearchGameVo`(`gameid`,`gamename`,`game_type`,`add_time`,`search_type`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatement() {
        // Seven placeholders: six SET values, then _id again for WHERE. bindToStatement binds them
        // in that order.
        return "UPDATE `SearchGameVo` SET `_id`=?,`gameid`=?,`gamename`=?,`game_type`=?,`add_time`=?,`search_type`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SearchGameVo data) {
        // Fills the single `_id` placeholder of the delete statement's WHERE clause.
        databaseStatement.bindLong(1, data._id);
    }

    /**
     * The five non-id columns go at start+1 to start+5. With start 0 that is 1–5, matching the
     * insert without _id. bindToInsertStatement passes 1, giving 2–6 after _id at 1.
     */
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseStatement, SearchGameVo data, int start) {
        databaseStatement.bindLong(start + 1, data.gameid);
        databaseStatement.bindString(start + 2, data.gamename);
        databaseStatement.bindLong(start + 3, data.game_type);
        databaseStatement.bindLong(start + 4, data.add_time);
        databaseStatement.bindLong(start + 5, data.search_type);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SearchGameVo data) {
        databaseStatement.bindLong(1, data._id);
        // Passing 1 shifts the other five values past `_id`, which is already bound at position 1.
        bindToInsertValues(databaseStatement, data, 1);
    }

    @Override
    public final String getTableName() {
        return "`SearchGameVo`";
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, SearchGameVo data) {
        // Positions 1–6 fill the SET list and 7 fills the WHERE clause. For example, with `_id` 12
        // the statement becomes SET `_id`=12, … WHERE `_id`=12, so the row keeps its key.
        databaseStatement.bindLong(1, data._id);
        databaseStatement.bindLong(2, data.gameid);
        databaseStatement.bindString(3, data.gamename);
        databaseStatement.bindLong(4, data.game_type);
        databaseStatement.bindLong(5, data.add_time);
        databaseStatement.bindLong(6, data.search_type);
        databaseStatement.bindLong(7, data._id);
    }

    @Override
    public final boolean exists(SearchGameVo data, DatabaseWrapper databaseStatement) {
        // An `_id` of zero or less counts as not stored without any query. Otherwise the method
        // counts the rows that match the primary key clause.
        return data._id > 0 && SQLite.selectCountOf().from(SearchGameVo.class).where(getPrimaryConditionClause(data)).hasData(databaseStatement);
    }

    @Override
    public final Number getAutoIncrementingId(SearchGameVo data) {
        return data._id;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(SearchGameVo searchGameVo) {
        ConditionGroup clause = ConditionGroup.clause();
        // Builds the condition `_id` = the object's key, which selects at most one row because
        // `_id` is the primary key.
        clause.and(id.eq(searchGameVo._id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SearchGameVo object) {
        // Columns are read by name, so their position in the cursor does not matter. `add_time`
        // uses getLong because millisecond timestamps exceed the int range.
        object._id = cursor.getInt("_id");
        object.gameid = cursor.getInt("gameid");
        object.gamename = cursor.getString("gamename");
        object.game_type = cursor.getInt("game_type");
        object.add_time = cursor.getLong("add_time");
        object.search_type = cursor.getInt("search_type");
    }

    @Override
    public final SearchGameVo newInstance() {
        return new SearchGameVo();
    }

    @Override
    public final Class<SearchGameVo> getModelClass() {
        return SearchGameVo.class;
    }

    @Override
    public final void updateAutoIncrement(SearchGameVo vo, Number number) {
        // intValue narrows the generated key to fit the int `_id` field.
        vo._id = number.intValue();
    }

    @Override
    public final ModelCache<SearchGameVo> createModelCache() {
        return new SimpleMapCache<>();
    }


}
