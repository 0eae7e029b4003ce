/*
 * Holds three constant arrays of attribute resource IDs, with three, two and one entries.
 */
package d.n.prefs;

public final class PreferenceAttrs {

    public static final int[] themeAttrs = new int[]{
            2130969391,
            2130969392,
            2130969393
    };

    public static final int[] prefAttrs = new int[]{
            2130969386,
            2130969708
    };

    public static final int[] iconAttrs = { 2130969385 };
}
