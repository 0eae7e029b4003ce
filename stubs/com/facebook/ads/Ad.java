package com.facebook.ads;

/** Stand-in for Facebook Audience Network (not served here): any ad, as handed to its listener. */
public interface Ad {
}
