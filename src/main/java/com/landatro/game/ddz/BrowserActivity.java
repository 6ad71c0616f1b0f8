/*
 * Displays one WebView that loads the URL from the launching intent's "url" extra; the plain
 * WebViewClient keeps followed links inside the view.
 */
package com.landatro.game.ddz;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser);
		WebView webView = findViewById(R.id.webView);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
