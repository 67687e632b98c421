/*
 * Sets up a WebView for in-app pages: JavaScript and DOM storage on, wide viewport, passive mixed
 * content only, http(s) links opened in place, other schemes (tel:, mailto:, app links) handed to
 * the system when an app can take them, and downloads handed to the browser.
 */
package com.pritedex.base.util.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.pritedex.base.util.UIHelper;

/**
 * initWebView installs a WebViewClient whose two shouldOverrideUrlLoading overloads both hand off
 * to handleUrl. handleUrl returns false for http and https, so the WebView loads those itself, and
 * true for every other scheme. The client and the download listener both capture the activity so
 * they can start intents.
 */
public class WebUtil {

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(FragmentActivity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // WebView calls the request-based overload from API 24 on, and the String overload on
            // older versions, so both are needed to cover every version.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(activity, view, request.getUrl());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(activity, view, Uri.parse(url));
            }
        });
        // A download is opened as an ACTION_VIEW of its URL. If no app can handle that intent, the
        // download is silently dropped.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (UIHelper.isIntentExisting(activity, intent)) {
                activity.startActivity(intent);
            }
        });
    }

    /**
     * A URI without a scheme gives null here, fails both checks and takes the intent path.
     */
    private static boolean handleUrl(FragmentActivity activity, WebView view, Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (UIHelper.isIntentExisting(activity, intent)) {
            activity.startActivity(intent);
        }
        // Returns true even when no app matched, so the WebView never tries to load a non-http(s)
        // URL.
        return true;
    }
}
