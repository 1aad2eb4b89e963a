/*
 * Builds form-encoded parameter strings for pages loaded in a web view or custom tab, and hands
 * web view downloads to the system DownloadManager. The post-data builders combine a next value,
 * the stored API tokens, device query parameters, the app's version name and optional cart values.
 * Tokens come from Dao and the version comes from the package manager. download fills in name,
 * mime type and headers, then enqueues the file into the public Downloads folder.
 */
package ro.calmero.android.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ro.calmero.android.R;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.DeviceInformation;

public class WebviewUtils {

    public static final String PDF_FORMAT = "pdf";

    /**
     * When isIDTokenAndRefreshTokenRequested is true the tokens field is left out; for example,
     * next "/a b" gives "next=%2Fa+b&apiVersion=" followed by the version name.
     */
    public static String getPostData(Context context, String next, boolean isIDTokenAndRefreshTokenRequested,
                                     String cartValuesURI) throws UnsupportedEncodingException {

        String postData;
        if (isIDTokenAndRefreshTokenRequested) {
            postData = "next=" + URLEncoder.encode(next, "utf-8") + "&apiVersion=" + getVersion(context);
        } else {
            postData = "next=" + URLEncoder.encode(next, "utf-8") + "&tokens=" + URLEncoder.encode(getApiTokens(context), "utf-8") + "&apiVersion=" + getVersion(context);
        }

        if (!TextUtils.isEmpty(cartValuesURI)) {
            // cartValuesURI is appended as given, so it must already be form-encoded.
            postData = postData.concat("&" + cartValuesURI);
        }

        return postData;
    }

    public static String getOnlinePostData(Context context, String encryptedPaymentData, String cartValuesURI) throws UnsupportedEncodingException {

        // Unlike next, the device query parameters are inserted as given by DeviceInformation.
        String postData = "online_payment_details=" + URLEncoder.encode(encryptedPaymentData, "utf-8") + "&tokens=" + URLEncoder.encode(getApiTokens(context), "utf-8") +
                "&" + DeviceInformation.instance().getDeviceQueryParams() + "&apiVersion=" + getVersion(context);
        if (!TextUtils.isEmpty(cartValuesURI)) {
            postData = postData.concat("&" + cartValuesURI);
        }
        return postData;
    }

    public static String getCustomTabsQueryParamsData(Context context, String encryptedPaymentData, String cartValuesURI) throws UnsupportedEncodingException {

        // Here encryptedPaymentData is inserted as given, tokens are left out and apiVersion is
        // always "0.0".
        String postData = "online_payment_details=" + encryptedPaymentData + "&" + DeviceInformation.instance().getDeviceQueryParams() + "&apiVersion=" + "0.0";

        if (!TextUtils.isEmpty(cartValuesURI)) {
            postData = postData.concat("&" + cartValuesURI);
        }
        return postData;
    }

    private static String getApiTokens(Context context) {
        String tokens =  Dao.get(context).readToken();
        // Maps a missing token to an empty string, since URLEncoder.encode throws on null.
        return tokens == null ? "" : tokens;
    }

    private static String getVersion(Context context) {
        String version;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "1.0" when the package lookup fails.
            version = "1.0";
            e.printStackTrace();
        }
        return version;
    }

    public static void download(Context context, DownloadManager downloadManager, WebView webView, final String url, String userAgent, final String contentDisposition, String mimetype) {
        // The name comes from the URL, the Content-Disposition header and the mime type, and is
        // used for both the toast and the saved file.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        Toast.makeText(context, context.getString(R.string.label_downloading) + " " + (TextUtils.isEmpty(fileName) ? "" : fileName), Toast.LENGTH_SHORT).show();
        Uri source = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(source);

        // URLs ending in "pdf" are saved as application/pdf whatever mime type the server sent.
        request.setMimeType(url.endsWith("pdf") ? "application/pdf" : mimetype);
        request.addRequestHeader("User-Agent", userAgent);
        // Sends a Referer only when the page's current URL matches the web URL pattern.
        if (webView.getUrl() != null && Patterns.WEB_URL.matcher(webView.getUrl()).matches()) {
            request.addRequestHeader("Referer", webView.getUrl());
        }

        try {
            // Forwards the web view's cookies for this URL so the download runs in the same
            // session; any failure is printed and the download goes ahead without cookies.
            request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.setVisibleInDownloadsUi(true);
        // Allows Wi-Fi or mobile data, shows a progress notification and saves under the public
        // Downloads folder with the guessed name.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // Start download
        downloadManager.enqueue(request);
    }
}
