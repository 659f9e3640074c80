/*
 * Lists the disk caching choices a LoadOptions can carry.
 */
package app.image;

public enum DiskCacheStrategy
{
    ALL,
    NONE,
    DATA,
    RESOURCE,
    AUTOMATIC,
    ;
}
