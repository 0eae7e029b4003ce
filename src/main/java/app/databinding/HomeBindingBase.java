/*
 * Abstract base for the home screen binding. Its constructor takes sixteen views in alphabetical
 * order of their layout names. It stores the downloader, history, setting, share and search
 * buttons, the speed dial button, the main fragment container and one ad container in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.belvodor.downloader.customviews.ThemedSpeedDialView;

public abstract class HomeBindingBase extends ViewDataBinding {

    /**
     * Parameters are positional: HomeBinding casts its slots in exactly this order, so swapping
     * two LinearLayout parameters would compile and silently bind the wrong views.
     */
    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomHolder
        , LinearLayout btnDownloader
        , LinearLayout btnHistory
        , LinearLayout btnSetting
        , LinearLayout btnShare
        , ThemedSpeedDialView fabButton
        , SpeedDialOverlayLayout fabOverlay
        , RelativeLayout homeFragmentLayout
        , LinearLayout linearAd
        , RelativeLayout mainFragmentContainer
        , RecyclerView moreApp
        , RelativeLayout nativeAdContainer
        , RelativeLayout nbAdConatiner
        , LinearLayout searchButton
        , LinearLayout topHolder
        , LinearLayout whole6
    ) {
        // Only the binding component, root and field count reach ViewDataBinding; the remaining
        // arguments are views for this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.mDownloaderButton = btnDownloader;
        this.mHistoryButton = btnHistory;
        this.mSettingButton = btnSetting;
        this.mShareButton = btnShare;
        this.mFabButton = fabButton;
        this.mMainFragmentContainer = mainFragmentContainer;
        this.mNbAdContainer = nbAdConatiner;
        this.mSearchButton = searchButton;
    }

    public final LinearLayout mDownloaderButton;
    public final LinearLayout mHistoryButton;
    public final LinearLayout mSettingButton;
    public final LinearLayout mShareButton;
    public final ThemedSpeedDialView mFabButton;
    public final RelativeLayout mMainFragmentContainer;
    public final RelativeLayout mNbAdContainer;
    public final LinearLayout mSearchButton;

}
