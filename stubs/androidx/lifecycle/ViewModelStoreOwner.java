// Stand-in for androidx.lifecycle:lifecycle-viewmodel (not served here): what owns a ViewModelStore (an activity or a fragment).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
