/*
 * Binds a UserCombineVo.CombineBean into a two-panel coupon card whose colours depend on the
 * owning CouponListFragment's couponStatus: "usable" gives the unused backgrounds and #FF5A5A
 * text, and any other status gives the used backgrounds and #999999. Type 1 coupons swap the title
 * and range panel for a game tag panel. The click handlers all route through the fragment: the
 * range text opens a URL, the arrow opens a rules dialog, the game tag opens game detail or a URL,
 * and the use button opens CouponDetailFragment after a login check.
 */
package view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.welfare.UserCombineVo;
import com.quavizo.app.core.view.browser.BrowserActivity;

import app.reserve.CouponDetailFragment;
import app.reserve.CouponListFragment;

import dialog.CustomDialog;

public class UserCouponHolder extends BaseItemHolder<UserCombineVo.CombineBean, UserCouponHolder.UserCouponViewHolder> {
    public UserCouponHolder(Context context) {
        super(context);
    }

    /**
     * Opens BrowserActivity only when a range exists, its tip_type is exactly "url", its URL is
     * non-empty and a fragment is attached; in every other case the tap has no effect.
     */
    private void openRangeUrl(UserCombineVo.CombineBean data, View v) {
        if (data.getRange() != null && "url".equals(data.getRange().getTip_type())) {
            if (!TextUtils.isEmpty(data.getRange().getUrl())) {
                if (_mFragment != null) {
                    BrowserActivity.newInstance(_mFragment.getActivity(), data.getRange().getUrl());
                }
            }
        }
    }

    /**
     * A game id above 0 takes precedence: game detail opens even when a URL range is also present,
     * and only without such a game does the URL range open in the browser.
     */
    private void onGameOrUrlClick(UserCombineVo.CombineBean data, View v) {
        if (_mFragment != null) {
            if (data.getGameinfo() != null && data.getGameinfo().getGameid() > 0) {
                _mFragment.goGameDetail(data.getGameinfo().getGameid(), data.getGameinfo().getGame_type());
            } else if (data.getRange() != null && "url".equals(data.getRange().getTip_type())) {
                if (!TextUtils.isEmpty(data.getRange().getUrl())) {
                    BrowserActivity.newInstance(_mFragment.getActivity(), data.getRange().getUrl());
                }
            }
        }
    }

    private void openCouponUsage(UserCombineVo.CombineBean data, View v) {
        // When checkLogin returns false, the detail page is not opened.
        if (_mFragment != null && _mFragment.checkLogin()) {
            _mFragment.startFragment(CouponDetailFragment.newInstance(data));
        }
    }

    /**
     * Does nothing when the dialog is null or no longer showing, so a repeated close tap has no
     * effect.
     */
    private static void dismissPopup(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showCouponRules() {
        // A new dialog is inflated on every arrow tap, at full width, wrapped height and centred
        // gravity.
        CustomDialog dialog = new CustomDialog(this.mContext, LayoutInflater.from(this.mContext).inflate(R.layout.layout_dialog_coupon_rules, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView couponRule2Text = dialog.findViewById(R.id.tv_coupon_rule_2);
        TextView couponRule3Text = dialog.findViewById(R.id.tv_coupon_rule_3);
        TextView closeButton = dialog.findViewById(R.id.tv_close_button);

        SpannableStringBuilder rule2SpanString = new SpannableStringBuilder("2、通过游戏浮标领取的代金券，只能用于领取的小号");
        // Span offsets are character indices into the literal: 2 to 8 bolds the six characters
        // after the leading "2、", so any edit to the text must move these numbers too.
        rule2SpanString.setSpan(new StyleSpan(Typeface.BOLD), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponRule2Text.setText(rule2SpanString);

        SpannableStringBuilder rule3SpanString = new SpannableStringBuilder("3、通过app或书签等游戏页面领取的代金券，可用于任一小号。但如果小号使用过同类的本券，则不能重复使用。需要切换没有用过的小号去使用，如该券为无限可领的，或标注可重复用，才可以继续使用");
        // Here 2 to 15 bolds the thirteen characters after "3、", 30 to 31 bolds a single
        // character, and 31 to 52 colours the next twenty-one characters; every end offset is
        // exclusive.
        rule3SpanString.setSpan(new StyleSpan(Typeface.BOLD), 2, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rule3SpanString.setSpan(new StyleSpan(Typeface.BOLD), 30, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rule3SpanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E76FF")), 31, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponRule3Text.setText(rule3SpanString);

        closeButton.setOnClickListener(v -> dismissPopup(dialog, v));
        dialog.show();
    }


    @Override
    public UserCouponViewHolder createViewHolder(View view) {
        return new UserCouponViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_user_coupon;
    }

    @Override
    protected void onBindViewHolder(UserCouponViewHolder holder, UserCombineVo.CombineBean data) {
        // The fragment must be a CouponListFragment: any other type makes this cast throw, and a
        // null fragment fails when couponStatus is read.
        String usageType = ((CouponListFragment) _mFragment).couponStatus;
        // Only the exact status "usable" selects the highlighted styling; a null or different
        // status falls to the grey branch.
        if ("usable".equals(usageType)) {
            holder.leftPanel.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_left_new);
            holder.rightPanel.setBackgroundResource(R.mipmap.ic_coupon_unused_bg_right_new);

            holder.titleText.setTextColor(Color.parseColor("#FF5A5A"));
            holder.balanceText.setTextColor(Color.parseColor("#FF5A5A"));
            holder.conditionText.setTextColor(Color.parseColor("#FF5A5A"));
        } else {
            holder.leftPanel.setBackgroundResource(R.mipmap.ic_coupon_used_bg_left_new);
            holder.rightPanel.setBackgroundResource(R.mipmap.ic_coupon_used_bg_right_new);

            holder.titleText.setTextColor(Color.parseColor("#999999"));
            holder.balanceText.setTextColor(Color.parseColor("#999999"));
            holder.conditionText.setTextColor(Color.parseColor("#999999"));
        }

        // Type 1 hides the title and range panel and shows the game tag instead, using the
        // single-game text when the game id is above 0 and the range text otherwise.
        if (data.getType() == 1) {
            holder.titleText.setVisibility(View.GONE);
            holder.rangePanel.setVisibility(View.GONE);
            holder.gameTagPanel.setVisibility(View.VISIBLE);
            if (data.getGameinfo() != null && data.getGameinfo().getGameid() > 0) {
                holder.gameTagText.setText("适用单游戏");
            } else {
                holder.gameTagText.setText("适用范围");
            }
        } else {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.rangePanel.setVisibility(View.VISIBLE);
            holder.gameTagPanel.setVisibility(View.GONE);
        }

        // A ".00" is dropped so whole amounts show without decimals, e.g. "10.00" becomes "10"
        // while "10.50" stays; balance and condition must be non-null.
        if (data.getBalance().contains(".00")) {
            holder.balanceText.setText(data.getBalance().replace(".00", ""));
        } else {
            holder.balanceText.setText(data.getBalance());
        }
        if (data.getCondition().contains(".00")) {
            holder.conditionText.setText(data.getCondition().replace(".00", ""));
        } else {
            holder.conditionText.setText(data.getCondition());
        }

        holder.nameText.setText(data.getTitle());

        holder.expiryText.setText(data.getExpiry());

        // With no range, the range text is cleared and the arrow is hidden.
        if (data.getRange() != null) {
            // For type 1 the range text is cleared even when a range exists, because that type's
            // range panel was hidden above.
            if (data.getType() == 1) {
                holder.rangeText.setText("");
                holder.rangeArrow.setVisibility(View.GONE);
            } else {
                holder.rangeText.setText(data.getRange().getText());

                // The arrow is hidden for "url" ranges, whose text opens the URL when tapped; for
                // any other tip type the arrow shows and opens the rules dialog.
                if ("url".equals(data.getRange().getTip_type())) {
                    holder.rangeArrow.setVisibility(View.GONE);
                } else {
                    holder.rangeArrow.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.rangeText.setText("");
            holder.rangeArrow.setVisibility(View.GONE);
        }

        // The label is shown only for usable coupons whose label text is non-empty.
        if (!TextUtils.isEmpty(data.getLabel()) && "usable".equals(usageType)) {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(data.getLabel());
        } else {
            holder.labelText.setVisibility(View.GONE);
        }

        // All four listeners are reassigned on every bind, so a recycled card's lambdas capture
        // the current bean rather than one from an earlier position.
        holder.rangeText.setOnClickListener(view -> openRangeUrl(data, view));

        // The rules dialog does not depend on the coupon, so every card shows the same text.
        holder.rangeArrow.setOnClickListener(view -> showCouponRules());

        holder.gameTagText.setOnClickListener(view -> onGameOrUrlClick(data, view));

        holder.useButton.setOnClickListener(v -> openCouponUsage(data, v));
    }

    public class UserCouponViewHolder extends CachedViewHolder {
        private LinearLayout leftPanel;
        private LinearLayout rightPanel;
        private TextView titleText;
        private TextView balanceText;
        private TextView conditionText;
        private TextView nameText;
        private TextView expiryText;
        private LinearLayout rangePanel;
        private TextView rangeText;
        private ImageView rangeArrow;
        private LinearLayout gameTagPanel;
        private TextView gameTagText;
        private TextView useButton;
        private TextView labelText;

        public UserCouponViewHolder(View itemView) {
            super(itemView);
            leftPanel = itemView.findViewById(R.id.ll_left_container);
            rightPanel = itemView.findViewById(R.id.ll_right_container);
            titleText = itemView.findViewById(R.id.tv_coupon_title);
            balanceText = itemView.findViewById(R.id.tv_coupon_balance);
            conditionText = itemView.findViewById(R.id.tv_coupon_condition);
            nameText = itemView.findViewById(R.id.tv_coupon_name);
            expiryText = itemView.findViewById(R.id.tv_coupon_time);
            rangePanel = itemView.findViewById(R.id.ll_coupon_range_panel);
            rangeText = itemView.findViewById(R.id.tv_coupon_range);
            rangeArrow = itemView.findViewById(R.id.iv_coupon_range_img);
            gameTagPanel = itemView.findViewById(R.id.ll_game_tag_panel);
            gameTagText = itemView.findViewById(R.id.tv_game_tag_text);
            useButton = itemView.findViewById(R.id.tv_coupon_button);
            labelText = itemView.findViewById(R.id.tv_coupon_label);
        }
    }
}
