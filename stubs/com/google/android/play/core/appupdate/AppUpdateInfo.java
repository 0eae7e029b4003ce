package com.google.android.play.core.appupdate;

/** Stand-in for Play Core app update (not served here): AppUpdateInfo. */
public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    /**
     * Keeps two values; Play Core's also reports version code and allowed update types.
     */
    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** updateAvailability: 1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE, 3 DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** installStatus: 0 UNKNOWN ... 11 DOWNLOADED. */
    public int installStatus() {
        return installStatus;
    }
}
