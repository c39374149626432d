/*
 * Shows a URL in a WebView with a progress bar and keeps every link inside that WebView. After
 * each page finishes it checks the URL against the payments host from BuildConfig. A
 * "transactions" path with a status query makes it finish the host activity with RESULT_OK and the
 * status under MADA_PAYMENT_STATUS. A "tamara" path whose last segment is not "form" does the
 * same, with that segment under TAMARA_PAYMENT_STATUS.
 */
package sa.fenrano.screens.internal_browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import sa.fenrano.BuildConfig
import sa.fenrano.R
import sa.fenrano.screens.internal_browser.InternalBrowserActivity.Companion.URL_KEY

class InternalBrowserFragment : Fragment() {

    companion object {

        const val MADA_PAYMENT_STATUS = "mada_payment_status"

        const val TAMARA_PAYMENT_STATUS = "tamara_payment_status"

        fun newInstance(url: String) = InternalBrowserFragment().apply {
            arguments = Bundle().apply {
                putString(URL_KEY, url)
            }
        }
    }

    /**
     * Throws if the arguments lack the URL, so instances must come from newInstance.
     */
    private val url: String by lazy { requireNotNull(arguments?.getString(URL_KEY)) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_internal_browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WebView>(R.id.web_view).webViewClient = MyBrowser()
        requireView().findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden and the progress value is left alone; below 100 a bar
                // hidden by an earlier finished page is shown again before the value is set.
                when {
                    newProgress == 100 -> {
                        hideWebProgress()
                        return
                    }
                    newProgress < 100 && getProgressBarVisibility() == View.GONE -> {
                        showWebProgress()
                    }
                }
                setWebProgress(newProgress)
            }
        }
        // These settings are applied before loadUrl so that the first page already loads with
        // JavaScript and DOM storage enabled.
        requireView().findViewById<WebView>(R.id.web_view).settings.loadsImagesAutomatically = true
        requireView().findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.web_view).scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        requireView().findViewById<WebView>(R.id.web_view).settings.userAgentString ="Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"
        requireView().findViewById<WebView>(R.id.web_view).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView along with the fragment and resumes it in onResume.
        requireView().findViewById<WebView>(R.id.web_view).onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.web_view).onResume()
    }

    fun hideWebProgress() {
        requireView().findViewById<ProgressBar>(R.id.webProgress)?.visibility = View.GONE
    }

    fun showWebProgress() {
        requireView().findViewById<ProgressBar>(R.id.webProgress)?.visibility = View.VISIBLE
    }

    fun getProgressBarVisibility(): Int {
        // A missing bar reads as GONE; showWebProgress then does nothing, because of its null-safe
        // call.
        return requireView().findViewById<ProgressBar>(R.id.webProgress)?.visibility ?: View.GONE
    }

    fun setWebProgress(newProgress: Int) {
        requireView().findViewById<ProgressBar>(R.id.webProgress)?.progress = newProgress
    }
    private inner class MyBrowser: WebViewClient() {
        /**
         * The String overload is used by older platform versions and the WebResourceRequest
         * overload by newer ones; both load the URL here and return true, so navigation never
         * leaves this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs on every finished page, so a redirect to the payment result URL is caught as
            // soon as it loads.
            url?.let { maybeParsePaymentUrl(it) }
        }

        // Returns the payment status to the caller once the gateway redirects back to the API
        private fun maybeParsePaymentUrl(url: String) {
            val uri = Uri.parse(url)
            // Authority includes any port and is compared case-insensitively; an empty domain
            // never matches, even if the configured host has no authority.
            val domain = uri.authority ?: ""
            val path = uri.path
            val status = uri.getQueryParameter("status")
            val apiAuthority = Uri.parse(BuildConfig.PAYMENTS_HOST).authority ?: ""
            val isApiDomain = domain.isNotEmpty() && domain.equals(apiAuthority, ignoreCase = true)
            // The path test is a substring match, so a finished URL on the payments host with path
            // "/api/transactions/12" and query "status=paid" returns "paid".
            if(isApiDomain && path != null && path.contains("transactions") && status != null) {
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(MADA_PAYMENT_STATUS, status))
                requireActivity().finish()
            }
            // On the payments host, a path ending "/tamara/approved" returns "approved", while
            // "/tamara/form" is skipped as not yet finished.
            if(isApiDomain && path != null && path.contains("tamara") && uri.lastPathSegment != null && uri.lastPathSegment != "form") {
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(TAMARA_PAYMENT_STATUS, uri.lastPathSegment))
                requireActivity().finish()
            }
        }
    }
}
