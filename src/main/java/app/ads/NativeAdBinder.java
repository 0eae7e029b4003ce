/*
 * Fills inflated native ad layouts from a Facebook or a Google native ad and registers the views
 * with the ad SDK for clicks and impressions. The Facebook path expects every looked-up view to
 * exist, while the Google path checks most views for null and hides those whose ad field is
 * missing. Both methods are static and keep no state between calls.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvodor.downloader.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBinder {
    public static void bindFacebookNativeAd(Context context, NativeAd nativeAd, View adView){
        // Unregistering first drops any earlier view binding, so the same ad object can be bound
        // again to this adView.
        nativeAd.unregisterView();

        ImageView adIcon = adView.findViewById(R.id.native_ad_icon);
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        MediaView adMedia = adView.findViewById(R.id.native_ad_media);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView adBody = adView.findViewById(R.id.native_ad_body);
        TextView adCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        adTitle.setText(nativeAd.getAdvertiserName());
        adSocialContext.setText(nativeAd.getAdSocialContext());
        adBody.setText(nativeAd.getAdBodyText());
        adCallToAction.setText(nativeAd.getAdCallToAction());

        // A separate NativeAdLayout is created only to construct the AdOptionsView; each call adds
        // another options view to ad_choices_container.
        NativeAdLayout adChoicesLayout= new NativeAdLayout(context);
        LinearLayout adChoicesContainer= adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adChoicesLayout);
        adChoicesContainer.addView(adOptionsView);

        // Only the call-to-action and the title are clickable; the icon and the media are passed
        // separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adCallToAction);
        clickableViews.add(adTitle);

        nativeAd.registerViewForInteraction(
                adView,
                adMedia,
                adIcon,
                clickableViews);

    }

    public static void bindGoogleNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView){
        // The video controller is read up front to choose later between the media view and the
        // static image.
        VideoController videoController = nativeAd.getMediaContent().getVideoController();

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        TextView headlineView = (TextView) adView.getHeadlineView();
        adView.setBodyView(adView.findViewById(R.id.txtadbody));
        ImageView img=(ImageView)adView.findViewById(R.id.imggoogle);
        TextView txt=(TextView)adView.findViewById(R.id.txtadbody);

        // The body is set when its view exists. A missing headline view ends the method here,
        // before setNativeAd, so the rest of the ad is left unbound.
        if (txt != null) {
            txt.setText(nativeAd.getBody());
        } if(headlineView != null){
            headlineView.setText(nativeAd.getHeadline());
        }else{
            return;
        }

        TextView callToActionView = (TextView) adView.getCallToActionView();
        if (callToActionView != null) {
            callToActionView.setText(nativeAd.getCallToAction());
        }

        // Any exception, such as a missing icon or an icon view that is not an ImageView, hides
        // the icon view instead of failing the bind.
        try {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        } catch(Exception e) {
            if (adView.getIconView() != null) {
                adView.getIconView().setVisibility(View.GONE);
            }
        }


        com.google.android.gms.ads.nativead.MediaView mediaView = (com.google.android.gms.ads.nativead.MediaView) adView
                .findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Both the media view and the image view must exist. For video the media view is shown and
        // the image hidden; otherwise the first image, if any, fills the image view.
        if (mediaView != null && mainImageView != null) {

            if (videoController.hasVideoContent()) {
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
                mainImageView.setVisibility(View.GONE);

            } else {
                adView.setImageView(mainImageView);
                mediaView.setVisibility(View.GONE);
                mainImageView.setVisibility(View.VISIBLE);
                nativeAd.getImages();
                if (nativeAd.getImages().size() > 0)
                    mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }

        }

        TextView advertiserView = (TextView) adView.getStoreView();
        // The store text and the imggoogle image are shown or hidden together, depending on
        // whether the ad has a store value.
        if (advertiserView != null && img != null) {
            if (nativeAd.getStore() == null) {
                advertiserView.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
            }else{
                advertiserView.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                advertiserView.setText(nativeAd.getStore());
            }
        }

        RatingBar ratingBar = (RatingBar) adView.getStarRatingView();
        if (ratingBar != null) {
            // A null rating hides the bar; otherwise the Double rating is converted to a float for
            // RatingBar.
            if (nativeAd.getStarRating() == null) {
                ratingBar.setVisibility(View.GONE);
            }else{
                ratingBar.setRating(nativeAd.getStarRating().floatValue());
                ratingBar.setVisibility(View.VISIBLE);
            }
        }

        // Registering the ad last binds it to the asset views set above.
        adView.setNativeAd(nativeAd);


    }
}
