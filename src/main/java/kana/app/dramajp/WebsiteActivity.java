/*
 * Shows the page named by the "website" extra in a WebView titled with "nameTC"; the plain
 * WebViewClient keeps followed links inside this view.
 */
package kana.app.dramajp;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebsiteActivity extends ActionBarActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("nameTC"));

		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("website"));
		setContentView(webView);
	}
}
