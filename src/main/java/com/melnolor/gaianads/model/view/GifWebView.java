/*
 * WebView that loads the given path as soon as it is constructed.
 */
package com.melnolor.gaianads.model.view;

import android.content.Context;
import android.webkit.WebView;

public class GifWebView extends WebView{

	public GifWebView(Context context, String path) {
	    super(context);
	    loadUrl(path);
	}
}
