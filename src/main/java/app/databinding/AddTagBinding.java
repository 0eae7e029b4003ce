/*
 * Binds an AddTagViewModel's state to a tag-name field and a color view. The tag name is bound
 * both ways: edits flow back into the state through tagNameListener. Property changes on the state
 * set dirty bits, and executeBindings pushes only the values whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvodor.downloader.R;
import com.belvodor.downloader.customviews.ColorView;
import com.belvodor.downloader.ui.addtag.AddTagViewModel;

import app.ui.addtag.AddTagState;

public class AddTagBinding extends AddTagBindingBase {
	public static final SparseIntArray VIEW_IDS;

	static {
		// Views without binding expressions are found by id and placed in slots 3 to 6 of the
		// bindings array; slots 0 to 2 hold root2, tagInput and colorView.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.name_layout, 3);
		VIEW_IDS.put(R.id.color, 4);
		VIEW_IDS.put(R.id.color_icon, 5);
		VIEW_IDS.put(R.id.color_title, 6);
	}

	public final LinearLayout root2;
	// Writes the edited text back into the view model's state
	public InverseBindingListener tagNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// The listener is installed as the text watcher during a full rebind, so it runs on
			// every edit; it returns quietly until both a view model and its state exist.
			String state = TextViewBindingAdapter.getTextString(tagInput);
			AddTagViewModel vm = viewModel;

			if ((vm != null) != true) {
				return;
			}

			AddTagState inState = vm.state;

			if ((inState != null) != true) {
				return;
			}

			inState.tagName = state;
			// 10: tag name property
			inState.notifyPropertyChanged(10);
		}
	};
	// Dirty flags: 0x1 state, 0x2 view model, 0x4 tag name, 0x8 color, 0x10 full rebind
	public long dirtyFlags = -1;

	public AddTagBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated layout and fills an array of 7 views, matching the slot
		// numbers used below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
	}

	private AddTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A count of 1 gives one observed object: the state, registered as local field 0.
		super(bindingComponent, root, 1
				, (RelativeLayout) bindings[4]
				, (ImageButton) bindings[5]
				, (TextView) bindings[6]
				, (ColorView) bindings[2]
				, (TextInputEditText) bindings[1]
				, (TextInputLayout) bindings[3]
		);
		this.colorView.setTag(null);
		this.root2 = (LinearLayout) bindings[0];
		this.root2.setTag(null);
		this.tagInput.setTag(null);
		// Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
		// view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 lies inside every mask in executeBindings, so the first pass writes the text
			// and color and installs the watcher.
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(AddTagViewModel ViewModel) {
		// The view model is stored before its flag is set, so the next executeBindings reads the
		// new one.
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel(fieldId);
		}
		return false;
	}

	public final boolean onChangeViewModel(int fieldId) {
		// fieldId 0 means every property may have changed, so 0x1 is set, which triggers both the
		// text and the color updates.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		// 10: tag name property
		else if (fieldId == 10) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		// 2: color property
		else if (fieldId == 2) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing under the lock means changes that arrive during binding set fresh bits for
			// the next pass.
			this.dirtyFlags = 0;
		}
		String viewModelTagName = null;
		int viewModelColor = 0;
		AddTagViewModel viewModel = this.viewModel;
		AddTagState viewModelState = null;

		if ((dirtyFlags & 0x1fL) != 0) {

			viewModelState = ((viewModel != null) ? viewModel.state : null);
			// Re-registering on each pass moves the observer to a replaced state object; a null
			// state drops it.
			updateRegistration(0, viewModelState);

			// 0x17 covers state, view model, tag name and full rebind; a color-only change (0x8)
			// skips rewriting the text.
			if ((dirtyFlags & 0x17L) != 0) {

					if (viewModelState != null) {
						// read viewModel.state.tagName
						viewModelTagName = viewModelState.tagName;
					}
			}
			if ((dirtyFlags & 0x1bL) != 0) {

					if (viewModelState != null) {
						// read viewModel.state.color
						viewModelColor = viewModelState.color;
					}
			}
		}
		// With no state, color 0 and null text are written.
		if ((dirtyFlags & 0x1bL) != 0) {

			this.colorView.setColor(viewModelColor);
		}
		if ((dirtyFlags & 0x17L) != 0) {

			TextViewBindingAdapter.setText(this.tagInput, viewModelTagName);
		}
		// The watcher stays on the view, so it is attached only on a full rebind.
		if ((dirtyFlags & 0x10L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.tagInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tagNameListener);
		}
	}
}
