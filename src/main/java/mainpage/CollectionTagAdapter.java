/*
 * Shows a collection text item as a card: the description becomes a heading, and the sub title is
 * split into one tag per character, laid out in a grid by a nested adapter. Each bind builds a new
 * list of per-character items, copies the parent's text and border colours into each one, and
 * hands the list to a new CharTagAdapter. That adapter draws each character with a rounded white
 * background and a coloured stroke. The grid's column count comes from the number of characters,
 * with a cap of 8.
 */
package mainpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavizo.app.adapter.abs.BaseLabelAdapter;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.GameCollectionTextVo;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionTagAdapter extends AppJumpAdapter<GameCollectionTextVo, CollectionTagAdapter.CollectionTagHolder> {

    public CollectionTagAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return 2131493404;
    }

    @Override
    public CollectionTagHolder createViewHolder(View view) {
        return new CollectionTagHolder(view);
    }

    @Override
    protected void onBindViewHolder(CollectionTagHolder holder, GameCollectionTextVo data) {
        // When the description is null or empty, the heading container is hidden, so the card
        // shows only the tags. Visibility is set on both branches so a recycled holder does not
        // keep the previous item's state.
        if (!TextUtils.isEmpty(data.description)) {
            holder.container.setVisibility(View.VISIBLE);
            holder.title.setText(data.description);
        } else {
            holder.container.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.sub_title)) {
            // One tag per character of the sub title
            List<GameCollectionTextVo> list = new ArrayList<>();
            // substring(i, i + 1) takes one UTF-16 char at a time. For example, "ABC" yields three
            // tags, "A", "B" and "C", and each carries the parent's title_color and
            // title_border_color.
            for (int i = 0; i < data.sub_title.length(); i++) {
                GameCollectionTextVo vo = new GameCollectionTextVo();
                vo.title = data.sub_title.substring(i, i + 1);
                vo.title_color = data.title_color;
                vo.title_border_color = data.title_border_color;
                list.add(vo);
            }

            // The column count is capped at 8. For example, 12 characters give 8 columns and wrap
            // onto a second row, while 3 characters give 3 columns on one row. The zero check
            // keeps the span count at least 1, which GridLayoutManager requires.
            if (list.size() > 8) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 8);
                holder.list.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, list.size() == 0 ? 1 : list.size());
                holder.list.setLayoutManager(layoutManager);
            }
            CharTagAdapter adapter = new CharTagAdapter(mContext, list);
            holder.list.setAdapter(adapter);
        } else {
            // Clearing the adapter stops a recycled holder from showing the tags of an item it was
            // bound to earlier.
            holder.list.setAdapter(null);
        }
    }

    /**
     * Renders one single-character item per cell. The colours and spacing are applied in code, not
     * taken from the layout.
     */
    class CharTagAdapter extends BaseLabelAdapter<GameCollectionTextVo> {


        public CharTagAdapter(Context mContext, List<GameCollectionTextVo> mListData) {
            super(mContext, mListData);
        }

        @Override
        public int getLayoutResId() {
            return 2131493232;
        }

        @Override
        public BaseViewHolder createViewHolder(View view) {
            return new CharTagHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final GameCollectionTextVo model, int pos) {
            CharTagHolder mHolder = ((CharTagHolder) holder);

            mHolder.title.setText(model.title);

            // Color.parseColor throws on a null or unparseable string. The catch swallows the
            // error and skips the rest of the block, so the tag keeps its layout default
            // background. The text colour may already have been applied if only the border colour
            // fails.
            try {
                mHolder.title.setTextColor(Color.parseColor(model.title_color));
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(DensityUtils.dpToPx(mContext, 5.0F));
                bg.setColor(Color.parseColor("#FFFFFF"));
                // The stroke width of 1 is in raw pixels, unlike the corner radius, which is
                // converted from 5 dp.
                bg.setStroke(1, Color.parseColor(model.title_border_color));
                mHolder.title.setBackground(bg);
            } catch (Exception ignored) {
            }

            // Positions 0, 7, 14 and so on keep their layout margins. Every other position gets a
            // 5 dp right margin and a 5 dp bottom margin.
            if (pos % 7 != 0) {
                ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) mHolder.title.getLayoutParams();
                layoutParams.setMargins(0, 0, DensityUtils.dpToPx(mContext, 5.0F), DensityUtils.dpToPx(mContext, 5.0F));
                mHolder.title.setLayoutParams(layoutParams);
            }
        }

        /**
         * Holds the single text view that shows one character.
         */
        class CharTagHolder extends BaseViewHolder {
            private TextView title;

            public CharTagHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(2131300157);
            }
        }
    }

    /**
     * Looks up the heading text, its container and the tag grid once, when the holder is built.
     */
    public class CollectionTagHolder extends CachedViewHolder {
        private TextView title;
        private LinearLayout container;
        private RecyclerView list;

        public CollectionTagHolder(View itemView) {
            super(itemView);
            title = (TextView) findViewById(2131299229);
            container = (LinearLayout) findViewById(2131297778);
            list = (RecyclerView) findViewById(2131298114);
        }
    }
}
