package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not served here): a banner size (width -1 = match parent, height in dp). */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
