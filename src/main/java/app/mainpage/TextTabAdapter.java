/*
 * Draws a row of text tabs in which one position is selected. Each item string is split at '@',
 * and only the part before the first '@' is shown. TabViewHolder looks up its views and density
 * once and gives the frame an initial rounded, stroked background. onBindViewHolder then replaces
 * that background on every bind, using a drawable resource for selectedPosition and a plain
 * rounded drawable for every other position.
 */
package app.mainpage;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import com.quavizo.app.adapter.abs.BaseLabelAdapter;
import com.quavizo.app.adapter.abs.SingleChoiceAdapter;
import compat.ColorUtils;

import java.util.List;

public class TextTabAdapter extends SingleChoiceAdapter<String>
{

    public TextTabAdapter(Context context, List<String> list)
    {
        super(context, list);
    }

    @Override
    public BaseLabelAdapter.BaseViewHolder createViewHolder(View view)
    {
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, String item, final int position)
    {
        TabViewHolder viewHolder = (TabViewHolder) holder;

        String text = "";
        String teg = "";
        // For example "Hot@new" gives the text "Hot"; a string without '@' yields one element,
        // which is shown whole.
        String[] tags = item.split("@");
        if (tags.length > 0) text = tags[0];
        if (tags.length > 1) teg = tags[1];

        viewHolder.titleView.setText(text);

        viewHolder.titleView.setTextSize(21);

        // Each bind overwrites the view id with the current position, so the id follows the row as
        // it is recycled.
        viewHolder.itemView.setId(position);

        if (position == selectedPosition)
        {
            viewHolder.titleView.setTextColor(ColorUtils.getColor(mContext, 2131100280));
            viewHolder.background.setBackgroundResource(2131232348);
        }
        else
        {
            viewHolder.titleView.setTextColor(ColorUtils.getColor(mContext, 2131099766));

            GradientDrawable gd = new GradientDrawable();
            gd.setColor(ColorUtils.getColor(mContext, 2131099918));
            // The corner radius is in pixels, 6 dp times density, so density 3 gives 18 px.
            gd.setCornerRadius(6 * viewHolder.density);

            viewHolder.background.setBackground(gd);
        }

    }

    @Override
    public int getLayoutResId()
    {
        return 2131493155;
    }

    class TabViewHolder extends BaseLabelAdapter.BaseViewHolder
    {
        private FrameLayout background;
        private TextView titleView;

        private float density;

        public TabViewHolder(View itemView)
        {
            super(itemView);

            background = itemView.findViewById(2131296936);
            titleView = itemView.findViewById(2131299102);

            density = DensityUtils.getDensity(mContext);

            GradientDrawable gd = new GradientDrawable();
            gd.setColor(ColorUtils.getColor(mContext, 2131100280));
            gd.setCornerRadius(5 * density);
            // The stroke width is truncated to whole pixels: density 2.75 gives 2 px.
            gd.setStroke((int) (1 * density), ColorUtils.getColor(mContext, 2131099920));


            background.setBackground(gd);
        }
    }
}
