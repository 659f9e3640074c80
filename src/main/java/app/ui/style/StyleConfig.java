/*
 * Mutable style settings with defaults drawn from Dimens, read through getters and changed through
 * setters that return the same object for chaining. Insets are created on first read if none were
 * set. Margins is a plain four-sided spacing value used for those insets.
 */
package app.ui.style;

import static app.ui.style.Dimens.sizeBase;
import static app.ui.style.Dimens.sizeLarge;
import static app.ui.style.Dimens.sizeMedium;
import static app.ui.style.Dimens.sizeSmall;
import static app.ui.style.Dimens.sizeTiny;
import static app.ui.style.Dimens.sizeXSmall;

public class StyleConfig {

    public static class Margins {
        public int top, right, left, bottom;

        /**
         * Defaults every side to sizeBase.
         */
        public Margins() {
            this(sizeBase);
        }

        public Margins(int size) {
            this(size, size, size, size);
        }

        /**
         * Note the parameter order: top, right, then left, then bottom.
         */
        public Margins(int top, int right, int left, int bottom) {
            this.top = top;
            this.right = right;
            this.left = left;
            this.bottom = bottom;
        }
    }

    /**
     * 宽度
     */
    private int width;

    /**
     * 个数
     */
    private int count = 1;

    /**
     * 边缘留有空白
     */
    private int margin = sizeSmall;

    /**
     * 内边距大小
     */
    private Margins insets;

    /**
     * icon大小
     */
    private int iconSize = sizeMedium;

    /**
     * 字体大小
     */
    private int textSize = sizeLarge;

    /**
     * ARGB with alpha 0x88 (136 of 255, about 53% opaque) over white; colorB below uses the same
     * alpha over black.
     */
    private int colorA = 0x88FFFFFF;

    private int colorB = 0x88000000;


    /**
     * 边框大小
     */
    private int borderWidth;

    /**
     * 圆角
     */
    private int radius = sizeXSmall;

    /**
     * 是否启用
     */
    private boolean enabled = true;

    /**
     * 高度
     */
    private int height = sizeTiny;

    /**
     * Width starts at 0 until setWidth is called, as does borderWidth.
     */
    public int getWidth() {
        return width;
    }

    public int getCount() {
        return count;
    }

    public int getRadius() {
        return radius;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getMargin() {
        return margin;
    }

    /**
     * Lazily stores a default Margins of sizeBase on each side when none is set, including after
     * setInsets(null); the stored object itself is returned, so changing its fields changes this
     * config.
     */
    public Margins getInsets() {
        if (insets == null) {
            setInsets(new Margins());
        }
        return insets;
    }

    public int getColorA() {
        return colorA;
    }

    public int getIconSize() {
        return iconSize;
    }

    public int getHeight() {
        return height;
    }

    public int getColorB() {
        return colorB;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Setters store values as given without checks, so a count of 0 or a negative size is kept;
     * each returns this, e.g. new StyleConfig().setCount(3).setWidth(120).
     */
    public StyleConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public StyleConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public StyleConfig setCount(int count) {
        this.count = count;
        return this;
    }

    public StyleConfig setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public StyleConfig setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public StyleConfig setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public StyleConfig setInsets(Margins insets) {
        this.insets = insets;
        return this;
    }

    public StyleConfig setColorA(int colorA) {
        this.colorA = colorA;
        return this;
    }

    public StyleConfig setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public StyleConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public StyleConfig setColorB(int colorB) {
        this.colorB = colorB;
        return this;
    }

    public StyleConfig setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

}
