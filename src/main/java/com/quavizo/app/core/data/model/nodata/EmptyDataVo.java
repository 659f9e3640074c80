package com.quavizo.app.core.data.model.nodata;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder row shown when a list has nothing: an image, an optional word and its colour.
 */
public class EmptyDataVo {
    private String emptyWord;
    private int resEmptyWordColor;
    private int emptyResourceId;
    private OnLayoutListener onLayoutListener;
    private int layoutWidth;
    private int paddingTop;
    private boolean whiteBg;

    public EmptyDataVo() {
    }

    public EmptyDataVo(int emptyResourceId) {
        this.emptyResourceId = emptyResourceId;
    }

    public String getEmptyWord() {
        return emptyWord;
    }

    public void setEmptyWord(String emptyWord) {
        this.emptyWord = emptyWord;
    }

    public int getResEmptyWordColor() {
        return resEmptyWordColor;
    }

    public int getEmptyResourceId() {
        return emptyResourceId;
    }

    public OnLayoutListener getOnLayoutListener() {
        return onLayoutListener;
    }

    public EmptyDataVo setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
        return this;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    /**
     * Takes a colour resource id; the holder resolves it when it shows the word.
     */
    public void setEmptyWordColor(int resEmptyWordColor) {
        this.resEmptyWordColor = resEmptyWordColor;
    }

    /**
     * 1 fills the list, 2 wraps the content below paddingTop. Returns this for chaining.
     */
    public EmptyDataVo setLayout(int layoutWidth) {
        this.layoutWidth = layoutWidth;
        return this;
    }

    public EmptyDataVo setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public EmptyDataVo setWhiteBg(boolean whiteBg) {
        this.whiteBg = whiteBg;
        return this;
    }

    /**
     * Lets the page adjust the placeholder's views before the holder sizes them.
     */
    public interface OnLayoutListener {
        void onLayout(RecyclerView.ViewHolder holder);
    }
}
