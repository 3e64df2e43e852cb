/*
 * Builds the screen in code as a column holding a title and a WebView; start puts the url and the
 * title into the extras that onCreate reads.
 */
package com.raldador.youzi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page: the extra PageTitle as its title over the page of PageUrl; without PageUrl an empty page.
 */
public class WebComActivity extends AppCompatActivity {
    public static void start(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, WebComActivity.class).putExtra("PageUrl", url).putExtra("PageTitle", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("PageTitle"));
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        // Tapping the title closes the screen, since the screen has no other back control.
        title.setOnClickListener(v -> finish());
        page.addView(title);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        page.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(page);
        String url = getIntent().getStringExtra("PageUrl");
        // isEmpty covers both a missing extra and an empty string; either one leaves the WebView
        // blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
