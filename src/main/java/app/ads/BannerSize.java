/*
 * Two size constants, SMALL and BIG, with no fields or behaviour.
 */
package app.ads;

public enum BannerSize {
    SMALL,
    BIG;

    BannerSize() {
    }
}
