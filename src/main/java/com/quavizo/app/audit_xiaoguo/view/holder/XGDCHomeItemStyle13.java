/*
 * Binds one game entry into a card showing an icon from gameicon, the name, an introduction
 * rendered from HTML and an optional heading passed in at construction. A hot label is cleared on
 * every bind. The layout's tips view is looked up but given no text in this class.
 */
package com.quavizo.app.audit_xiaoguo.view.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalnonor.shenqi.R;
import com.quavizo.app.audit_xiaoguo.data.DataBean;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;

import com.bumptech.glide.Glide;

public class XGDCHomeItemStyle13 extends BaseItemHolder<DataBean, XGDCHomeItemStyle13.ViewHolder> {

    /**
     * Heading text used for every row this holder binds; a null or empty value hides it.
     */
    private final String mTit;
    public XGDCHomeItemStyle13(Context context, String tit) {
        super(context);
        mTit = tit;
    }

    @Override
    public int getLayoutResId() {
        return 2131494885;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DataBean vo) {
        // Posting delays the Glide request until after the bind returns; the placeholder is shown
        // until the cropped bitmap arrives.
        holder.icon.post(() -> {
            Glide.with(mContext)
                    .asBitmap()
                    .load(vo.getGameicon())
                    .placeholder(R.mipmap.img_placeholder_v_2)
                    .centerCrop()
                    .into(holder.icon);
        });
        holder.name.setText(vo.getGamename());
        // The introduction is parsed as HTML, so markup in it becomes styled text rather than
        // showing as literal tags.
        holder.content.setText(Html.fromHtml(vo.getIntroduce()));
        // Clearing the hot label each time keeps a recycled card from showing text left over from
        // an earlier use.
        holder.hot.setText("");
        // Visibility is set on both paths, so a reused row always reflects this holder's own
        // heading.
        if(mTit!=null && !mTit.isEmpty()){
            holder.tips_tit.setVisibility(View.VISIBLE);
            holder.tips_tit.setText(mTit);
        }else{
            holder.tips_tit.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends CachedViewHolder {

        private final ShapeableImageView icon;
        private final TextView hot;
        private final TextView name;
        private final TextView content;
        private final TextView tips;
        private final TextView tips_tit;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ShapeableImageView) findViewById(R.id.icon);
            hot = (TextView) findViewById(R.id.hot);
            name = (TextView) findViewById(R.id.name);
            content = (TextView) findViewById(R.id.content);
            tips = (TextView) findViewById(R.id.tips);
            tips_tit = (TextView) findViewById(R.id.tips_tit);
        }
    }
}
