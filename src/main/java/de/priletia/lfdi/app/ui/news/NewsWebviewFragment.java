/*
 * Loads the web page whose link arrives in the fragment arguments under "baseLink" into a WebView
 * with JavaScript on and an AppWebViewClient attached; with no arguments or no link it returns no
 * view.
 */
package de.priletia.lfdi.app.ui.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import de.priletia.lfdi.app.R;

import app.web.AppWebViewClient;

public final class NewsWebviewFragment extends Fragment {
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_news, container, false);
        final Bundle args = getArguments();
        // Null when there are no arguments; a value that is not a String under this key throws
        // ClassCastException here.
        final String baseLink = args != null ? (String)args.get("baseLink") : null;
        // Without a link there is nothing to show.
        if (baseLink == null) {
            return null;
        } else {
            WebView webView = (WebView)view.findViewById(R.id.single_news_web);
            webView.setWebViewClient(new AppWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(baseLink);
            return view;
        }
    }
}
