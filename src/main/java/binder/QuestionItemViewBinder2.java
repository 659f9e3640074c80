package binder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.kefu.KefuInfoDataVo;

/**
 * One common question in the customer-service page's list: its title (a tap opens the answer page).
 */
public class QuestionItemViewBinder2 extends BaseItemHolder<KefuInfoDataVo.DataBean.QuestionistBean, QuestionItemViewBinder2.ViewHolder> {

    public QuestionItemViewBinder2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_kefu_question_title;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, KefuInfoDataVo.DataBean.QuestionistBean questionistBean) {
        holder.tvQuestion.setText(questionistBean.getQuestion());
    }

    public class ViewHolder extends CachedViewHolder {
        private TextView tvQuestion = (TextView) findViewById(R.id.tv_question);

        public ViewHolder(View view) {
            super(view);
        }
    }
}
