/*
 * Binds the tracker list screen, whose only bound value is the recycler view's bottom padding.
 * Nothing is observed, so the padding is set only when m() requests a full rebind, which the
 * constructor does once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvodor.downloader.R;
import com.belvodor.downloader.customviews.EmptyRecyclerView;

public class TrackerListBinding extends AbstractEmptyListBinding {
  /**
   * Maps the empty-list view's id to slot 2; slot 0 holds the root layout and slot 1 the recycler
   * view.
   */
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts with every bit set until the constructor's call to m() sets it to 1.
   */
  public long mDirtyFlags = -1L;
  
  public final RelativeLayout mboundView0;
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_view_tracker_list, 2);
  }
  
  public TrackerListBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
  }
  
  private TrackerListBinding(DataBindingComponent component, View view, Object[] bindings) {
    // Zero observed fields, so onFieldChange has nothing to route and always returns false.
    super(component, view, 0, (TextView)bindings[2], (EmptyRecyclerView)bindings[1]);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    m();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x1L) != 0L) {
      ViewGroup group = this.recyclerView;
      float fabSize = group.getResources().getDimension(R.dimen.fab_size);
      // The padding is the sum of the two dimensions: for example, a 56 px fab_size and a 16 px
      // fab_margin give 72 px below the last row.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(group, this.recyclerView.getResources().getDimension(R.dimen.fab_margin) + fabSize);
    } 
  }
  
  @Override
  public boolean l() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void m() {
    synchronized (this) {
      // Bit 1 is the only bit executeBindings checks, so this is the only way the padding gets
      // applied.
      this.mDirtyFlags = 1L;
    }
    y();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
