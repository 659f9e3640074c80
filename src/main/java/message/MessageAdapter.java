/*
 * Shows an interaction message as a list row and handles taps on it. onBindViewHolder builds the
 * title, the content with an optional tappable action line, an optional tips line, at most one
 * action button (copy or open original) and the time. It then reports the item to MessageManager
 * as read. The button callbacks use shared state: scale from the constructor, activity from
 * initView and the hosting _mFragment, which must be set before initView runs.
 */
package message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.AppJumpHelper;
import com.quavizo.app.utils.DateUtils;

import app.message2.InteractMessageBean;
import app.message2.MessageManager;
import app.util.DensityUtils;
import app.util.ToastUtils;

import db.CommentFragmentFactory;
import question.QuestionFragmentFactory;

/**
 * 消息列表 - 互动消息
 */
public class MessageAdapter extends BaseItemHolder<InteractMessageBean, MessageAdapter.InteractHolder> {

    /**
     * The host activity, taken in initView and used as the toast context after a copy.
     */
    private Activity activity;

    public MessageAdapter(Context context) {
        super(context);
        // The density is stored once so that dp sizes can become pixels at bind time.
        scale = DensityUtils.getDensity(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.listitem_message_layout;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This reads _mFragment without a null check, so the fragment must already be assigned
        // when initView is called.
        activity = _mFragment.getActivity();
    }

    @Override
    public InteractHolder createViewHolder(View view) {
        return new InteractHolder(view);
    }

    @Override
    protected void onBindViewHolder(InteractHolder holder, InteractMessageBean data) {
        // The icon and the label are fixed, the same for every interaction message.
        holder.typeLabel.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_message_tab_comment_new), null, null, null);
        holder.typeLabel.setText("互动消息");
        holder.titleView.setText(data.getMessage_title());

        String content = data.getMessage_content();

        String action = data.getMessage_content_action_text();

        // When action text exists, it is appended on its own line and made tappable; otherwise the
        // content is shown as plain text.
        if (!TextUtils.isEmpty(action)) {

            StringBuilder value = new StringBuilder(content);
            value.append("\n");
            value.append(action);

            // start and end mark the appended action text at the tail. With content "abc" and
            // action "go", value is "abc\ngo" of length 6, so start is 4 and end is 6, covering
            // exactly "go".
            int start = value.length() - action.length();
            int end = value.length();

            SpannableString span = new SpannableString(value.toString());
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The jump JSON is read from the bound item at tap time. It goes to
                    // AppJumpHelper.handleAction with the fragment's current activity.
                    String jumpJson = data.getMessage_content_action();
                    new AppJumpHelper(_mFragment.getActivity()).handleAction(jumpJson);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // setFlags replaces the paint's flags with the underline flag alone before
                    // super applies the default link styling.
                    ds.setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                    super.updateDrawState(ds);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // The blue color span covers the same range as the clickable span, so only the action
            // line is colored.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#377AFF")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());

            holder.contentView.setText(span);

        } else {
            holder.contentView.setText(content);
        }


        //提示信息
        holder.tipsView.setVisibility(View.GONE);
        // The tips view is hidden first so a reused row cannot keep an earlier item's tips. It is
        // shown again only for non-empty tips.
        String tips = data.getMessage_tips();
        if (!TextUtils.isEmpty(tips)) {
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(tips);
        }

        //复制内容/查看原文
        holder.actionView.setVisibility(View.GONE);
        // The copy flag is checked first, so if both flags are 1 the copy button wins. If neither
        // is 1, the view stays hidden from the reset above.
        if (data.getIs_copy_message_content() == 1) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("复制内容");
            holder.actionView.setOnClickListener(v -> copyContent(content, v));
            holder.actionView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_message_action_content_copy),
                    null, null, null);
            // With a density of 2.0, 6 * scale gives 12 pixels between the copy icon and the text.
            holder.actionView.setCompoundDrawablePadding((int) (6 * scale));
        } else if (data.getIs_go_the_original() == 1) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("查看原文 >>>");
            holder.actionView.setOnClickListener(v -> openCommentTarget(data, v));
            // Clearing the drawables removes a copy icon a reused row may still carry.
            holder.actionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The creation time is in seconds; 1000L makes it milliseconds for formatTime.
        holder.timeView.setText(DateUtils.formatTime(data.getCreate_time() * 1000L));

        // This runs on every bind, so an item is marked read whenever its row is bound, not when
        // it is tapped.
        MessageManager.getInstance().markRead(data);
    }

    private void copyContent(String content, View view) {
        // The toast appears only when copyToClipboard reports success; the view argument is not
        // read.
        if (DateUtils.copyToClipboard(mContext, content)) {
            ToastUtils.showToast(activity, "复制成功");
        }
    }

    private void openCommentTarget(InteractMessageBean data, View view) {
        // Nothing happens without an attached fragment. Action types 1 to 3 open the comment page
        // for comment_id, 4 opens the question page for question_id, and any other value does
        // nothing.
        if (_mFragment != null) {
            int action_type = data.getAction_type();

            switch (action_type) {
                case 1:
                case 2:
                case 3:
                    _mFragment.start(CommentFragmentFactory.newInstance(data.getComment_id()));
                    break;
                case 4:
                    _mFragment.start(QuestionFragmentFactory.newInstance(data.getQuestion_id()));
                    break;
            }
        }
    }

    public class InteractHolder extends CachedViewHolder {
        private TextView typeLabel;
        private TextView titleView;
        private TextView contentView;
        private TextView tipsView;
        private TextView actionView;
        private TextView timeView;

        public InteractHolder(View view) {
            super(view);
            typeLabel = view.findViewById(R.id.tv_message_type_label);
            titleView = view.findViewById(R.id.tv_message_title_label);
            contentView = view.findViewById(R.id.tv_message_content);
            tipsView = view.findViewById(R.id.tv_message_hint);
            actionView = view.findViewById(R.id.tv_message_action);
            timeView = view.findViewById(R.id.tv_message_time_label);
        }
    }

    private float scale;
}
