/*
 * Shows a collection text item as two optional lines, the sub title and the description. Each line
 * is shown only when its text is non-empty and set to GONE otherwise, so it takes no space. The
 * two checks are independent, so either line can appear alone.
 */
package mainpage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.new0809.GameCollectionTextVo;

public class CollectionTextAdapter extends AppJumpAdapter<GameCollectionTextVo, CollectionTextAdapter.CollectionTextHolder> {

    public CollectionTextAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutResId() {
        return 2131493403;
    }

    @Override
    public CollectionTextHolder createViewHolder(View view) {
        return new CollectionTextHolder(view);
    }

    @Override
    protected void onBindViewHolder(CollectionTextHolder holder, GameCollectionTextVo data) {
        // Visibility is set on both branches on every bind. Without that, a recycled holder could
        // keep the shown or hidden state of the item bound before it.
        if (!TextUtils.isEmpty(data.sub_title)) {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(data.sub_title);
        } else {
            holder.subTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.description)) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(data.description);
        } else {
            holder.description.setVisibility(View.GONE);
        }
    }

    public class CollectionTextHolder extends CachedViewHolder {
        private TextView subTitle;
        private TextView description;

        /**
         * Both text views are looked up once here, so each bind only sets text and visibility.
         */
        public CollectionTextHolder(View itemView) {
            super(itemView);
            subTitle = (TextView) findViewById(2131300157);
            description = (TextView) findViewById(2131299229);
        }
    }
}
