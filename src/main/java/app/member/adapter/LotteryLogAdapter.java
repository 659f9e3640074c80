/*
 * Renders lottery history rows: a nickname, and a line made of 获得 plus the prize title, with the
 * title in bold. Text colors depend on whether the record belongs to the logged-in user, matched
 * by uid through UserManager, and on the row's layout position.
 */
package app.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.user.newvip.LotteryLogVo;

import user.UserManager;

public class LotteryLogAdapter extends BaseItemHolder<LotteryLogVo.DataBean, LotteryLogAdapter.LotteryLogViewHolder> {

    public LotteryLogAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public LotteryLogViewHolder createViewHolder(View view) {
        return new LotteryLogViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(LotteryLogViewHolder holder, LotteryLogVo.DataBean data) {
        holder.nicknameText.setText(data.getUser_nickname());

        SpannableStringBuilder builder = new SpannableStringBuilder("获得" + data.getTitle());
        StyleSpan span = new StyleSpan(Typeface.BOLD);//粗体
        // The span starts at 2, the length of the 获得 prefix, and ends after the title, so only the
        // title is bold. For a 3-character title the text is 5 characters long and the span covers
        // indexes 2 to 5.
        builder.setSpan(span, 2, data.getTitle().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.contentText.setText(builder);

        // A record counts as the user's own only when they are logged in, user info exists and its
        // uid equals the record's uid. The null check comes before getUid() is called.
        if(UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getUid() == data.getUid()){
            // 自己
            if(holder.getLayoutPosition() == 0){
                // The highlight color applies only to the user's own record at layout position 0.
                // Their records elsewhere get the same color as other users' records.
                holder.nicknameText.setTextColor(Color.parseColor("#FF3333"));
                holder.contentText.setTextColor(Color.parseColor("#FF3333"));
            }else{
                // Every branch sets both colors, so a recycled row that was highlighted is reset.
                holder.nicknameText.setTextColor(Color.parseColor("#232323"));
                holder.contentText.setTextColor(Color.parseColor("#232323"));
            }
        }else{
            //别人
            holder.nicknameText.setTextColor(Color.parseColor("#232323"));
            holder.contentText.setTextColor(Color.parseColor("#232323"));
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_lottery_log_item;
    }

    public class LotteryLogViewHolder extends CachedViewHolder {

        private TextView nicknameText;
        private TextView contentText;
        public LotteryLogViewHolder(View itemView) {
            super(itemView);
            nicknameText = itemView.findViewById(R.id.mTextView1);
            contentText = itemView.findViewById(R.id.mTextView2);
        }
    }
}
