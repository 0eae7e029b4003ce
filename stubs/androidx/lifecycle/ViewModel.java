// Stand-in for androidx.lifecycle:lifecycle-viewmodel (not served here): a view model kept in a ViewModelStore, cleared with it.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    /**
     * Only onCleared runs here; the library's clear also closes the closeables attached to the
     * view model.
     */
    final void clear() {
        onCleared();
    }
}
