/*
 * Loads at most one model from a cursor. readFromCursor always moves to the first row first, while
 * loadRow can read whatever row the caller has already positioned the cursor on.
 */
package db.model;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleModelLoader<TModel> extends BaseModelLoader<TModel, TModel> {

  public SingleModelLoader(Class<TModel> tModelClass) {
    super(tModelClass);
  }

  @Override
  public TModel readFromCursor(FlowCursor cursor, TModel model) {
    return loadRow(cursor, model, true);
  }

  /**
   * 填充数据
   *
   * @param cursor      游标
   * @param model       model
   * @param moveToFirst 是否移动至第一个
   * @return model 当前Model
   */
  public TModel loadRow(FlowCursor cursor, TModel model, boolean moveToFirst) {
    // If the cursor is empty, no row is read and model comes back unchanged, which may be null.
    if (!moveToFirst || cursor.moveToFirst()) {
      if (model == null) {
        model = getModelAdapter().newInstance();
      }
      getModelAdapter().loadFromCursor(cursor, model);
    }
    return model;
  }

}
