package db.model;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Runs a query and turns the cursor into a TReturn; subclasses decide the shape through
 * readFromCursor.
 */
public abstract class BaseModelLoader<TModel, TReturn> {

  private final Class<TModel> modelClass;

  //缓存数据初始化
  private com.raizlabs.android.dbflow.config.DatabaseDefinition database;
  /**
   * The database and adapter are looked up from FlowManager once, on first use, and then reused.
   */
  private ModelAdapter<TModel> modelAdapter;

  public BaseModelLoader(Class<TModel> tModelClass) {
    modelClass = tModelClass;
  }

  /**
   * @return 返回数据库
   */
  public com.raizlabs.android.dbflow.config.DatabaseDefinition getDatabase() {
    if (database == null) {
      database = FlowManager.getDatabaseForTable(modelClass);
    }
    return database;
  }

  /**
   * @return 返回ModelAdapter对象
   */
  public ModelAdapter<TModel> getModelAdapter() {
    if (modelAdapter == null) {
      modelAdapter = FlowManager.getModelAdapter(modelClass);
    }
    return modelAdapter;
  }

  /**
   * Runs the query on the model's database and returns the loaded result
   *
   * @param query 查询语句
   * @return A TReturn with the queried data.
   */
  public TReturn queryWhere(String query) {
    return queryStatement(getDatabase().getWritableDatabase(), query);
  }

  /**
   * Runs the query and loads all items into a new TReturn
   *
   * @param databaseWrapper the database to query
   * @return An TReturn with the data from the cursor inside of it.
   */
  public TReturn queryStatement(DatabaseWrapper databaseWrapper, String query) {
    // A null target lets readFromCursor create the result object itself.
    return queryStatementInto(databaseWrapper, query, null);
  }

  /**
   * Runs the query and loads all items into the given object
   *
   * @param databaseWrapper the database to query
   * @param result the object to load into, or null
   * @return the result loaded from the cursor
   */
  public TReturn queryStatementInto(DatabaseWrapper databaseWrapper, String query, TReturn result) {
    return readCursor(databaseWrapper.rawQuery(query, null), result);
  }

  /**
   * Returns a TReturn from the supplied cursor and closes the cursor
   *
   * @param cursor The cursor to read from
   * @return The loaded result, or result unchanged if the cursor is null.
   */
  public TReturn readCursor(FlowCursor cursor, TReturn result) {
    // A null cursor skips reading and returns result as given, which may be null.
    if (cursor != null) {
      try {
        result = readFromCursor(cursor, result);
      } finally {
        // Closed in finally so the cursor is released even when reading a row throws.
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Load item from cursor to this object
   */
  public abstract TReturn readFromCursor(FlowCursor cursor, TReturn result);

}
