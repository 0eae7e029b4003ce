/*
 * Abstract base that stores the single WebView of its layout in a final field and passes the
 * binding component, root and field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mWebView = webView;
    }

    public final WebView mWebView;

}
