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
    public Dialog t0;
    private boolean dismissed;

    /** onCreateDialog. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(y0());
    }

    /** show. */
    public void U0(FragmentManager manager, String tag) {
        dismissed = false;
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.g(0, this, tag, 1);
        transaction.l();
    }

    public void show(FragmentManager manager, String tag) {
        U0(manager, tag);
    }

    /** dismiss(allowStateLoss, fromOnDismiss). */
    public void R0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) return;
        dismissed = true;
        if (t0 != null) {
            t0.setOnDismissListener(null);
            t0.dismiss();
        }
        if (C != null) new BackStackRecord(C).remove(this).l();
    }

    public void dismiss() {
        R0(false, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        R0(true, true);
    }

    @Override
    protected View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        t0 = onCreateDialog(savedInstanceState);
        View view = onCreateView(LayoutInflater.from(t0.getContext()), null, savedInstanceState);
        if (view != null) t0.setContentView(view);
        t0.setOnCancelListener(this);
        t0.setOnDismissListener(this);
        return view;
    }

    @Override
    protected void performStarted() {
        if (t0 != null && !dismissed) t0.show();
    }

    @Override
    protected void performStopping() {
        if (t0 != null) t0.hide();
    }

    @Override
    protected void performDestroyingView() {
        if (t0 != null && !dismissed) {
            dismissed = true;
            t0.setOnDismissListener(null);
            t0.dismiss();
        }
    }
}
