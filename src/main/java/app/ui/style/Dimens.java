/*
 * Shared size constants, each converted from dp to pixels by DensityUtils once, when the class
 * initializes; tiny and extra-small are both 3 dp, small, medium and base are 5 dp, and large is 7
 * dp.
 */
package app.ui.style;

import app.util.DensityUtils;

public class Dimens {

    /**
     * 最小的尺寸
     */
    public static final int sizeTiny = DensityUtils.dp2px(3.0F);

    /**
     * 极小的尺寸
     */
    public static final int sizeXSmall = DensityUtils.dp2px(3.0F);

    /**
     * 小的尺寸
     */
    public static final int sizeSmall = DensityUtils.dp2px(5.0F);

    /**
     * 中等大小
     */
    public static final int sizeMedium = DensityUtils.dp2px(5.0F);

    /**
     * 基础尺寸大小
     */
    public static final int sizeBase = DensityUtils.dp2px(5.0F);

    /**
     * 大尺寸
     */
    public static final int sizeLarge = DensityUtils.dp2px(7.0F);

}
