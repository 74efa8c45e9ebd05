/*
 * Controls navigation inside a WebView and answers its TLS certificate errors. Every URL load is
 * intercepted; loads whose scheme is http, https or mailto are handed to another app through an
 * ACTION_VIEW intent. For a certificate error the same URL is requested with the app's OkHttp
 * client, and an SslProceedCallback proceeds or cancels the WebView's load when that call
 * finishes.
 */
package app.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import kotlin.collections.CollectionsKt;

import httpclient.HttpClients;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;


public final class AppWebViewClient extends WebViewClient {

    public static final List<String> SCHEMES = CollectionsKt.listOf("http", "https", "mailto");

    /**
     * The scheme is compared ignoring case, so HTTPS matches, and the loop stops at the first
     * match.
     */
    public final boolean openExternalScheme(WebView view, Uri uri) {
        boolean externalScheme = false;
        List<String> schemes = SCHEMES;
        boolean isCollection = schemes instanceof Collection;
        if (!isCollection || !schemes.isEmpty()) {
            Iterator<String> iterator = schemes.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String element = iterator.next();
                String scheme = uri.getScheme();
                if (scheme != null && scheme.compareToIgnoreCase(element) == 0) {
                    externalScheme = true;
                }
            } while (!externalScheme);
        }

        if (externalScheme) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // no app handles the scheme (a mailto link without a mail app): the link does nothing
            }
        }

        // Returning true keeps the WebView from loading the URL itself, for matching and
        // non-matching schemes alike.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        OkHttpClient configuredClient = HttpClients.client;
        // Uses the configured client when one is set, otherwise the lazily created default.
        OkHttpClient client = configuredClient == null ? HttpClients.defaultClientLazy.getValue() : configuredClient;

        // Proceed only if the failing URL can also be fetched through the HTTP client
        Request.Builder builder = new Request.Builder();
        String url = error.getUrl();
        if (url == null) {
            url = "";
        }

        builder.url(url);

        // The call runs asynchronously, so the handler is answered later from the callback, not
        // within this method.
        client.newCall(builder.build()).enqueue(new SslProceedCallback(handler));
    }

    /**
     * Both overloads share openExternalScheme; this one takes the Uri from the request, the string
     * variant parses it.
     */
    @TargetApi(24)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();

        return this.openExternalScheme(view, uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);

        return this.openExternalScheme(view, uri);
    }
}
