/*
 * Binds each recyclable-game entry to one row showing its icon, game name, genre, display name, an
 * optional alternate name, and a voucher total with the amount drawn in red. createViewHolder
 * builds a holder that finds its views once, in its constructor, and onBindViewHolder fills them
 * for each entry from the DataBean getters. A tap on the exchange area goes through
 * onExchangeClicked, which pushes RecycleGameFragment for that entry onto the adapter's host
 * fragment.
 */
package app.recycle;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.recycle.XhGameNewRecycleListVo;

import image.ImageLoader2;

public class XhGameRecycleDelegate extends AppJumpAdapter<XhGameNewRecycleListVo.DataBean, XhGameRecycleDelegate.XhGameRecycleViewHolder> {

    public XhGameRecycleDelegate(Context mContext) {
        super(mContext);
    }

    @Override
    public XhGameRecycleViewHolder createViewHolder(View rootView) {
        return new XhGameRecycleViewHolder(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_xh_xh_layout;
    }

    @Override
    protected void onBindViewHolder(XhGameRecycleViewHolder holder, XhGameNewRecycleListVo.DataBean dataVo) {
        ImageLoader2.load(mContext, dataVo.getGame_icon(), holder.icon);
        holder.gameName.setText(dataVo.getGamename());
        holder.genreText.setText(dataVo.getGenre_str());
        holder.showName.setText(dataVo.getXh_showname());

        // Both branches set visibility explicitly, so the result never depends on the view's
        // earlier state; a null or empty name hides the view with GONE rather than leaving a blank
        // line.
        if (!TextUtils.isEmpty(dataVo.getOtherGameName())) {
            holder.otherName.setVisibility(View.VISIBLE);
            holder.otherName.setText(dataVo.getOtherGameName());
        } else {
            holder.otherName.setVisibility(View.GONE);
        }

        StringBuilder totalStr = new StringBuilder();
        totalStr.append("可兑代金券总金额：" + dataVo.getTotal());
        SpannableString spannableString = new SpannableString(totalStr);
        // Index 9 is the length of the nine-character label before the amount, so the red span
        // covers only the value. With a total of 120 the text is 12 characters long, and
        // characters 9 to 12 turn red.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 9, totalStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.totalText.setText(spannableString);

        // The listener captures this entry, so a later bind of the same holder replaces it with
        // one for the new entry.
        holder.exchangeLayout.setOnClickListener(v -> {
            onExchangeClicked(dataVo, v);
        });
    }


    /**
     * Does nothing when the adapter has no fragment. REQUEST_RECYCLE is the request code the host
     * fragment receives with the result.
     */
    private void onExchangeClicked(XhGameNewRecycleListVo.DataBean dataVo, View view) {
        BaseFragment targetFragment = this._mFragment;
        if (targetFragment != null) {
            RecycleGameFragment recycleGameFragment = RecycleGameFragment.newInstance(dataVo);
            targetFragment.startFragmentForResult(recycleGameFragment, XhRecycleFragment.REQUEST_RECYCLE);
        }
    }


    public class XhGameRecycleViewHolder extends CachedViewHolder {
        private TextView genreText;
        private RelativeLayout exchangeLayout;
        private ImageView icon;
        private TextView gameName;
        private TextView showName;
        private TextView totalText;
        private TextView otherName;

        public XhGameRecycleViewHolder(View itemView) {
            super(itemView);
            otherName = itemView.findViewById(R.id.tv_app_bundle);
            icon = findViewById(R.id.iv_app_icon);
            gameName = findViewById(R.id.tv_app_name);
            genreText = findViewById(R.id.tv_game_tag);
            exchangeLayout = findViewById(R.id.rl_btn_exchange);
            showName = findViewById(R.id.tv_top_title);
            totalText = findViewById(R.id.mTvTotal);
        }
    }
}
