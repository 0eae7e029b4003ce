/*
 * Collects a link, checks its form and opens AddTorrentActivity with it, with an interstitial ad
 * in between. addLink validates the link, stores its Uri in pendingUri and asks the ad manager to
 * show. onClosed is called back because this dialog was given as the ad listener; it starts the
 * screen and reports OK. The host receives every outcome through DialogResultListener: OK, CANCEL
 * from the Cancel button, or BACK from onCancel. Both view models come from the activity's
 * provider, and a subscription made in onResume copies a clipboard item picked elsewhere into the
 * field.
 */
package d.q.a.l.k.g;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belvodor.downloader.R;
import com.belvodor.downloader.ui.ClipboardDialog;
import com.belvodor.downloader.ui.addtorrent.AddTorrentActivity;
import com.belvodor.downloader.ui.dialogs.addlink.AddLinkViewModel;

import app.ads.InterstitialAdManager;
import app.ads.loader.AdsConfigLoader;
import app.databinding.AddLinkBindingBase;
import app.ui.callbacks.DialogResultListener;

/** The add-link dialog: a magnet or http(s) link opens the add-torrent screen. */
public class AddLinkDialog extends androidx.fragment.app.DialogFragment implements InterstitialAdManager.AdClosedListener {

    /**
     * Set in onAttach, or in onCreateDialog as a fallback. onCancel and finish cast it to
     * DialogResultListener, which throws ClassCastException if the host does not implement that
     * interface.
     */
    public androidx.appcompat.app.AppCompatActivity callback;
    public androidx.appcompat.app.AlertDialog alertDialog;
    public AddLinkBindingBase binding;
    public AddLinkViewModel viewModel;
    public ClipboardDialog.SharedViewModel clipboardViewModel;
    public InterstitialAdManager adManager;
    /**
     * Non-null only between a successful addLink and the onClosed call that follows it.
     */
    public Uri pendingUri;
    /**
     * Cleared, not disposed, in onStop, so the same container can take the new subscription on the
     * next onResume.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof androidx.appcompat.app.AppCompatActivity) callback = (androidx.appcompat.app.AppCompatActivity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If onAttach did not store an AppCompatActivity, the result of m() is cast here; any
        // other type throws ClassCastException.
        if (callback == null) callback = (androidx.appcompat.app.AppCompatActivity) m();
        // Scoped to the activity, so the view models outlive the dialog's re-creation and are the
        // same instances that any other user of this activity's provider gets.
        ViewModelProvider provider = new ViewModelProvider(callback);
        viewModel = provider.get(AddLinkViewModel.class);
        clipboardViewModel = provider.get(ClipboardDialog.SharedViewModel.class);
        binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(callback), R.layout.dialog_add_link, null, false);
        binding.setViewModel(viewModel);
        binding.pasteButton.setOnClickListener(v -> paste());
        adManager = new InterstitialAdManager(callback);
        // The button listeners are null here and the real ones are set in the show listener.
        // AlertDialog dismisses itself after a listener given to the builder runs, and addLink
        // must be able to keep the dialog open to show an error.
        alertDialog = new androidx.appcompat.app.AlertDialog.Builder(callback)
                .setTitle(R.string.add_link)
                .setPositiveButton(R.string.add, null)
                .setNegativeButton(R.string.cancel, null)
                .setView(binding.getRoot())
                .create();
        // Only the buttons or the back key close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        // getButton returns null until the dialog is shown, so the buttons can only be wired here.
        alertDialog.setOnShowListener(d -> {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> addLink());
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> finish(DialogResultListener.DialogResult.CANCEL));
        });
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.checkClipboard();
        // Each item picked in the shared clipboard view model replaces the link text. The error
        // consumer is RxJava's ON_ERROR_MISSING, so an error on this stream is not handled here.
        disposables.add(clipboardViewModel.observeSelectedItem().subscribe(item -> viewModel.link.set(item.str),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        // Loads an ad only while none is loaded, and passes this dialog as the listener that later
        // receives onClosed.
        if (!adManager.loaded) {
            adManager.load(AdsConfigLoader.interstitialAddLinkClickShow, AdsConfigLoader.interstitialAddLinkClickGoogleId,
                    AdsConfigLoader.interstitialAddLinkClickFacebookId, false, this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the clipboard subscription while the dialog is not in the foreground.
        disposables.clear();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ((DialogResultListener) callback).onDialogResult(this, new Intent(), DialogResultListener.DialogResult.BACK);
    }

    /** One text in the clipboard is pasted; several are offered in the clipboard dialog. */
    public void paste() {
        // Returns with nothing changed when there is no clipboard service, no clip, or a clip with
        // no items.
        ClipboardManager cm = (ClipboardManager) callback.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return;
        // With two or more items, for example a text plus a magnet link, the clipboard chooser
        // opens. The tag check stops repeated taps from stacking a second chooser.
        if (clip.getItemCount() > 1) {
            if (callback.getSupportFragmentManager().findFragmentByTag("clipboard_dialog") == null) new ClipboardDialog().show(callback.getSupportFragmentManager(), "clipboard_dialog");
            return;
        }
        CharSequence text = clip.getItemAt(0).getText();
        // getText is null for an item without text, such as a bare Uri item, and then the field is
        // left as it was.
        if (text != null) viewModel.link.set(text.toString());
    }

    public void addLink() {
        // The input is trimmed, so a field of only spaces counts as empty.
        String link = binding.linkInput.getText() == null ? "" : binding.linkInput.getText().toString().trim();
        if (link.isEmpty()) {
            binding.linkLayout.setError(getString(R.string.error_empty_link));
            return;
        }
        Uri uri = Uri.parse(link);
        // The scheme is lower-cased, so "HTTP" and "Magnet" match too. A link without a scheme
        // gets "" and is rejected.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        // A magnet needs the literal, case-sensitive "xt=urn:btih:" anywhere in the text, so
        // "magnet:?dn=no-hash" fails. An http or https link needs a host. Every other scheme, ftp
        // included, is invalid.
        boolean valid = scheme.equals("magnet") ? link.contains("xt=urn:btih:")
                : (scheme.equals("http") || scheme.equals("https")) && uri.getHost() != null;
        if (!valid) {
            binding.linkLayout.setError(getString(R.string.error_invalid_link));
            return;
        }
        // Clears any error left from an earlier attempt.
        binding.linkLayout.setError(null);
        pendingUri = uri;
        // The add-torrent screen is not opened here; it opens only from onClosed, once the ad
        // manager reports the ad closed.
        adManager.show();
    }

    @Override
    public void onClosed() {
        // Ignores a close that did not follow a successful addLink.
        if (pendingUri == null) return;
        Intent intent = new Intent(callback, AddTorrentActivity.class);
        intent.putExtra("uri", pendingUri);
        // Reset before the screen starts, so a second onClosed call does nothing.
        pendingUri = null;
        callback.startActivity(intent);
        finish(DialogResultListener.DialogResult.OK);
    }

    private void finish(DialogResultListener.DialogResult result) {
        // Dismisses first, then reports the result to the host.
        alertDialog.dismiss();
        ((DialogResultListener) callback).onDialogResult(this, new Intent(), result);
    }
}
