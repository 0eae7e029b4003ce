/*
 * Feeds a RecyclerView from one mixed list in which the class of each item chooses its row.
 * Facebook NativeAd items become Facebook ad rows, SearchResult and TorrentItem become result
 * rows, and anything else is handled as a Google slot. A Google slot holds either an
 * AdLoader.Builder or an already loaded Google native ad. Ad rows show a shimmer while loading and
 * pass the outcome to FacebookAdListener, GoogleNativeAdListener or GoogleAdFailureListener. When
 * AdAvailability disallows ads, an ad row only hides its shimmer.
 */
package app.search.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvodor.downloader.R;

import app.ads.NativeAdBinder;
import app.ads.availability.AdAvailability;
import app.ads.loader.AdViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Shared with GoogleNativeAdListener, which swaps a builder for its loaded ad at the same
     * index.
     */
    private ArrayList<Object> items;
    private Context context;
    /**
     * Highest position whose Facebook ad load has been started; rows at or below it are not loaded
     * again when rebound.
     */
    private int lastAdPosition = -1;

    public ItemClickListener listener;

    public interface ItemClickListener {
    }

    public SearchResultsAdapter(Context _context, ArrayList<Object> _items, ItemClickListener listener) {
        this.context = _context;

        this.items = _items;
        this.inflater = LayoutInflater.from(this.context);

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof NativeAd) {
            return 1;
        } else if (items.get(position) instanceof SearchResult || items.get(position) instanceof TorrentItem) {
            return 2;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            ResultViewHolder resultHolder = (ResultViewHolder) holder;

            // Type-2 rows are filled from TorrentItem fields.
            TorrentItem torrentItem = (TorrentItem) items.get(position);

            resultHolder.titleText.setText(torrentItem.name);
            resultHolder.sizeText.setText(torrentItem.size);
            resultHolder.seedsText.setText(torrentItem.seeders + " Seeds");
            resultHolder.peersText.setText(torrentItem.leechers + " Peers");
            resultHolder.dateText.setText(torrentItem.date);
            // An empty date hides the clock icon; equals is called on the date, so it must not be
            // null.
            if (torrentItem.date.equals("")){
                resultHolder.timeIcon.setVisibility(View.GONE);
            } else {
                resultHolder.timeIcon.setVisibility(View.VISIBLE);
            }

            // Listeners are recreated on every bind so a recycled row acts on its current item.
            resultHolder.itemView.setOnClickListener(new TorrentItemClickListener(this, torrentItem));
            resultHolder.downloadButton.setOnClickListener(new DelegatingClickListener(resultHolder));

        } else if (getItemViewType(position) == 1) {

            if (AdAvailability.canShowAds(context)) {

                AdViewHolder adHolder = (AdViewHolder) holder;

                LinearLayout adContainer = adHolder.adContainer;
                ShimmerFrameLayout shimmerLayout = adHolder.shimmerLayout;
                NativeAd nativeAd = (NativeAd) items.get(position);
                FacebookAdListener adListener = new FacebookAdListener(this, shimmerLayout, context, nativeAd, adContainer);
                // Each position above lastAdPosition starts one load. For example, binding 5 and
                // then 12 starts two loads, and rebinding 5 later takes the else branch. That
                // branch shows the ad only if isAdLoaded is true; otherwise the container stays
                // empty.
                if (lastAdPosition < position) {
                    lastAdPosition = position;
                    nativeAd.loadAd(
                            nativeAd.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build());
                    // The shimmer stands in until FacebookAdListener hides it.
                    shimmerLayout.setVisibility(View.VISIBLE);
                    shimmerLayout.startShimmer();
                    // Clears any ad view left over from a recycled holder.
                    adContainer.removeAllViews();
                } else {
                    adContainer.removeAllViews();
                    if (nativeAd.isAdLoaded()) {
                        final LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ad_facebook_layout_100_dp, null);
                        NativeAdBinder.bindFacebookNativeAd(context, nativeAd, adView);
                        adContainer.addView(adView);
                        adContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ShimmerFrameLayout shimmerLayout = ((AdViewHolder) holder).shimmerLayout;
                shimmerLayout.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 3) {
            if (AdAvailability.canShowAds(context)) {
                //check if its an item with a google ad

                AdViewHolder adHolder = (AdViewHolder) holder;


                LinearLayout adContainer = adHolder.adContainer;
                ShimmerFrameLayout shimmerLayout = adHolder.shimmerLayout;
                // Every bind of a type-3 row goes through loadGoogleNativeAd, which either shows a
                // loaded ad or starts a load.
                loadGoogleNativeAd(adContainer, shimmerLayout, position, items);
            } else {
                ShimmerFrameLayout shimmerLayout = ((AdViewHolder) holder).shimmerLayout;
                shimmerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than 2 gets the shimmer ad container, so types 1 and 3 share
        // AdViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        //determine if its a search result or an ad
        if (viewType == 2) {// inflate torrent item
            View view = this.inflater.inflate(R.layout.search_result_item, parent, false);
            viewHolder = new ResultViewHolder(view);
        } else {
            //inflate view for ad
            View view = this.inflater.inflate(R.layout.ad_container_shimmer_50dp, parent, false);
            viewHolder = new AdViewHolder(view);

        }
        return viewHolder;
    }

    private void loadGoogleNativeAd(LinearLayout container, ShimmerFrameLayout shimmerLayout, int position, List ads) {
        // A new NativeAdView is inflated, with no parent, on each call.
        final NativeAdView adView = (NativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.ad_google_layout_100_dp, null);
        // The slot already holds an ad stored by GoogleNativeAdListener, so it is bound and shown
        // without a request.
        if (ads.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
            container.removeAllViews();

            NativeAdBinder.bindGoogleNativeAd((com.google.android.gms.ads.nativead.NativeAd) ads.get(position), adView);

            container.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
            container.addView(adView);
        } else {
            // Otherwise the slot must hold an AdLoader.Builder; new listeners are attached and one
            // request is sent. Rebinding the row before the ad arrives sends another request from
            // the same builder.
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            container.removeAllViews();
            ((AdLoader.Builder) ads.get(position)).forNativeAd(new GoogleNativeAdListener(this, ads, position, adView, shimmerLayout, container))
                    .withAdListener(new GoogleAdFailureListener(this, shimmerLayout))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Holds a result row's views, looked up once per created view.
     */
    class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, sizeText, seedsText, peersText, dateText;
        ImageView downloadButton, timeIcon;

        ResultViewHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.txtTorrentName);
            sizeText = v.findViewById(R.id.txtSize);
            seedsText = v.findViewById(R.id.txtSeeds);
            peersText = v.findViewById(R.id.txtLeeches);
            dateText = v.findViewById(R.id.txtCreatedDate);
            downloadButton = v.findViewById(R.id.imgDownload);
            timeIcon = v.findViewById(R.id.imgTime);
        }
    }
}
