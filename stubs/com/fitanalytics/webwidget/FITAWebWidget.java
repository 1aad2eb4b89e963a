// Stand-in for com.fitanalytics.webwidget.FITAWebWidget of the FitAnalytics web widget SDK (not
// served here). The size advisor service is not to be had here: load() reports a load error to the
// handler on the main thread, and no size is ever recommended.
package com.fitanalytics.webwidget;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class FITAWebWidget {

    private final FITAWebWidgetHandler handler;

    public FITAWebWidget(WebView webView, FITAWebWidgetHandler handler) {
        this.handler = handler;
    }

    /** @return false: nothing is loading */
    public boolean load() {
        new Handler(Looper.getMainLooper()).post(() ->
                handler.onWebWidgetLoadError(this, "The size advisor is not available."));
        return false;
    }

    public void create(String productSerial, WidgetOptions options) {
    }

    public void open(String productSerial) {
    }

    public void open(String productSerial, WidgetOptions options) {
    }

    public void recommend(String productSerial, WidgetOptions options) {
    }

    public void close() {
    }
}
