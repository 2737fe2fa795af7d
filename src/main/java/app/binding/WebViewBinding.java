/*
 * Wraps the in-app web page screen: a RelativeLayout root holding the WebView and the close card.
 * The constructor is private. inflate builds activity_internal_web_view, attaches it to parent
 * only when asked, and hands it to bind. bind looks up the two children by id without checking
 * them, so a missing id leaves a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ixrorel.rabbithole.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of activity_internal_web_view: the page (webView) and its close button (cvClose).
 */
public final class WebViewBinding implements ViewBinding {
    public final RelativeLayout root;
    public final WebView webView;
    public final MaterialCardView cvClose;

    private WebViewBinding(RelativeLayout root, WebView webView, MaterialCardView cvClose) {
        this.root = root;
        this.webView = webView;
        this.cvClose = cvClose;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_internal_web_view, parent, false);
        // Only runs when attachToParent is true, so parent may be null otherwise.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * bind sets no listeners or WebView settings; handling cvClose clicks and configuring webView
     * are left to the caller.
     */
    public static WebViewBinding bind(View view) {
        return new WebViewBinding((RelativeLayout) view,
                view.findViewById(R.id.webView),
                view.findViewById(R.id.cvClose));
    }
}
