package com.yg.aiorder.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** WebView that opens the links of its pages in itself rather than in a browser. */
public class MyWebview extends WebView {

	public MyWebview(Context context) {
		this(context, null);
	}

	public MyWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWebViewClient(new WebViewClient());
	}
}
