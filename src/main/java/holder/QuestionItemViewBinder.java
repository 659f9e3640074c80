package holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.kefu.QuestionListVo;

/**
 * One question of a question type: its title, and its answer while the item is unfolded.
 */
public class QuestionItemViewBinder extends BaseItemHolder<QuestionListVo.DataBean, QuestionItemViewBinder.ViewHolder> {

    public QuestionItemViewBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_kefu_question;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, QuestionListVo.DataBean dataBean) {
        holder.tvQuestion.setText(dataBean.getQuestion());
        holder.tvAnswer.setText(dataBean.getAnswer());
        holder.tvAnswer.setVisibility(dataBean.isUpfold() ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends CachedViewHolder {
        private TextView tvQuestion = (TextView) findViewById(R.id.tv_question);
        private TextView tvAnswer = (TextView) findViewById(R.id.tv_answer);

        public ViewHolder(View view) {
            super(view);
        }
    }
}
