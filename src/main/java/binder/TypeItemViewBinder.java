package binder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;

/**
 * One question type in the customer-service page's type grid: its name.
 */
public class TypeItemViewBinder extends BaseItemHolder<KefuInfoDataVo.DataBean.TypeListBean, TypeItemViewBinder.ViewHolder> {

    public TypeItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_kefu_question_type;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, KefuInfoDataVo.DataBean.TypeListBean typeListBean) {
        holder.tvTypeName.setText(typeListBean.getName());
    }

    public class ViewHolder extends CachedViewHolder {
        private TextView tvTypeName = (TextView) findViewById(R.id.tv_type_name);

        public ViewHolder(View view) {
            super(view);
        }
    }
}
