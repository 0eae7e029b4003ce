// Stand-in for androidx.fragment:fragment (not served here): DialogFragment; a fragment that shows its Dialog while started and leaves its manager when dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /** The dialog (kept after dismissal). */
    public Dialog mDialog;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No theme is passed; the library passes getTheme().
        return new Dialog(requireActivity());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.g(0, this, tag, 1);
        transaction.l();
    }

    /**
     * Both flags are ignored here. The library uses allowStateLoss to choose
     * commitAllowingStateLoss over commit.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        if (C != null) new BackStackRecord(C).remove(this).l();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismissInternal(true, true);
    }

    @Override
    protected View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDialog = onCreateDialog(savedInstanceState);
        View view = onCreateView(LayoutInflater.from(mDialog.getContext()), null, savedInstanceState);
        if (view != null) mDialog.setContentView(view);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        return view;
    }

    @Override
    protected void performStarted() {
        if (mDialog != null && !dismissed) mDialog.show();
    }

    @Override
    protected void performStopping() {
        if (mDialog != null) mDialog.hide();
    }

    @Override
    protected void performDestroyingView() {
        if (mDialog != null && !dismissed) {
            dismissed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
    }
}
