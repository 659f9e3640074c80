/*
 * Lists the scale and crop choices held by LoadOptions.scaleType.
 */
package app.image;

public enum ImageScaleType
{
    DEFAULT, CENTER_CROP, CENTER_INSIDE, FIT_CENTER, CIRCLE_CROP
}
