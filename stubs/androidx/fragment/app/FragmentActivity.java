// Stand-in for androidx.fragment:fragment (not served here): an Activity that owns a FragmentManager, a Lifecycle and a ViewModelStore and drives them from its own lifecycle callbacks.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner,
        HasDefaultViewModelProviderFactory {
    /**
     * Fragments are moved straight through onCreate, onStart and the other callbacks below, with
     * no ComponentActivity in between, unlike AndroidX, whose FragmentActivity builds on
     * ComponentActivity.
     */
    private final FragmentManager fragments = new FragmentManager(this, null);
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore = new ViewModelStore();
    private final SparseArray<Fragment> pendingResults = new SparseArray<>();
    private int nextResultIndex;

    /** Goes back: pops the fragment back stack, else finishes. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher(() -> {
        if (!fragments.popBackStackImmediate()) finish();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProcessLifecycleOwner.attach(getApplication());
        Object retained = getLastNonConfigurationInstance();
        if (retained instanceof ViewModelStore) viewModelStore = (ViewModelStore) retained;
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) fragments.restoreState(savedInstanceState.getBundle("androidx.fragment"));
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        fragments.moveAll(Fragment.CREATED);
    }

    /** A layout's {@code <fragment android:id android:name>}: a frame under that id, into which the named fragment goes. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // A fragment tag yields an empty FrameLayout with the tag's id, and the fragment's own
        // view is then placed in it, unlike AndroidX, which returns the fragment's inflated view
        // itself.
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        String ns = "http://schemas.android.com/apk/res/android";
        int id = attrs.getAttributeResourceValue(ns, "id", 0);
        if (fragments.findFragmentById(id) == null) {
            String cls = attrs.getAttributeValue(ns, "name");
            Fragment f = fragments.getFragmentFactory().instantiate(getClassLoader(), cls != null ? cls : attrs.getAttributeValue(null, "class"));
            f.containerId = id;
            f.I = attrs.getAttributeValue(ns, "tag");
            fragments.addFragment(f);
        }
        FrameLayout frame = new FrameLayout(context);
        frame.setId(id);
        return frame;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fragments.state < Fragment.VIEW_CREATED) fragments.moveAll(Fragment.VIEW_CREATED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        fragments.moveAll(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        fragments.moveAll(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.moveAll(Fragment.STARTED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.moveAll(Fragment.VIEW_CREATED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.moveAll(Fragment.INITIALIZING);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (!isChangingConfigurations()) viewModelStore.clear();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("androidx.fragment", fragments.saveState());
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        Fragment who = index >= 0 ? pendingResults.get(index) : null;
        if (who != null) {
            pendingResults.remove(index);
            who.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request codes above 16 bits are silently masked to their lower 16 bits here, unlike
     * AndroidX, which throws IllegalArgumentException for them.
     */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        int index = nextResultIndex++ & 0x7fff;
        pendingResults.put(index, fragment);
        startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        return fragments.dispatchCreateOptionsMenu(menu, getMenuInflater()) | show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item) || fragments.dispatchOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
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
        // AndroidX's FragmentActivity returns a SavedStateViewModelFactory here, not this plain
        // AndroidViewModelFactory.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
    }
}
