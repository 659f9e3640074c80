/*
 * Builds and shows a bottom sheet where the user picks a game type with four radio buttons and
 * then taps a tag. A tap closes the sheet and reports the current type and the tag through
 * OnTabSelectListener. Views, styling and the two fixed tag rows are made once, on the first show
 * call, from the list passed then. Later calls only re-check the type and show the same dialog.
 * Checking a radio button rebuilds the third row with the matching type-0 tags, and selectedType
 * carries the radio choice to the listener.
 */
package com.quavizo.app.core.view.main.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.quavizo.app.core.view.main.GameTagItem;

import java.util.List;

import app.util.DensityUtils;

import dialog.CustomDialog;

import androidx.core.content.ContextCompat;

public class GameFilterDialog {

    private Context context;
    private CustomDialog dialog;

    private ImageView closeButton; // 关闭按钮


    private RadioGroup typeGroup;
    private RadioButton radioFirst;
    private RadioButton radioSecond;
    private RadioButton radioThird;
    private RadioButton radioFourth;

    private FlexboxLayout firstTagLayout;//第一行游戏类型
    private FlexboxLayout secondTagLayout;//第二行游戏类型

    private FlexboxLayout gameTagLayout;

    private OnTabSelectListener listener;
    /**
     * Screen density, used to turn the dp sizes of tags and radio corners into pixels.
     */
    private float density;

    /**
     * Type reported with a tag tap. The radio listener sets it to 1-4, and show() overwrites it
     * with whatever it receives, even a value outside 1-4 that checks no button.
     */
    private int selectedType;


    public GameFilterDialog(Context context, OnTabSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.density = DensityUtils.getDensity(context);
    }


    public void show(int type, List<GameTagItem.TagItem> dataList) {
        // Views, styles and listeners are set up only here. The radio listener captures this first
        // list and uses it for all later filtering, so lists passed to later show() calls are not
        // read.
        if (dialog == null) {
            // 创建对话框
            dialog = new CustomDialog(context, LayoutInflater.from(context).inflate(2131493564, null), DensityUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            // 初始化视图
            typeGroup = dialog.findViewById(2131298151);
            radioFirst = dialog.findViewById(2131298073);
            radioSecond = dialog.findViewById(2131298074);
            radioThird = dialog.findViewById(2131298078);
            radioFourth = dialog.findViewById(2131298079);

            firstTagLayout = dialog.findViewById(2131297017);
            secondTagLayout = dialog.findViewById(2131297018);
            gameTagLayout = dialog.findViewById(2131297019);

            closeButton = dialog.findViewById(2131297204);

            styleRadioButton(radioFirst);
            styleRadioButton(radioSecond);
            styleRadioButton(radioThird);
            styleRadioButton(radioFourth);

            typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                onTypeChecked(dataList, group, checkedId);
            });
            // 关闭按钮的点击事件
            closeButton.setOnClickListener(v -> {
                onCloseClick(v);
            });

            // 默认选择第一个标签
            typeGroup.check(2131298073);
            // The default check above has already fired the listener. So selectedType is 1 and the
            // game row is filled before the two fixed rows are added here.
            addTagsByType(dataList);
        }

        // RadioGroup does not fire its listener when the already-checked button is checked again.
        // So show(1, ...) on first open keeps the row built for type 1, while show(3, ...) fires
        // it and rebuilds the row for type 3.
        checkType(type);

        dialog.show();
    }

    /**
     * Each tag is a fixed 58x28 dp box with 6 dp above and below and 12 dp to the right. At
     * density 2 that is 116x56 px with 12, 24 and 12 px margins. The corner radius is a plain 6
     * px, not scaled.
     */
    private View createTagView(GameTagItem.TagItem item) {
        TextView tagView = new TextView(context);

        // 设置布局参数
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams((int) (58f * density), (int) (density * 28f));
        params.setMargins(0, (int) (density * 6f), (int) (12f * density), (int) (density * 6f));
        tagView.setLayoutParams(params);
        tagView.setText(item.getTabTitle());
        tagView.setTextColor(ContextCompat.getColor(context, 2131099741));
        tagView.setTextSize(13f);

        tagView.setGravity(Gravity.CENTER);

        // 设置背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(6f);
        gradientDrawable.setColor(ContextCompat.getColor(context, 2131099930));
        tagView.setBackground(gradientDrawable);

        tagView.setOnClickListener(v -> {
            onTagClick(item, v);
        });

        return tagView;
    }

    /**
     * Sorts tags into the two fixed rows by type 1 or 2 and skips other types; a null list adds
     * nothing. It only appends, so running it twice would duplicate the tags.
     */
    private void addTagsByType(List<GameTagItem.TagItem> dataList) {
        if (dataList != null) {
            for (GameTagItem.TagItem item : dataList) {
                if (item.getType() == 1) {
                    View tagView = createTagView(item);
                    firstTagLayout.addView(tagView);
                } else if (item.getType() == 2) {
                    View tagView = createTagView(item);
                    secondTagLayout.addView(tagView);
                }
            }
        }
    }

    /**
     * Clears and refills the game row with type-0 tags whose game types include the chosen type as
     * a string, e.g. type 3 checks isContainsGameType("3"). A null list returns before clearing,
     * so the previous tags stay.
     */
    private void filterTagsByGame(int gameType, List<GameTagItem.TagItem> dataList) {
        if (dataList != null) {
            gameTagLayout.removeAllViews();
            for (GameTagItem.TagItem item : dataList) {
                if (item.getType() == 0 && item.isContainsGameType(String.valueOf(gameType))) {
                    View tagView = createTagView(item);
                    gameTagLayout.addView(tagView);
                }
            }
        }

    }


    /**
     * Dismisses before notifying, and reports the type selected at tap time, not a type stored
     * with the tag.
     */
    private void onTagClick(GameTagItem.TagItem item, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (listener != null) {
            listener.onTabSelected(this.selectedType, item);
        }
    }

    /**
     * Maps the radio ids to types 1-4 in button order. An unknown id leaves selectedType as it was
     * but still refilters with it.
     */
    private void onTypeChecked(List<GameTagItem.TagItem> dataList, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case 2131298073:
                selectedType = 1;
                break;
            case 2131298074:
                selectedType = 2;
                break;
            case 2131298078:
                selectedType = 3;
                break;
            case 2131298079:
                selectedType = 4;
                break;
        }

        filterTagsByGame(selectedType, dataList);
    }

    private void onCloseClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only values 1-4 move the radio check, but any value is stored as selectedType.
     */
    private void checkType(int type) {
        if (typeGroup != null) {

            switch (type) {
                case 1:
                    typeGroup.check(2131298073);
                    break;
                case 2:
                    typeGroup.check(2131298074);
                    break;
                case 3:
                    typeGroup.check(2131298078);
                    break;
                case 4:
                    typeGroup.check(2131298079);
                    break;
            }
        }

        selectedType = type;
    }

    /**
     * Both backgrounds use 4 dp corners and differ only in fill color. The normal and checked text
     * colors come from two more color resources.
     */
    private void styleRadioButton(RadioButton radioButton) {


        GradientDrawable checkedDrawable = new GradientDrawable();
        checkedDrawable.setCornerRadius(4 * density);
        checkedDrawable.setColor(ContextCompat.getColor(context, 2131099742));

        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setCornerRadius(4 * density);
        defaultDrawable.setColor(ContextCompat.getColor(context, 2131099930));

        applyButtonStates(radioButton, ContextCompat.getColor(context, 2131099813), ContextCompat.getColor(context, 2131100280), defaultDrawable, checkedDrawable);

    }


    //使用代码实现 Drawable
    public void applyButtonStates(RadioButton button, int normalColor, int checkedColor, Drawable defaultBackground, Drawable checkedBackground) {
        // 创建StateListDrawable来处理背景
        StateListDrawable backgroundDrawable = new StateListDrawable();

        // 选中状态的背景
        backgroundDrawable.addState(new int[]{android.R.attr.state_checked}, checkedBackground);

        // 未选中状态的背景
        backgroundDrawable.addState(new int[]{-android.R.attr.state_checked}, defaultBackground);

        // 设置选中状态的背景
        backgroundDrawable.addState(new int[]{android.R.attr.state_selected}, checkedBackground);

        // 设置未选中状态的背景
        backgroundDrawable.addState(new int[]{-android.R.attr.state_selected}, defaultBackground);

        // 应用背景Drawable
        button.setBackground(backgroundDrawable);

        // 创建ColorStateList来处理字体颜色
        ColorStateList textColor = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},   // 选中且启用
                new int[]{}                                // 默认状态
        }, new int[]{checkedColor,
                normalColor
        });

        // 设置字体颜色
        button.setTextColor(textColor);
    }


    /**
     * Called after the dialog is dismissed, with the type and the tapped tag.
     */
    public interface OnTabSelectListener {
        void onTabSelected(int type, GameTagItem.TagItem item);
    }
}
