/*
 * Holds one ad placement's settings as read by Gson from the JSON keys placement_name, google_id,
 * facebook_id and show, with plain getters and setters for each field.
 */
package com.belvodor.downloader.adutils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Kept from removal and renaming by code shrinking, so Gson's reflective field mapping still
 * matches the serialized names.
 */
@Keep
public class AdsDataModel {

    @SerializedName("placement_name")
    private String placementName;

    @SerializedName("google_id")
    private String googleId;

    @SerializedName("facebook_id")
    private String facebookId;

    /**
     * The flag stays a raw String, so parsing its value is left to callers.
     */
    @SerializedName("show")
    private String show;

    public String getFacebookId() {
        return facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getShow() {
        return show;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
