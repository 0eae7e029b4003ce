/*
 * Keeps four fixed integer arrays, of lengths one, three, one and six, as public static constants
 * for lookup elsewhere.
 */
package app.ads2;

// attribute resource id arrays
public final class AttrResIds {

    public static final int[] firstAttrs = new int[]{2130968794};
    public static final int[] secondAttrs = new int[]{2130968981, 2130968982, 2130968983};
    public static final int[] thirdAttrs = new int[]{2130969373};
    public static final int[] fourthAttrs = new int[]{2130968843, 2130968844, 2130968850, 2130968851, 2130968852, 2130968858};
}
