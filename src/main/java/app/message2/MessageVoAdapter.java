/*
 * Maps InteractMessageBean objects to rows of the MessageVo SQLite table for DBFlow. The column
 * properties feed query building, and the SQL strings define the table and its insert, update and
 * delete statements. The bind methods fill each statement's placeholders in the same column order
 * as those strings. Reading goes the other way, from a cursor into a bean by column name. The _id
 * column is the auto-incremented key that ties exists, delete, update and the primary condition
 * clause together.
 */
package app.message2;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.cache.SimpleMapCache;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MessageVoAdapter extends ModelAdapter<InteractMessageBean> {
    /**
     * Each Property pairs the bean class with one column name so queries can refer to columns in a
     * typed way; the generic type follows the column's storage, with message_time and create_time
     * held as Long.
     */
    public static final Property<Integer> idColumn = new Property<>(InteractMessageBean.class, "_id");
    public static final Property<Integer> pageTypeColumn = new Property<>(InteractMessageBean.class, "page_type");
    public static final Property<Integer> messageIdColumn = new Property<>(InteractMessageBean.class, "message_id");
    public static final Property<Integer> uidColumn = new Property<>(InteractMessageBean.class, "uid");
    public static final Property<Integer> isCopyMessageContentColumn = new Property<>(InteractMessageBean.class, "is_copy_message_content");
    public static final Property<String> messageTitleColumn = new Property<>(InteractMessageBean.class, "message_title");
    public static final Property<String> messageContentColumn = new Property<>(InteractMessageBean.class, "message_content");
    public static final Property<String> messageContentActionTextColumn = new Property<>(InteractMessageBean.class, "message_content_action_text");
    public static final Property<String> messageContentActionColumn = new Property<>(InteractMessageBean.class, "message_content_action");
    public static final Property<Long> messageTimeColumn = new Property<>(InteractMessageBean.class, "message_time");
    public static final Property<Long> createTimeColumn = new Property<>(InteractMessageBean.class, "create_time");
    public static final Property<Integer> messageIsReadColumn = new Property<>(InteractMessageBean.class, "message_is_read");
    public static final Property<Integer> messageTypeColumn = new Property<>(InteractMessageBean.class, "message_type");
    public static final Property<Integer> gameIdColumn = new Property<>(InteractMessageBean.class, "gameid");
    public static final Property<String> titleColumn = new Property<>(InteractMessageBean.class, "title");
    /**
     * Listed in the same order as the columns in the creation query and the full insert statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{idColumn, pageTypeColumn, messageIdColumn, uidColumn, isCopyMessageContentColumn,
            messageTitleColumn, messageContentColumn, messageContentActionTextColumn, messageContentActionColumn, messageTimeColumn,
            createTimeColumn, messageIsReadColumn, messageTypeColumn, gameIdColumn, titleColumn};

    public MessageVoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String getInsertStatement() {
        // Fifteen placeholders: _id first, then the other fourteen columns in table order,
        // matching what bindToInsertStatement binds.
        return "INSERT INTO `MessageVo`(`_id`,`page_type`,`message_id`,`uid`,`is_copy_message_content`,`message_title`,`message_content`,`message_content_action_text`,`message_content_action`,`message_time`,`create_time`,`message_is_read`,`message_type`,`gameid`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against a database that already has the table without an
        // error, and AUTOINCREMENT on _id makes SQLite hand out row ids that are not reused after
        // deletes.
        return "CREATE TABLE IF NOT EXISTS `MessageVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `page_type` INTEGER, `message_id` INTEGER, `uid` INTEGER, `is_copy_message_content` INTEGER, `message_title` TEXT, `message_content` TEXT, `message_content_action_text` TEXT, `message_content_action` TEXT, `message_time` INTEGER, `create_time` INTEGER, `message_is_read` INTEGER, `message_type` INTEGER, `gameid` INTEGER, `title` TEXT)";
    }

    @Override
    public final String getDeleteStatement() {
        // Only the primary key is matched, so bindToDeleteStatement needs to bind just _id at
        // position 1.
        return "DELETE FROM `MessageVo` WHERE `_id`=?";
    }

    @Override
    public final String getInsertWithoutIdStatement() {
        // Fourteen placeholders and no _id, so SQLite assigns the key; bindToInsertValues with
        // start = 0 fills exactly positions 1 to 14 of this statement.
        return "INSERT INTO `MessageVo`(`page_type`,`message_id`,`uid`,`is_copy_message_content`,`message_title`,`message_content`,`message_content_action_text`,`message_content_action`,`message_time`,`create_time`,`message_is_read`,`message_type`,`gameid`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatement() {
        // Sixteen placeholders: fifteen SET values in table order plus _id in the WHERE clause, so
        // the row is found by the key the bean currently holds.
        return "UPDATE `MessageVo` SET `_id`=?,`page_type`=?,`message_id`=?,`uid`=?,`is_copy_message_content`=?,`message_title`=?,`message_content`=?,`message_content_action_text`=?,`message_content_action`=?,`message_time`=?,`create_time`=?,`message_is_read`=?,`message_type`=?,`gameid`=?,`title`=? WHERE `_id`=?";
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseWrapper, InteractMessageBean dataSetBean) {
        // Fills the single placeholder of the delete statement with the bean's key.
        databaseWrapper.bindLong(1, dataSetBean._id);
    }

    // Binds every column except _id, starting after the given index offset.
    @Override
    public final void bindToInsertValues(DatabaseStatement databaseWrapper, InteractMessageBean dataSetBean, int start) {
        // Positions are start + 1 through start + 14; with start = 1, page_type lands at 2 and title at 15.
        databaseWrapper.bindLong(start + 1, dataSetBean.page_type);
        databaseWrapper.bindLong(start + 2, dataSetBean.message_id);
        databaseWrapper.bindLong(start + 3, dataSetBean.uid);
        databaseWrapper.bindLong(start + 4, dataSetBean.is_copy_message_content);
        databaseWrapper.bindString(start + 5, dataSetBean.message_title);
        databaseWrapper.bindString(start + 6, dataSetBean.message_content);
        databaseWrapper.bindString(start + 7, dataSetBean.message_content_action_text);
        databaseWrapper.bindString(start + 8, dataSetBean.message_content_action);
        databaseWrapper.bindLong(start + 9, dataSetBean.message_time);
        databaseWrapper.bindLong(start + 10, dataSetBean.create_time);
        databaseWrapper.bindLong(start + 11, dataSetBean.message_is_read);
        databaseWrapper.bindLong(start + 12, dataSetBean.message_type);
        databaseWrapper.bindLong(start + 13, dataSetBean.gameid);
        // title is read through getTitle while every other column is read straight from its field.
        databaseWrapper.bindString(start + 14, dataSetBean.getTitle());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseWrapper, InteractMessageBean dataSetBean) {
        // _id takes position 1, so the remaining columns are shifted by one through start = 1.
        databaseWrapper.bindLong(1, dataSetBean._id);
        bindToInsertValues(databaseWrapper, dataSetBean, 1);
    }

    @Override
    public final String getTableName() {
        // The backticks belong to the returned name, matching how the SQL strings quote the table.
        return "`MessageVo`";
    }

    // The trailing _id fills the WHERE clause of the update statement.
    @Override
    public final void bindToStatement(DatabaseStatement databaseWrapper, InteractMessageBean dataSetBean) {
        // Positions 1 to 15 follow the SET list of the update statement, including _id itself.
        databaseWrapper.bindLong(1, dataSetBean._id);
        databaseWrapper.bindLong(2, dataSetBean.page_type);
        databaseWrapper.bindLong(3, dataSetBean.message_id);
        databaseWrapper.bindLong(4, dataSetBean.uid);
        databaseWrapper.bindLong(5, dataSetBean.is_copy_message_content);
        databaseWrapper.bindString(6, dataSetBean.message_title);
        databaseWrapper.bindString(7, dataSetBean.message_content);
        databaseWrapper.bindString(8, dataSetBean.message_content_action_text);
        databaseWrapper.bindString(9, dataSetBean.message_content_action);
        databaseWrapper.bindLong(10, dataSetBean.message_time);
        databaseWrapper.bindLong(11, dataSetBean.create_time);
        databaseWrapper.bindLong(12, dataSetBean.message_is_read);
        databaseWrapper.bindLong(13, dataSetBean.message_type);
        databaseWrapper.bindLong(14, dataSetBean.gameid);
        databaseWrapper.bindString(15, dataSetBean.getTitle());
        databaseWrapper.bindLong(16, dataSetBean._id);
    }

    @Override
    public final boolean exists(InteractMessageBean dataSetBean, DatabaseWrapper databaseStatement) {
        // An _id of zero or less counts as not stored and returns false without touching the
        // database; otherwise a count query on the primary condition decides, so with _id = 5 the
        // result is whether any row has _id 5.
        return dataSetBean._id > 0 && SQLite.selectCountOf().from(InteractMessageBean.class).where(getPrimaryConditionClause(dataSetBean)).hasData(databaseStatement);
    }

    @Override
    public final Number getAutoIncrementingId(InteractMessageBean interactMessageBean) {
        // Reports the same _id that exists and getPrimaryConditionClause use, so every key-based
        // path agrees on which row a bean is.
        return interactMessageBean._id;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(InteractMessageBean interactMessageBean) {
        // The clause holds a single condition, _id equal to the bean's value, since _id is the
        // table's only key column.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(idColumn.eq(interactMessageBean._id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor databaseCursor, InteractMessageBean dataSetBean) {
        // Columns are looked up by name, so the cursor's column order does not need to match the
        // table order.
        dataSetBean._id = databaseCursor.getInt("_id");
        dataSetBean.page_type = databaseCursor.getInt("page_type");
        dataSetBean.message_id = databaseCursor.getInt("message_id");
        dataSetBean.uid = databaseCursor.getInt("uid");
        dataSetBean.is_copy_message_content = databaseCursor.getInt("is_copy_message_content");
        dataSetBean.message_title = databaseCursor.getString("message_title");
        dataSetBean.message_content = databaseCursor.getString("message_content");
        dataSetBean.message_content_action_text = databaseCursor.getString("message_content_action_text");
        dataSetBean.message_content_action = databaseCursor.getString("message_content_action");
        dataSetBean.message_time = databaseCursor.getLong("message_time");
        dataSetBean.create_time = databaseCursor.getLong("create_time");
        dataSetBean.message_is_read = databaseCursor.getInt("message_is_read");
        dataSetBean.message_type = databaseCursor.getInt("message_type");
        dataSetBean.gameid = databaseCursor.getInt("gameid");
        // title goes through setTitle, mirroring getTitle on the bind side.
        dataSetBean.setTitle(databaseCursor.getString("title"));
    }

    @Override
    public final InteractMessageBean newInstance() {
        // Returns a bean with no column values loaded; loadFromCursor is what fills it from a row.
        return new InteractMessageBean();
    }

    @Override
    public final Class<InteractMessageBean> getModelClass() {
        // The same class that every Property above is bound to.
        return InteractMessageBean.class;
    }

    @Override
    public final void updateAutoIncrement(InteractMessageBean interactMessageBean, Number number) {
        // intValue keeps only the low 32 bits of the number, so a row id beyond the int range
        // would not be stored unchanged.
        interactMessageBean._id = number.intValue();
    }

    @Override
    public final ModelCache<InteractMessageBean> createModelCache() {
        // Each call returns a new, separate map-backed cache for beans of this type.
        return new SimpleMapCache<>();
    }
}
