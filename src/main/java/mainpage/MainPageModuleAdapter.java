/*
 * Renders a main-page module: an optional title, an optional "more" link, and a vertical list of
 * game rows drawn by GameInfoBadgeAdapter. initView reads the tab fragment from a tag on the
 * inflated view. Each bind passes that fragment and _mFragment, as tags, into a new
 * MultiTypeAdapter, so the nested rows can reach both fragments. The header container is shown
 * only when a title or a link exists, and tapping the link passes the module's additional object
 * to appJump.
 */
package mainpage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.base.MultiTypeAdapter;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.item.MainPageItemVo;

public class MainPageModuleAdapter extends AppJumpAdapter<MainPageItemVo, MainPageModuleAdapter.MainPageModuleHolder> {

    /**
     * Read from a view tag in initView. It is null if that tag was never set on the view.
     */
    private BaseFragment tabFragment;

    public MainPageModuleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return 2131493357;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tabFragment = (BaseFragment) view.getTag(2131298372);
    }

    @Override
    public MainPageModuleHolder createViewHolder(View view) {
        return new MainPageModuleHolder(view);
    }

    @Override
    protected void onBindViewHolder(MainPageModuleHolder holder, MainPageItemVo data) {

        // The fragments are handed on to the child holders as tags
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .register(GameInfoVo.class, new GameInfoBadgeAdapter(mContext, data.has_tag)).build()
                .setTag(2131298354, _mFragment)
                .setTag(2131298372, tabFragment);
        // A new adapter is built on every bind, so this module's has_tag decides the badge for all
        // of its rows. clear followed by addAllData replaces the rows with data.data.
        holder.list.setAdapter(adapter);
        adapter.clear();
        adapter.addAllData(data.data);

        // Set when a title or a link is shown. It decides whether the header container stays
        // visible.
        boolean hasContent = false;

        if (!TextUtils.isEmpty(data.module_title)) {
            hasContent = true;
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.module_title);
            // A missing or unparseable title colour is ignored, and the title keeps the text
            // colour it already had.
            try {
                holder.title.setTextColor(Color.parseColor(data.module_title_color));
            } catch (Exception ignored) {
            }
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // The link appears whenever additional is non-null, even if its text is empty. A bad
        // colour is only logged.
        if (data.additional != null) {
            hasContent = true;
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreText.setText(data.additional.text);
            try {
                holder.moreText.setTextColor(Color.parseColor(data.additional.textcolor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener is replaced on every bind, so a recycled holder jumps to the current
            // module's target.
            holder.moreText.setOnClickListener(view -> onMoreClick(data, view));
        } else {
            holder.moreText.setVisibility(View.GONE);
        }

        // The header container is hidden only when there is neither a title nor a link. The row
        // list sits outside that decision.
        if (!hasContent) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the module's additional entry to the base class's appJump. The clicked view is not
     * needed to choose the target.
     */
    private void onMoreClick(MainPageItemVo data, View view) {
        appJump(data.additional);
    }

    public class MainPageModuleHolder extends CachedViewHolder {

        private FrameLayout container;
        private TextView title;
        private RecyclerView list;
        private TextView moreText;

        public MainPageModuleHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) findViewById(2131296989);
            title = (TextView) findViewById(R.id.title);
            list = (RecyclerView) findViewById(2131298114);
            moreText = (TextView) findViewById(2131299287);
            // The vertical layout manager is attached once, when the holder is built, because it
            // stays across binds. Only the adapter is swapped per bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainPageModuleAdapter.this.mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            list.setLayoutManager(linearLayoutManager);
        }
    }
}
