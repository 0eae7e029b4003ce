/*
 * Implements DownloadingTabCallback with no methods of its own, only holding the MainFragment
 * given at construction.
 */
package com.belvodor.downloader.ui.main;

import d.q.a.i.DownloadingTabCallback;

/**
 * The downloading tab's callback on HomeActivity: holds the tab's fragment.
 */
public class MainFragmentCallback implements DownloadingTabCallback {
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment fragment) {
        this.fragment = fragment;
    }
}
