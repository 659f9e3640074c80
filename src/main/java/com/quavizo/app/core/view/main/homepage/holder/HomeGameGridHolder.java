/*
 * Binds a home-page section made of a header and a grid of up to four games. The header shows an
 * optional icon, a title and subtitle joined into one styled string, an optional description, and
 * a "more" link built from the first additional-data entry that opens its target through appJump.
 * For the games, a fresh four-column RecyclerView adapter is created on every bind. It reads the
 * section's data list as GameInfoVo items, shows a label or discount badge with a gradient
 * background, and opens game details through _mFragment.
 */
package com.quavizo.app.core.view.main.homepage.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnonor.shenqi.R;
import com.quavizo.app.base.holder.AppJumpAdapter;
import com.quavizo.app.base.holder.CachedViewHolder;
import com.quavizo.app.core.data.model.game.GameInfoVo;
import com.quavizo.app.core.data.model.game.new0809.MainHomePageDataVo;

import app.home.model.DateHolder19;

import app.util.DensityUtils;

import image.ImageLoader2;

public class HomeGameGridHolder extends AppJumpAdapter<DateHolder19, HomeGameGridHolder.HeaderViewHolder> {

    public HomeGameGridHolder(Context context) {
        super(context);
    }

    @Override
    public HeaderViewHolder createViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(HeaderViewHolder holder, DateHolder19 dateHolder) {
        MainHomePageDataVo.DateBean date = dateHolder.getDateBean();

        // INVISIBLE rather than GONE keeps the icon's space, so the title stays in the same
        // position whether or not an icon is present.
        if (!TextUtils.isEmpty(date.getTitle_icon())){
            holder.titleIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mContext,date.getTitle_icon(),holder.titleIcon);
        }else {
            holder.titleIcon.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(date.getTitle()) && TextUtils.isEmpty(date.getSub_title())){
            holder.titleView.setVisibility(View.GONE);
        }else {
            holder.titleView.setVisibility(View.VISIBLE);
            // Title and subtitle are joined with no separator; for example, "Hot" and "Games" give
            // "HotGames".
            String titleStr = "";
            if (!TextUtils.isEmpty(date.getTitle())){
                titleStr = titleStr +date.getTitle();
            }
            if (!TextUtils.isEmpty(date.getSub_title())){
                titleStr = titleStr +date.getSub_title();
            }
            SpannableString spannableString = new SpannableString(titleStr);
            if (!TextUtils.isEmpty(date.getTitle())){
                if (!TextUtils.isEmpty(date.getTitle_color())){
                    try {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(date.getTitle_color()));
                        // The title color covers characters 0 up to the title's length, which is 0
                        // to 3 in the "HotGames" example. A color string that cannot be parsed
                        // throws and is caught, so the text keeps its default color.
                        spannableString.setSpan(foregroundColorSpan,0,date.getTitle().length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){

                    }
                }
            }
            if (!TextUtils.isEmpty(date.getSub_title())){
                if (!TextUtils.isEmpty(date.getSub_title_color())){
                    try {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(date.getSub_title_color()));
                        // The subtitle is always the tail of the joined string, so its span runs
                        // from the total length minus the subtitle length to the end. For
                        // "HotGames" that is 8-5=3 up to 8.
                        spannableString.setSpan(foregroundColorSpan,titleStr.length()- date.getSub_title().length(), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception e){

                    }
                }
            }
            holder.titleView.setText(spannableString);
        }
        //描述
        if (!TextUtils.isEmpty(date.getDescription())){
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(date.getDescription());
        }else {
            holder.descriptionView.setVisibility(View.GONE);
        }
        //更多
        if (date.getAdditional_data() != null && date.getAdditional_data().size() > 0){
            holder.linkView.setVisibility(View.VISIBLE);
            holder.linkView.setText(((MainHomePageDataVo.AdditoionalDataBean) date.getAdditional_data().get(0)).getTitle());
            // The link color is reset to the layout's original colors before any custom color is
            // applied. This stops a color from an earlier bind of this recycled holder from
            // carrying over when the new color is missing or cannot be parsed.
            holder.linkView.setTextColor(holder.defaultLinkColors);
            try {
                if (!TextUtils.isEmpty(((MainHomePageDataVo.AdditoionalDataBean) date.getAdditional_data().get(0)).getTitle_color())){
                    holder.linkView.setTextColor(Color.parseColor(((MainHomePageDataVo.AdditoionalDataBean) date.getAdditional_data().get(0)).getTitle_color()));
                }
            }catch (Exception e){

            }
            // The lambda captures this bind's date, so a click jumps to the section that is
            // currently bound.
            holder.linkView.setOnClickListener(v -> jumpToAdditional(date,v));

        }else {
            holder.linkView.setVisibility(View.GONE);
        }

        // The grid has four columns and getItemCount never exceeds four, so at most one row of
        // games is shown.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);

        holder.gameList.setLayoutManager(gridLayoutManager);

        holder.gameList.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new GameItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_game_grid, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GameItemViewHolder gameHolder = (GameItemViewHolder) holder;
                // Entries of the section's data list are cast to GameInfoVo, so this section's
                // list must hold game items.
                GameInfoVo gameInfoVo = (GameInfoVo) date.getData().get(position);
                ImageLoader2.loadIcon(mContext,gameInfoVo.getGameicon(),gameHolder.gameIcon);
                String gameName = gameInfoVo.getGamename();
                gameHolder.gameNameView.setText(gameName);
                // A first label takes priority over any discount. Otherwise showDiscount 1 reads
                // getDiscount and 2 reads getFlash_discount, and any other value hides the badge.
                if (gameInfoVo.getLabels() != null && gameInfoVo.getLabels().size() > 0){
                    gameHolder.discountView.setVisibility(View.VISIBLE);
                    gameHolder.discountView.setText((CharSequence) gameInfoVo.getLabels().get(0));
                }else if (gameInfoVo.showDiscount() == 1 || gameInfoVo.showDiscount() ==2){
                    if (gameInfoVo.showDiscount() == 1){
                        // The badge shows only for values strictly between 0 and 10; for example,
                        // 8 shows "8" with the suffix, while 0 or 10 hides the badge.
                        if (gameInfoVo.getDiscount() <= 0 || gameInfoVo.getDiscount() >= 10){
                            gameHolder.discountView.setVisibility(View.GONE);
                        }else {
                            gameHolder.discountView.setVisibility(View.VISIBLE);
                            gameHolder.discountView.setText(gameInfoVo.getDiscount() +"折");
                        }
                    }else if (gameInfoVo.showDiscount() == 2){
                        if (gameInfoVo.getFlash_discount() <= 0 || gameInfoVo.getFlash_discount() >= 10){
                            gameHolder.discountView.setVisibility(View.GONE);
                        }else {
                            gameHolder.discountView.setVisibility(View.VISIBLE);
                            gameHolder.discountView.setText(gameInfoVo.getFlash_discount() +"折");
                        }
                    }
                }else {
                    gameHolder.discountView.setVisibility(View.GONE);
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                float radius = DensityUtils.dip2px(mContext,100);
                // The eight values are x/y radius pairs for the top-left, top-right, bottom-right
                // and bottom-left corners. The last pair is zero, so only the bottom-left corner
                // is square, and a 100dp radius fully rounds the other corners.
                gradientDrawable.setCornerRadii(new float[]{radius,radius,radius,radius,radius,radius,0,0});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                int[] colors = {Color.parseColor("#4E76FF"),Color.parseColor("#7119C4")};
                gradientDrawable.setColors(colors);

                gameHolder.discountView.setBackground(gradientDrawable);

                // A tap opens the game's details by its id and game type through the host
                // fragment, and does nothing when no fragment is set.
                gameHolder.itemView.setOnClickListener(v -> {
                    if (_mFragment != null){
                        _mFragment.goGameDetail(gameInfoVo.getGameid(),gameInfoVo.getGame_type());
                    }
                });



            }

            @Override
            public int getItemCount() {
                // Caps the count at four; for example, six games show four and three games show
                // three.
                return date.getData().size() > 4 ? 4: date.getData().size();
            }

            class GameItemViewHolder extends RecyclerView.ViewHolder{

                private ImageView gameIcon;
                private TextView discountView;
                private TextView gameNameView;


                public GameItemViewHolder(@NonNull View itemView) {
                    super(itemView);
                    gameIcon = itemView.findViewById(R.id.img_icon);
                    discountView = itemView.findViewById(R.id.tv_discount);
                    gameNameView = itemView.findViewById(R.id.tv_game_name);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_home_game_grid_2;
    }

    /**
     * Uses the page type and parameter of additional-data entry 0, the same entry that supplied
     * the link's text.
     */
    private void jumpToAdditional(MainHomePageDataVo.DateBean date,View v){
        appJump(((MainHomePageDataVo.AdditoionalDataBean) date.getAdditional_data().get(0)).getPage_type(),((MainHomePageDataVo.AdditoionalDataBean) date.getAdditional_data().get(0)).getParam());
    }

    public class HeaderViewHolder extends CachedViewHolder{

        private ImageView titleIcon;
        private TextView titleView;
        private TextView linkView;
        private ColorStateList defaultLinkColors;
        private TextView descriptionView;
        private RecyclerView gameList;

        public HeaderViewHolder(View view) {
            super(view);

            titleIcon = view.findViewById(R.id.iv_title_icon);
            titleView = view.findViewById(R.id.tv_title);
            linkView = view.findViewById(R.id.tv_more);
            // Captures the link's colors from the layout once, before any bind changes them, so
            // that each bind can restore them.
            defaultLinkColors = linkView.getTextColors();
            descriptionView = view.findViewById(R.id.tv_description);
            gameList = view.findViewById(R.id.recyclerView);

        }
    }
}
