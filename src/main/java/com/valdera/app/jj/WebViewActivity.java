/*
 * Fills the screen with a new WebView and loads the started intent's data string, which
 * WebviewFallback sets to the Uri it was asked to open.
 */
package com.valdera.app.jj;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/** Shows the Uri it is started with in a WebView. */
public class WebViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getDataString());
    }
}
