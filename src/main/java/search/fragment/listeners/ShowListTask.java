/*
 * Displays search results. It attaches the fragment's adapter to the torrent list and plays a
 * bottom-to-top layout animation over the items. It then hides the speed-dial button and dismisses
 * the progress dialog.
 */
package search.fragment.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.downloader.R;

public final class ShowListTask implements Runnable {

  public final SearchFragment fragment;

  @Override
  public final void run() {
     fragment.binding.torrentList.setAdapter(fragment.adapter);
     RecyclerView recyclerView = fragment.binding.torrentList;
     // The animation must be set on the RecyclerView before scheduleLayoutAnimation, so that the
     // next layout pass animates the items.
     LayoutAnimationController layoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_down_to_up);
     recyclerView.setLayoutAnimation(layoutAnimation);
     recyclerView.getAdapter().a_4.b();
     recyclerView.scheduleLayoutAnimation();
     fragment.binding.speedDial.setVisibility(View.GONE);

     try {
        // Any dismiss failure is ignored so the list still ends up displayed.
        fragment.progressDialog.dismiss();
     } catch (Exception e) {
        e.getLocalizedMessage();
     }

  }

  public ShowListTask(SearchFragment fragment) {
     this.fragment = fragment;
  }
}
