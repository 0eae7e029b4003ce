// Stand-in for androidx.lifecycle:lifecycle-viewmodel (not served here): an owner that names the factory ViewModelProvider uses by default.
package androidx.lifecycle;

public interface HasDefaultViewModelProviderFactory {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
