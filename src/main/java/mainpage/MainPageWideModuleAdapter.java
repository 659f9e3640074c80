/*
 * Renders a main-page module in the wide style: an optional title, an optional "more" link, and a
 * vertical list of game rows drawn by GameInfoWideBadgeAdapter. initView takes the tab fragment
 * from a tag on the inflated view. Each bind passes that fragment and _mFragment, as tags, to the
 * new MultiTypeAdapter so nested rows can use them. The header container is visible only when a
 * title or link is present, and a tap on the link passes the module's additional object to
 * appJump.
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

public class MainPageWideModuleAdapter extends AppJumpAdapter<MainPageItemVo, MainPageWideModuleAdapter.MainPageWideModuleHolder> {

    /**
     * Taken from a view tag during initView. It stays null when that tag is absent.
     */
    private BaseFragment tabFragment;

    public MainPageWideModuleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return 2131493358;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tabFragment = (BaseFragment) view.getTag(2131298372);
    }

    @Override
    public MainPageWideModuleHolder createViewHolder(View view) {
        return new MainPageWideModuleHolder(view);
    }

    @Override
    protected void onBindViewHolder(MainPageWideModuleHolder holder, MainPageItemVo data) {

        // The fragments are handed on to the child holders as tags
        MultiTypeAdapter adapter = new MultiTypeAdapter.Builder()
                .register(GameInfoVo.class, new GameInfoWideBadgeAdapter(mContext, data.has_tag)).build()
                .setTag(2131298354, _mFragment)
                .setTag(2131298372, tabFragment);
        // A fresh adapter is built for each bind, so the module's has_tag flag applies to every
        // row in it. clear followed by addAllData puts data.data in place of any previous rows.
        holder.list.setAdapter(adapter);
        adapter.clear();
        adapter.addAllData(data.data);

        // Becomes true when a title or a link is shown. It controls the header container's
        // visibility at the end.
        boolean hasContent = false;

        if (!TextUtils.isEmpty(data.module_title)) {
            hasContent = true;
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.module_title);
            // When the title colour is null or cannot be parsed, the exception is swallowed and
            // the title keeps its current text colour.
            try {
                holder.title.setTextColor(Color.parseColor(data.module_title_color));
            } catch (Exception ignored) {
            }
        } else {
            holder.title.setVisibility(View.GONE);
        }

        // A non-null additional object always shows the link, even with empty text. A colour parse
        // failure is only printed.
        if (data.additional != null) {
            hasContent = true;
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreText.setText(data.additional.text);
            try {
                holder.moreText.setTextColor(Color.parseColor(data.additional.textcolor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click listener is set again on each bind, so it captures the data of the module
            // currently bound.
            holder.moreText.setOnClickListener(view -> onMoreClick(data, view));
        } else {
            holder.moreText.setVisibility(View.GONE);
        }

        // The header container is set to GONE only when neither a title nor a link was shown. The
        // rows are not affected.
        if (!hasContent) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the module's additional entry to appJump from the base adapter. The view argument
     * plays no part in the target.
     */
    private void onMoreClick(MainPageItemVo data, View view) {
        appJump(data.additional);
    }

    public class MainPageWideModuleHolder extends CachedViewHolder {

        private FrameLayout container;
        private TextView title;
        private RecyclerView list;
        private TextView moreText;

        public MainPageWideModuleHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) findViewById(2131296989);
            title = (TextView) findViewById(R.id.title);
            list = (RecyclerView) findViewById(2131298114);
            moreText = (TextView) findViewById(2131299287);
            // The vertical layout manager is set up once per holder. Binds change only the
            // adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainPageWideModuleAdapter.this.mContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            list.setLayoutManager(linearLayoutManager);
        }
    }
}
