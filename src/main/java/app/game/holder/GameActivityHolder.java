/*
 * Binds one game-activity list item into a row: it sets margins, a title, a date line built from
 * Unix-second timestamps, a newest badge, a status label, and an action button whose label and
 * click target depend on rebate_apply_type. Row clicks go to one of four private handlers chosen
 * by that type, and button clicks go through handleRebateClick, which routes the same four types
 * to the same screens. Every handler needs the hosting fragment (_mFragment) to be non-null, and
 * type 1 also needs checkLogin to pass. ActivityViewHolder looks up the row's child views once
 * when it is created, and each bind reuses them.
 */
package app.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.quavizo.app.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.detail.GameActivityListVo;
import com.quavizo.app.core.data.model.user.UserInfoVo;
import com.quavizo.app.core.view.browser.BrowserActivity;
import com.quavizo.app.core.view.kefu.KefuFragment;
import com.quavizo.app.utils.DateUtils;
import user.UserManager;

public class GameActivityHolder extends BaseItemHolder<GameActivityListVo.ItemBean, GameActivityHolder.ActivityViewHolder> {

    private float density;


    /**
     * Opens the item's url in BrowserActivity, and does nothing when the holder has no fragment.
     */
    private void openActivityUrl(GameActivityListVo.ItemBean itemBean, View view) {
        if (_mFragment != null) {
            BrowserActivity.newInstance(_mFragment.getActivity(), itemBean.getUrl());
        }
    }


    private void applyRebate(GameActivityListVo.ItemBean itemBean, View view) {
        if (_mFragment != null && _mFragment.checkLogin()) {
            // User info is read at click time, so the uid and token belong to whoever is logged in
            // when the row is tapped, not when it was bound.
            UserInfoVo.DataBean dataBean = UserManager.getInstance().getUserInfo();
            String url = itemBean.getRebate_url();
            // The uid and token are joined with '&' before the fragment, so the part before '#' is
            // expected to already hold a query. For example, "p?a=1#f" with uid 7 and token t
            // becomes "p?a=1&uid=7&token=t#f", and "p?a=1" becomes "p?a=1&uid=7&token=t". Only the
            // text between the first and a second '#' is kept as the fragment.
            String[] urlParts = url.split("#");
            String rebateUrl = urlParts[0] + "&uid=" + dataBean.getUid() + "&token=" + dataBean.getToken() + (urlParts.length > 1 ? "#" + urlParts[1] : "");
            BrowserActivity.newInstance(_mFragment.getActivity(), rebateUrl, true, "", "", false);
        }
    }

    private void openStrategyUrl(GameActivityListVo.ItemBean itemBean, View view) {
        if (_mFragment != null) {
            BrowserActivity.newInstance(_mFragment.getActivity(), itemBean.getUrl());
        }
    }


    private void openService(View view) {
        if (_mFragment != null) {
            _mFragment.startFragment(new KefuFragment());
        }
    }

    /**
     * Routes button taps: types 0 and 2 open the item's url, type 1 opens the rebate URL with the
     * login uid and token, and type 3 opens KefuFragment. A null item or any other type value does
     * nothing.
     */
    private void handleRebateClick(GameActivityListVo.ItemBean itemBean, View view) {
        if (itemBean != null) {
            if (itemBean.getRebate_apply_type() == 0) {
                if (_mFragment != null) {
                    BrowserActivity.newInstance(_mFragment.getActivity(), itemBean.getUrl());
                }
            } else if (itemBean.getRebate_apply_type() == 1) {
                if (_mFragment != null && _mFragment.checkLogin()) {
                    UserInfoVo.DataBean dataBean = UserManager.getInstance().getUserInfo();
                    String url = itemBean.getRebate_url();
                    // Builds the URL the same way as applyRebate.
                    String[] urlParts = url.split("#");
                    String rebateUrl = urlParts[0] + "&uid=" + dataBean.getUid() + "&token=" + dataBean.getToken() + (urlParts.length > 1 ? "#" + urlParts[1] : "");
                    BrowserActivity.newInstance(_mFragment.getActivity(), rebateUrl, true, "", "", false);
                }
            } else if (itemBean.getRebate_apply_type() == 2) {
                if (_mFragment != null) {
                    BrowserActivity.newInstance(_mFragment.getActivity(), itemBean.getUrl());
                }
            } else if (itemBean.getRebate_apply_type() == 3) {
                if (_mFragment != null) {
                    _mFragment.startFragment(new KefuFragment());
                }
            }
        }
    }


    public GameActivityHolder(Context context) {
        super(context);
        // The display density is read once, when the holder is built.
        density = DensityUtils.getDensity(mContext);
    }

    @Override
    public ActivityViewHolder createViewHolder(View view) {
        return new ActivityViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_activity_list_layout;
    }

    @Override
    protected void onBindViewHolder(ActivityViewHolder holder, GameActivityListVo.ItemBean itemBean) {
        // Margins are set again on every bind because a reused view keeps its earlier layout
        // params. With listSize 3, positions 0 and 1 get 15dp left and right and 10dp bottom,
        // while position 2, the last row, gets no bottom margin.
        if (holder.getLayoutPosition() != this.listSize - 1) {
            RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            ps.setMargins(DensityUtils.dp2px(mContext,15), 0, DensityUtils.dp2px(mContext,15), DensityUtils.dp2px(mContext,10));
            holder.itemLayout.setLayoutParams(ps);
        } else {
            RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            ps.setMargins(DensityUtils.dp2px(mContext,15), 0, DensityUtils.dp2px(mContext,15), 0);
            holder.itemLayout.setLayoutParams(ps);
        }

        if (itemBean != null) {
            //标题
            holder.title.setText(itemBean.getTitle());
            // Timestamps are in seconds, and appending "000" to their decimal text turns them into
            // milliseconds, so 1700000000 becomes 1700000000000. Each of the four branches below
            // sets timeText again, so the text that shows depends on begin_time and end_time,
            // where 0 means the value is not set.
            holder.timeText.setText(DateUtils.formatDate(Long.parseLong(itemBean.getCreate_time() + "000"), "yyyy-MM-dd HH:mm"));

            //时间
            if (0 != itemBean.getBegin_time() && 0 != itemBean.getEnd_time()) {
                // Both begin and end are set, so the text shows a limited-time range from begin to
                // end.
                holder.timeText.setText("限时活动：" +
                        DateUtils.formatDate(Long.parseLong(itemBean.getBegin_time() + "000"), "MM月dd日") + "-" +
                        DateUtils.formatDate(Long.parseLong(itemBean.getEnd_time() + "000"), "MM月dd日"));
            } else if (0 != itemBean.getBegin_time() && 0 == itemBean.getEnd_time()) {
                // Only begin is set, so the text shows a long-term activity starting on that date.
                holder.timeText.setText("长期活动：" +
                        DateUtils.formatDate(Long.parseLong(itemBean.getBegin_time() + "000"), "MM月dd日") + "起");
            } else if (0 == itemBean.getBegin_time() && 0 != itemBean.getEnd_time()) {
                // Only end is set, so the text shows a limited-time activity ending on that date.
                holder.timeText.setText("限时活动：" + "截至" +
                        DateUtils.formatDate(Long.parseLong(itemBean.getEnd_time() + "000"), "MM月dd日"));
            } else {
                // Neither time is set, so the text shows a long-term activity with no dates.
                holder.timeText.setText("长期活动：" + "进行中");
            }

            //是否最新
            holder.newestBadge.setVisibility(itemBean.isIs_newest() ? View.VISIBLE : View.GONE);
            //按返利申请类型设置按钮与点击
            if (itemBean.getRebate_apply_type() == 0) {//0是一般活动页
                // All four types use white text and the same background, and only the label and
                // the row click handler differ. When the type is outside 0 to 3, nothing here
                // resets the label or the row listener, so they keep whatever the view held
                // before.
                holder.actionButton.setText("查看");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(R.mipmap.activity_list_button_look_bg2);
                holder.itemLayout.setOnClickListener(v -> {
                    openActivityUrl(itemBean, v);
                });
            } else if (itemBean.getRebate_apply_type() == 1) {//1是申请活动页
                holder.actionButton.setText("申请");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(R.mipmap.activity_list_button_look_bg2);
                holder.itemLayout.setOnClickListener(v -> {
                    applyRebate(itemBean, v);
                });
            } else if (itemBean.getRebate_apply_type() == 2) {//2自动活动页
                holder.actionButton.setText("自动发放");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(R.mipmap.activity_list_button_look_bg2);
                holder.itemLayout.setOnClickListener(v -> {
                    // The row goes through openStrategyUrl and the button goes through
                    // handleRebateClick, but both open the item's url, so the two taps lead to the
                    // same page.
                    openStrategyUrl(itemBean, v);
                });
            } else if (itemBean.getRebate_apply_type() == 3) {//3客服处理活动
                holder.actionButton.setText("联系客服");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(R.mipmap.activity_list_button_look_bg2);
                holder.itemLayout.setOnClickListener(v -> {
                    openService(v);
                });
            }

            // The label is hidden only when news_status equals "strategy". Calling equals on the
            // literal means a null status shows the label instead of throwing.
            if ("strategy".equals(itemBean.getNews_status())) {
                holder.statusLabel.setVisibility(View.GONE);
            } else {
                holder.statusLabel.setVisibility(View.VISIBLE);
            }

        }

        // This listener is set even when itemBean is null; in that case handleRebateClick returns
        // without doing anything.
        holder.actionButton.setOnClickListener(v -> {
            handleRebateClick(itemBean, v);
        });
    }

    /**
     * As an inner class, each view holder keeps a reference to the GameActivityHolder that created
     * it.
     */
    public class ActivityViewHolder extends CachedViewHolder {

        private TextView title;
        private TextView newestBadge;
        private TextView timeText;
        private TextView actionButton;
        private LinearLayout itemLayout;
        private LinearLayout statusLabel;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            // Each cast assumes item_game_activity_list_layout defines these ids with exactly
            // these view types; a different view type under the same id would throw a
            // ClassCastException here.
            title = (TextView) itemView.findViewById(R.id.item_game_activity_list_title_tv);
            newestBadge = (TextView) itemView.findViewById(R.id.item_game_activity_list_is_new_badge_tv);
            timeText = (TextView) itemView.findViewById(R.id.item_game_activity_list_time_tv);
            actionButton = (TextView) itemView.findViewById(R.id.item_game_activity_list_btn);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            statusLabel = (LinearLayout) itemView.findViewById(R.id.item_game_activity_list_status_layout);
        }
    }
}
