/*
 * Shows one of three HTML pages in this fragment's WebView, chosen by the "textType" argument. The
 * "license" page is read at once from a raw resource. The "impressum" and "dataprotection" pages
 * come as a Flow<String> from MoreViewModel, and the page reloads on each emission. Every path
 * loads its HTML with the "baseLink" argument as both base URL and history URL.
 */
package de.priletia.lfdi.app.ui.more.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.mastodon.flows.HiltMoreWebviewFragmentBase
import app.web.AppWebViewClient
import de.priletia.lfdi.app.R
import de.priletia.lfdi.app.ui.more.viewmodel.MoreViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.InputStreamReader

class MoreWebviewFragment : HiltMoreWebviewFragmentBase() {
    /**
     * Set in onCreateView before any use; reading it earlier throws.
     */
    lateinit var moreViewModel: MoreViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_more_webview, container, false)
        moreViewModel = ViewModelProvider(this).get(MoreViewModel::class.java)

        // Returns null, so the fragment gets no view, when either argument is absent; a non-String
        // value throws a ClassCastException instead.
        val baseLink = arguments?.get("baseLink") as String? ?: return null

        val htmlFileType = arguments?.get("textType") as String? ?: return null

        root.findViewById<WebView>(R.id.more_webview).apply {
            this.webViewClient = AppWebViewClient()
            this.settings.javaScriptEnabled = true

            // Any other textType leaves the WebView blank, while the inflated root is still
            // returned.
            when (htmlFileType) {
                "license" -> {
                    // read out the license descriptions
                    val resourceId = this@MoreWebviewFragment.context?.resources?.getIdentifier(
                            "drittanbieter", "raw",
                            this@MoreWebviewFragment.context?.packageName)

                    // get the html code to display
                    val html: String = if (resourceId != null) {
                        val stream =
                                this@MoreWebviewFragment.context?.resources?.openRawResource(resourceId)
                        // use closes the reader, and with it the stream, after the whole resource
                        // is read as one string.
                        InputStreamReader(stream).use { it.readText() }
                    } else ""

                    // Relative links and assets in the HTML resolve against baseLink, which also
                    // becomes the history URL.
                    loadDataWithBaseURL(baseLink, html, "text/html; charset=utf-8",
                            "UTF-8", baseLink)
                }
                "impressum", "dataprotection" -> {
                    // waits for the html code to display
                    viewLifecycleOwner.lifecycleScope.launch {
                        // house decides between impressum and dataprotection site
                        val house: Flow<String> =
                                if (htmlFileType == "impressum") moreViewModel.getLegalSite()
                                else moreViewModel.getDataProtectionSite()

                        // Collection runs in the view lifecycle scope, so it stops when the
                        // fragment's view is destroyed; each new string replaces the page.
                        house.collectLatest { htmlString ->
                            loadDataWithBaseURL(baseLink, htmlString,
                                    "text/html; charset=utf-8", "UTF-8", baseLink)
                        }
                    }
                }
            }
        }
        return root
    }
}
