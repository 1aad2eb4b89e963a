/*
 * WebView that loads its pages inside itself and hands file downloads to the system
 * DownloadManager through WebviewUtils. Setup clears all cookies, accepts new ones, and enables
 * JavaScript while turning off saved form data and passwords. download() starts the flow by
 * POSTing data built from the target URL to a fixed login endpoint. Any resulting download then
 * reaches the DownloadListener.
 */
package ro.calmero.android.views;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;

import ro.calmero.android.utils.WebviewUtils;

@SuppressLint("SetJavaScriptEnabled")
public class DownloadWebView extends WebView {

    private static final String TAG = DownloadWebView.class.getCanonicalName();
    private DownloadManager mDownloadManager;

    public DownloadWebView(Context context) {
        super(context);
        init();
    }

    public DownloadWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DownloadWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Cookies are cleared each time an instance is built, so every new view starts with no session
     * cookies and relies on the POST in download() to set them.
     */
    private void init() {
        mDownloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        CookieSyncManager.createInstance(getContext());
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);

        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, final String userAgent,
                                        final String contentDisposition,
                                        final String mimetype,
                                        final long contentLength) {
                // When the download service is not available, or there is no URL, the download is
                // dropped without telling the user.
                if (mDownloadManager == null || url == null)
                    return;
                WebviewUtils.download(getContext(), mDownloadManager, DownloadWebView.this,
                        url, userAgent, contentDisposition, mimetype);
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                Log.d(TAG, "url: " + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * The POST body comes from WebviewUtils.getPostData for the given URL. If encoding fails, the
     * stack trace is printed and nothing is loaded.
     */
    public void download(final String downloadUrl) {
        try {
            postUrl("https://m.shop.example/mobileApp/securelogin", WebviewUtils.getPostData(getContext(), downloadUrl, false, null).getBytes());
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
