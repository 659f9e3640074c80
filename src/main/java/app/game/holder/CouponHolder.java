/*
 * Binds one coupon entry of a game's coupon list into a row and routes taps on its action button.
 * onBindViewHolder styles the button from coupon_type and status, formats the amount, then fills
 * the title, time and label text. That text depends on whether the entry is a recharge card
 * (non-zero card_id) or a voucher. onCouponClick chooses between claiming a coupon, redeeming a
 * card and opening IntegralRecordFragment. Every claim call casts the host fragment to
 * CloudPhoneHelper, so the holder must be hosted by such a fragment.
 */
package app.game.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GamePartCouponListVo;
import com.quavizo.app.core.view.community.integral.IntegralRecordFragment;
import com.quavizo.app.core.view.game.CloudPhoneHelper;
import com.quavizo.app.core.view.login.LoginActivity;

import java.text.DecimalFormat;

import user.UserManager;

public class CouponHolder extends BaseItemHolder<GamePartCouponListVo.GamePartCouponList.NewCouponListBean, CouponHolder.ViewHolder> {
    public CouponHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Each status branch below sets text, enabled state, background and text colour together, so a
     * reused holder never keeps the previous entry's button state.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, final GamePartCouponListVo.GamePartCouponList.NewCouponListBean data) {

        if(data.getSign()==1){
            holder.actionButton.setText("会员领取");
            holder.actionButton.setBackgroundResource(2131231612);
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.actionButton.setText("领取");
            holder.actionButton.setBackgroundResource(2131231612);
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // coupon_type is dereferenced with equals, so it must be non-null. Shop goods use exchange
        // wording: status -1 ("已兑完", none left) disables the button, and every other status, 1
        // included, shows an enabled "兑换" button.
        if(data.getCoupon_type().equals("shop_goods")){
            if (data.getStatus() == 1) {
                holder.actionButton.setText("兑换");
                holder.actionButton.setEnabled(true);
                holder.actionButton.setBackgroundResource(2131231738);
                holder.actionButton.setTextColor(Color.parseColor("#593A25"));
            } else if (data.getStatus() == -1) {
                holder.actionButton.setText("已兑完");
                // A disabled view does not dispatch clicks, so onCouponClick is never reached from
                // rows in this state.
                holder.actionButton.setEnabled(false);
                holder.actionButton.setBackgroundResource(2131231612);
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                holder.actionButton.setText("兑换");
                holder.actionButton.setEnabled(true);
                holder.actionButton.setBackgroundResource(2131231738);
                holder.actionButton.setTextColor(Color.parseColor("#593A25"));
            }
        }else {
            // For other coupon types, status 10 ("已领", claimed) and -1 ("已领完", none left) disable
            // the button. Any other status keeps it enabled with the "领取" label.
            if (data.getStatus() == 1) {
                holder.actionButton.setText("领取");
                holder.actionButton.setEnabled(true);
                holder.actionButton.setBackgroundResource(2131231738);
                holder.actionButton.setTextColor(Color.parseColor("#593A25"));
            } else if (data.getStatus() == 10) {
                holder.actionButton.setText("已领");
                holder.actionButton.setEnabled(false);
                holder.actionButton.setBackgroundResource(2131231612);
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (data.getStatus() == -1) {
                holder.actionButton.setText("已领完");
                holder.actionButton.setEnabled(false);
                holder.actionButton.setBackgroundResource(2131231612);
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                holder.actionButton.setText("领取");
                holder.actionButton.setEnabled(true);
                holder.actionButton.setBackgroundResource(2131231738);
                holder.actionButton.setTextColor(Color.parseColor("#593A25"));
            }
        }

        // The condition is set first because the card branch below overwrites it with the fixed
        // "余额" text.
        holder.conditionText.setText(data.getCondition());
        holder.validText.setText("有效时间:" + data.getExpiry());
        // The amount is formatted to one decimal and a trailing ".0" is cut: 50 becomes "50.0" and
        // then "50", while 12.5 stays "12.5". The shortened string is reused in the title.
        DecimalFormat df = new DecimalFormat("0.0");
        String amountStr = df.format(Float.valueOf(data.getAmount()));
        if(amountStr.indexOf(".0")!=-1){
            amountStr = amountStr.substring(0,amountStr.indexOf(".0"));
        }
        holder.amountText.setText(amountStr);
        // A non-zero card_id marks a recharge card: balance condition, hidden suffix, no deadline,
        // and the title "<amount>元充值卡". Otherwise the entry is a voucher with the suffix shown,
        // the end_time deadline and the title "<amount>元代金券".
        if (data.getCard_id() != 0) {
            if (!TextUtils.isEmpty(data.getLabel())) {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(data.getLabel());
            } else {
                holder.labelText.setVisibility(View.GONE);
            }
            holder.conditionText.setText("余额");
            holder.suffixText.setVisibility(View.GONE);
            holder.timeText.setText("领取时间：长期有效");
            holder.titleText.setText(amountStr + "元充值卡");
        } else {
            holder.labelText.setVisibility(View.GONE);
            holder.suffixText.setVisibility(View.VISIBLE);
            holder.timeText.setText("领取时间：截至" + data.getEnd_time());
            holder.titleText.setText(amountStr + "元代金券");
        }
        // This block runs after the card branch, so the label visibility and text set here are the
        // ones shown. A user_get_count of "0" forces the "无限可领" (unlimited) label. The
        // constant-first compare sends a null count to the else path instead of throwing.
        if("0".equals(data.getUser_get_count())){
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText("无限可领");
        }else {
            if (!TextUtils.isEmpty(data.getLabel())) {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(data.getLabel());
            } else {
                holder.labelText.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind, so the lambda captures this entry rather than
        // one from an earlier bind.
        holder.actionButton.setOnClickListener(v -> onCouponClick(data, v));
    }


    /**
     * Picks the action in this order: a game_coupon with a positive gameid, then any entry with a
     * non-zero card_id, otherwise IntegralRecordFragment. For example, a game_coupon with gameid 0
     * and card_id 5 reaches receiveCardCoupon(5).
     */
    private void onCouponClick(GamePartCouponListVo.GamePartCouponList.NewCouponListBean data, View v) {
        if (data.getGameid() > 0 && data.getCoupon_type().equals("game_coupon")) {
                if (_mFragment != null) {
                    // A user who is not logged in is sent to LoginActivity instead of claiming.
                    // For sign 1 coupons a non-member gets the VIP tips dialog. Otherwise the
                    // string id goes through Integer.parseInt, which throws NumberFormatException
                    // for a non-numeric id.
                    if (UserManager.getInstance().isLogin()) {
                        if (data.getSign() == 1) {
                            if (UserManager.getInstance().getUserInfo().getSuper_user().isIs_member()) {
                                ((CloudPhoneHelper) _mFragment).receiveCoupon(Integer.parseInt(data.getId()));
                            }else {
                                ((CloudPhoneHelper) _mFragment).showVipTipsDialog();
                            }
                        } else {
                            ((CloudPhoneHelper) _mFragment).receiveCoupon(Integer.parseInt(data.getId()));
                        }
                    } else {
                        _mFragment.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }

        } else if (data.getCard_id() != 0) {
            // Card entries do no login check in this holder and pass card_id straight to the
            // fragment.
            if (_mFragment != null) {
                ((CloudPhoneHelper) _mFragment).receiveCardCoupon(data.getCard_id());
            }
        } else {
            if (_mFragment != null) {
                _mFragment.startFragment(new IntegralRecordFragment());
            }
        }
    }

    /**
     * This layout is inflated for every row, and ViewHolder looks up its views by id inside it.
     */
    @Override
    public int getLayoutResId() {
        return 2131493202;
    }

    /**
     * Finds the row's views once when the holder is created, so each bind only sets their content.
     * The outer class reads these private fields directly.
     */
    public class ViewHolder extends CachedViewHolder {
        private TextView conditionText;
        private TextView titleText;
        private TextView validText;
        private TextView timeText;
        private TextView amountText;
        private TextView suffixText;
        private TextView actionButton;
        private TextView labelText;

        public ViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            suffixText = (TextView) itemView.findViewById(R.id.tv_amount_description);
            conditionText = (TextView) itemView.findViewById(R.id.tv_condition);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            validText = (TextView) itemView.findViewById(R.id.tv_use_valid_period);
            timeText = (TextView) itemView.findViewById(R.id.tv_obtaining_time);
            actionButton = (TextView) itemView.findViewById(R.id.button);
            labelText = (TextView) itemView.findViewById(R.id.label);

        }
    }
}
