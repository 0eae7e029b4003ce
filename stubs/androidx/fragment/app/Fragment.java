// Stand-in for androidx.fragment:fragment (not served here): a fragment whose hooks its FragmentManager calls in lifecycle order; short names as the first commit spells them.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
        View.OnCreateContextMenuListener {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** Arguments. */
    public Bundle q;
    /** The FragmentManager this fragment is in. */
    public FragmentManager C;
    /** Tag. */
    public String I;
    /** Set by each base hook (mCalled). */
    public boolean mCalled;
    /** The fragment's view. */
    public View Q;

    int state = INITIALIZING;
    Bundle savedState;
    int containerId;
    ViewGroup container;
    FragmentActivity host;
    FragmentManager child;
    boolean hasMenu;
    boolean menuVisible = true;
    private Fragment target;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore = new ViewModelStore();

    public Fragment() {
    }

    // ---- hooks: the manager calls them in lifecycle order ----

    public void onAttach(Context context) {
        // Nothing here resets or checks mCalled, so an override that skips super goes unnoticed.
        // The library throws SuperNotCalledException in that case.
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    // ---- what subclasses call ----

    public final FragmentActivity m() {
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context p() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources D() {
        return requireActivity().getResources();
    }

    public final Resources getResources() {
        return D();
    }

    public final String getString(int resId) {
        return D().getString(resId);
    }

    public final boolean isAdded() {
        return host != null && C != null && C.added.contains(this);
    }

    public final FragmentManager getChildFragmentManager() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        if (child == null) {
            child = new FragmentManager(host, this);
            child.moveAll(state);
        }
        return child;
    }

    public final FragmentManager y() {
        if (C == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return C;
    }

    public void setArguments(Bundle args) {
        q = args;
    }

    public final Bundle getArguments() {
        return q;
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        // The requestCode is dropped. The library stores it for getTargetRequestCode.
        target = fragment;
    }

    public final Fragment getTargetFragment() {
        return target;
    }

    public View getView() {
        return Q;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (isAdded()) host.invalidateOptionsMenu();
        }
    }

    public void setMenuVisibility(boolean visible) {
        if (menuVisible != visible) {
            menuVisible = visible;
            if (hasMenu && isAdded()) host.invalidateOptionsMenu();
        }
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives the application's AndroidViewModelFactory, so a ViewModel that takes a
        // SavedStateHandle cannot be made. The library's default is a SavedStateViewModelFactory
        // over the arguments.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication());
    }

    // ---- steps the manager runs; a DialogFragment changes some of them ----

    /** Makes the view (onCreateView); a DialogFragment makes its dialog here as well. */
    protected View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    /** Runs after onStart and ON_START. */
    protected void performStarted() {
    }

    /** Runs before onStop. */
    protected void performStopping() {
    }

    /** Runs when the view goes, before onDestroyView. */
    protected void performDestroyingView() {
    }

    void moveTo(int target, FragmentManager fm) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    C = fm;
                    host = fm.host;
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        lifecycle = new LifecycleRegistry(this);
                        viewModelStore = new ViewModelStore();
                    }
                    onAttach(host);
                    Bundle childState = savedState == null ? null : savedState.getBundle("androidx.fragment.child");
                    if (childState != null) {
                        child = new FragmentManager(host, this);
                        child.restoreState(childState);
                    }
                    onCreate(savedState);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    state = CREATED;
                    break;
                case CREATED:
                    ViewGroup parent = fm.findContainer(this);
                    View view = performCreateView(LayoutInflater.from(host), parent, savedState);
                    Q = view;
                    if (view != null) {
                        if (parent != null && containerId != 0 && view.getParent() == null) parent.addView(view);
                        onViewCreated(view, savedState);
                    }
                    onActivityCreated(savedState);
                    onViewStateRestored(savedState);
                    savedState = null;
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    onStart();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    state = STARTED;
                    performStarted();
                    break;
                default:
                    onResume();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    state = RESUMED;
                    break;
            }
            if (child != null) child.moveAll(state);
        }
        // Going down, onStop is the only hook called. The library also calls onPause,
        // onDestroyView, onDestroy and onDetach.
        while (state > target) {
            if (child != null) child.moveAll(state - 1);
            switch (state) {
                case RESUMED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    state = STARTED;
                    break;
                case STARTED:
                    performStopping();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    state = VIEW_CREATED;
                    break;
                case VIEW_CREATED:
                    performDestroyingView();
                    if (Q != null && Q.getParent() instanceof ViewGroup && containerId != 0) {
                        ((ViewGroup) Q.getParent()).removeView(Q);
                    }
                    Q = null;
                    state = CREATED;
                    break;
                default:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    // The ViewModels are cleared on every destroy, even one for a configuration
                    // change. The library keeps them while the activity is changing
                    // configurations.
                    viewModelStore.clear();
                    child = null;
                    C = null;
                    host = null;
                    state = INITIALIZING;
                    break;
            }
        }
    }
}
