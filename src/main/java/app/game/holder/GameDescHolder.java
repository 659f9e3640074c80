/*
 * Renders a game's description block. It holds the description text collapsed to three lines with
 * an expand/collapse toggle and an optional VIP news entry that opens a browser. Two controls both
 * show a dialog saying whether character data is shared between Android and iOS. onBindViewHolder
 * fills the views and posts bindExpandButton to run after layout, which in turn wires
 * toggleExpand. When a row leaves the window, all Jzvd video players are released.
 */
package app.game.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import cn.jzvd.Jzvd;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.detail.GameDesVo;
import com.quavizo.app.core.view.browser.BrowserActivity;

import dialog.CustomDialog;

public class GameDescHolder extends BaseItemHolder<GameDesVo, GameDescHolder.ViewHolder> {

    private float screenWidth;
    private int itemHeight;
    private LinearLayoutManager layoutManager;
    private DividerItemDecoration itemDecoration;
    // 16:9 width-to-height ratio
    private final float aspectRatio = 1.7777778f;

    public GameDescHolder(Context context) {
        super(context);
        screenWidth = DensityUtils.getScreenWidth(mContext);
        // itemHeight is the screen height less 40dp, divided by aspectRatio. On a 1920px-high
        // screen at density 3 that is (1920 − 120) / 1.7777778 ≈ 1012px after the int cast.
        itemHeight = (int) ((DensityUtils.getScreenHeight(mContext) - DensityUtils.dp2px(mContext, 40.0f)
                        ) / aspectRatio);

        // The horizontal layout manager and divider decoration are built once per holder here
        // rather than on each bind.
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(2131231428));
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return 2131493210;
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, final GameDesVo data) {
        if (!TextUtils.isEmpty(data.getGame_description())) {
            holder.descText.setText(data.getGame_description());
            holder.descText.setVisibility(View.VISIBLE);
            // getLineCount() only reflects the text once the TextView has been laid out, so the
            // line check is posted to run after measuring instead of inside this bind.
            holder.descText.post(() -> bindExpandButton(holder));
        }else {
            // With no description the expand button is hidden too, because bindExpandButton is not
            // posted on this path.
            holder.descText.setVisibility(View.GONE);
            holder.expandButton.setVisibility(View.GONE);
        }

        if (data.getVipNews() != null) {
            holder.vipNewsLayout.setVisibility(View.VISIBLE);
            holder.vipSubtitle.setText(data.getVipNews().getTitle2());
            holder.vipTitle.setText(data.getVipNews().getTitle());
            holder.vipNewsLayout.setOnClickListener(v -> openVipNews(data, v));
        }else {
            holder.vipNewsLayout.setVisibility(View.GONE);
            // Clearing the listener stops a reused holder from opening the previous entry's news
            // URL.
            holder.vipNewsLayout.setOnClickListener(null);
        }

        // The icon and the help text open the same tip, built from data_exchange.
        holder.exchangeButton.setOnClickListener(v -> onExchangeClick(data, v));
        holder.helpButton.setOnClickListener(v -> onExchangeTipClick(data, v));

    }

    /**
     * Always caps the text at three lines and shows the expand button only when the laid-out text
     * has more. The "展开" label and down arrow are reset because a reused holder may still be in
     * its expanded state.
     */
    private void bindExpandButton(ViewHolder holder) {
        int maxLines = 3;
        if (holder.descText.getLineCount() > maxLines) {
            holder.descText.setMaxLines(maxLines);
            holder.expandButton.setVisibility(View.VISIBLE);
        }else {
            holder.descText.setMaxLines(maxLines);
            holder.expandButton.setVisibility(View.GONE);
        }
        holder.expandButton.setText("展开");
        holder.expandButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                mContext.getResources().getDrawable(R.mipmap.ic_game_detail_rebate_arrow_down),
                null);
        holder.expandButton.setOnClickListener(v -> toggleExpand(holder, v));
    }

    /**
     * A line count of exactly three is treated as collapsed: the limit is lifted and the button
     * switches to "收起" with the up arrow. Any other count restores the three-line cap, "展开" and
     * the down arrow.
     */
    private void toggleExpand(ViewHolder holder, View v) {
        int maxLines = 3;
        if (holder.descText.getLineCount() == maxLines) {
            holder.descText.setMaxLines(Integer.MAX_VALUE);
            holder.expandButton.setText("收起");
            holder.expandButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mContext.getResources().getDrawable(R.mipmap.ic_game_detail_rebate_arrow_up),
                    null);
        } else {
            holder.descText.setMaxLines(maxLines);
            holder.expandButton.setText("展开");
            holder.expandButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    mContext.getResources().getDrawable(R.mipmap.ic_game_detail_rebate_arrow_down),
                    null);
        }
    }

    /**
     * Reads the URL from the entry captured at bind time; nothing opens while there is no host
     * fragment.
     */
    private void openVipNews(GameDesVo data, View v) {
        if (_mFragment != null) {
            BrowserActivity.newInstance(_mFragment.getActivity(),data.getVipNews().getUrl());
        }
    }

    private void onExchangeClick(GameDesVo data, View v) {
        showExchangeTip(data.getData_exchange());
    }

    private void onExchangeTipClick(GameDesVo data, View v) {
        showExchangeTip(data.getData_exchange());
    }

    /**
     * Shows a full-width, wrap-height, centred dialog from an inflated layout. A data_exchange of
     * "1" shows the data-shared text and "2" the not-shared text. Any other value, null included,
     * leaves the layout's own text in tv_content. The OK button only dismisses the dialog.
     */
    private void showExchangeTip(String data_exchange) {

        CustomDialog dialog = new CustomDialog(mContext,
                LayoutInflater.from(mContext).inflate(2131493578, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        if ("1".equals(data_exchange)) {
            ((TextView) dialog.findViewById(R.id.tv_content)).setText("安卓端和苹果端角色数据互通。你使用安卓设备或苹果设备玩的角色是相同的。");
        } else if ("2".equals(data_exchange)) {
            ((TextView) dialog.findViewById(R.id.tv_content)).setText("安卓端和苹果端角色数据不互通。例如，你使用安卓设备只能获取安卓角色数据，无法获取苹果角色数据。");
        }
        dialog.findViewById(R.id.ok_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


    public class ViewHolder extends CachedViewHolder {

        private TextView descText;
        private TextView expandButton;
        private LinearLayout vipNewsLayout;
        private TextView vipTitle;
        private TextView vipSubtitle;
        private TextView tagView;
        private TextView helpButton;
        private ImageView exchangeButton;
        private RecyclerView recyclerView;

        /**
         * Views are looked up once, when the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            descText = (TextView) findViewById(R.id.tv_content);
            expandButton = (TextView) findViewById(R.id.btn_expand);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            vipNewsLayout = (LinearLayout) findViewById(R.id.ll_vip_news);
            vipTitle = (TextView) findViewById(R.id.tv_vip_title);
            vipSubtitle = (TextView) findViewById(R.id.tv_vip_title2);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
            helpButton = (TextView) itemView.findViewById(R.id.tv_data_exchange_tip);
            exchangeButton = (ImageView) itemView.findViewById(R.id.iv_data_exchange);
        }
    }

    /**
     * Releases every Jzvd player when a row leaves the window, so no video keeps playing off
     * screen.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Jzvd.releaseAllVideos();
    }
}
