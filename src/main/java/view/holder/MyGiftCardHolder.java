/*
 * Binds one gift-card record from MyGiftCardListVo into a row with a game icon, the combined game
 * and card name, the claim date and a copyable card code. Tapping the icon or the name opens the
 * game's detail page through the owning fragment. The copy button sends the code shown on screen
 * to the clipboard. All listeners are replaced on every bind, so each lambda captures the row's
 * current data.
 */
package view.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.BaseItemHolder;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.welfare.MyGiftCardListVo;
import com.quavizo.app.utils.DateUtils;
import com.quavizo.app.utils.TimeUtils;

import image.ImageLoader2;

import app.util.DensityUtils;
import app.util.ToastUtils;

import compat.ColorUtils;

public class MyGiftCardHolder extends BaseItemHolder<MyGiftCardListVo.DataBean, MyGiftCardHolder.MyGiftCardViewHolder> {
    public MyGiftCardHolder(Context context) {
        super(context);
    }

    private void copyCardCode(@NonNull MyGiftCardViewHolder holder, View v) {
        // The code is read back from the displayed text, not from the data object, and the toast
        // appears only when the clipboard call reports success.
        if (DateUtils.copyToClipboard(mContext, holder.cardCodeText.getText().toString())) {
            ToastUtils.showGreenToast(mContext, "礼包码已复制");
        }
    }

    @Override
    public MyGiftCardViewHolder createViewHolder(View view) {
        return new MyGiftCardViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_item_my_gift_card;
    }


    @Override
    protected void onBindViewHolder(@NonNull MyGiftCardViewHolder holder, MyGiftCardListVo.DataBean data) {
        getPosition(holder);

        ImageLoader2.loadImage(mContext, data.getGameicon(), holder.icon);
        // Game name and card name are joined with no separator between them.
        holder.nameText.setText(data.getGamename() + data.getCardname());

        // Both click targets do nothing while no fragment is attached to this holder.
        holder.icon.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
            }
        });

        holder.nameText.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(data.getGameid(), data.getGame_type());
            }
        });

        // gettime holds seconds, so it is scaled to milliseconds: "1000" becomes 1000000. A null
        // or non-numeric value clears the date view.
        String time = data.getGettime();
        try {
            long timeLong = Long.parseLong(time) * 1000;
            holder.timeText.setText(TimeUtils.format(timeLong, "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
            holder.timeText.setText("");
        }

        holder.cardCodeText.setText(data.getCard());

        holder.copyButton.setOnClickListener(v -> copyCardCode(holder, v));
    }

    public class MyGiftCardViewHolder extends CachedViewHolder {
        private ImageView icon;
        private TextView nameText;
        private TextView timeText;
        private TextView cardCodeText;
        private TextView copyButton;

        public MyGiftCardViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_label_icon);
            nameText = itemView.findViewById(R.id.tv_card_name);
            timeText = itemView.findViewById(R.id.tv_time);
            cardCodeText = itemView.findViewById(R.id.tv_card_code);
            copyButton = itemView.findViewById(R.id.tv_copy_button);

            // The stroke is 1 dp converted to pixels and truncated by the cast: a density of 3.0
            // gives 3 px, and 1.5 gives 1 px.
            float density = DensityUtils.getDensity(mContext);
            // Each created holder builds its own rectangle drawable for the copy button instead of
            // sharing one.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(ColorUtils.getColor(mContext, R.color.color_FFF5EB));
            drawable.setStroke((int) (density * 1), ColorUtils.getColor(mContext, R.color.color_FF9C00));
            copyButton.setBackground(drawable);
        }
    }
}
