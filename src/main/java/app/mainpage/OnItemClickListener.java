/*
 * Callback for a list item click, receiving the clicked view, its position and its object.
 */
package app.mainpage;

import android.view.View;

/**
 * 列表Item点击事件接口
 */

public interface OnItemClickListener
{
    void onItemClick(View view, int position, Object object);
}
