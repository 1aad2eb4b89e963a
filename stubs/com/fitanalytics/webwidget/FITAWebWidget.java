// Stand-in for com.fitanalytics.webwidget.FITAWebWidget of the FitAnalytics web widget SDK (not
// served here). The real widget is the size advisor's web page in the given WebView, which can't be
// had here: the advisor is the shop server's stand-in (its fit-finder calls under the shop.server
// setting) and the widget's page is a plain form of views laid over the WebView. create() loads the
// product's info from the advisor (product load or product load error); open() shows the form, which
// asks the customer's height and weight and shows the size that the advisor computes from them; its
// close button closes the widget with that size, as the real one reports it. recommend() asks the
// advisor with the answers given so far.
package com.fitanalytics.webwidget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class FITAWebWidget {

    private static final Executor CALLS = Executors.newSingleThreadExecutor();

    private final WebView webView;
    private final FITAWebWidgetHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The product whose form shows, and the customer's answers and the advised size in it. */
    private String openSerial;
    private LinearLayout form;
    private String height = "";
    private String weight = "";
    private String size;
    private JSONObject details;

    public FITAWebWidget(WebView webView, FITAWebWidgetHandler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    /** @return true: the widget's container is ready at once */
    public boolean load() {
        main.post(() -> handler.onWebWidgetReady(this));
        return true;
    }

    public void create(String productSerial, WidgetOptions options) {
        main.post(() -> handler.onWebWidgetInit(this));
        if (productSerial == null) return;
        call("products/" + encode(productSerial) + "/fit-finder", json -> {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                details = data;
                handler.onWebWidgetProductLoad(this, productSerial, data);
            } else {
                handler.onWebWidgetProductLoadError(this, productSerial, json);
            }
        });
    }

    public void open(String productSerial) {
        open(productSerial, null);
    }

    /** Shows the form of the product; the form that already shows for it is not opened again. */
    public void open(String productSerial, WidgetOptions options) {
        if (productSerial == null || productSerial.equals(openSerial)) return;
        openSerial = productSerial;
        showForm();
        main.post(() -> handler.onWebWidgetOpen(this, productSerial));
    }

    public void recommend(String productSerial, WidgetOptions options) {
        if (productSerial == null) return;
        advise(productSerial, advice -> handler.onWebWidgetRecommend(this, productSerial, size, details));
    }

    public void close() {
        if (form != null && form.getParent() != null) ((ViewGroup) form.getParent()).removeView(form);
        form = null;
        openSerial = null;
    }

    private void showForm() {
        ViewGroup host = (ViewGroup) webView.getParent();
        if (host == null) return;
        LinearLayout form = new LinearLayout(webView.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * webView.getResources().getDisplayMetrics().density);
        form.setPadding(padding, padding, padding, padding);
        TextView title = text("Find your size");
        title.setTextSize(20);
        EditText heightField = field("Your height (cm)", height);
        EditText weightField = field("Your weight (kg)", weight);
        TextView advice = text("");
        Button ask = button("Find my size");
        ask.setOnClickListener(v -> {
            height = heightField.getText().toString().trim();
            weight = weightField.getText().toString().trim();
            advise(openSerial, advice::setText);
        });
        Button close = button("Close");
        close.setOnClickListener(v -> handler.onWebWidgetClose(this, openSerial, size, details));
        form.addView(title);
        form.addView(heightField);
        form.addView(weightField);
        form.addView(ask);
        form.addView(advice);
        form.addView(close);
        host.addView(form, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.form = form;
    }

    /** Asks the advisor for the size of the product with the customer's answers; the advice, or what is wrong, goes to the callback. */
    private void advise(String productSerial, Callback<String> callback) {
        call("fit-finder/" + encode(productSerial) + "/recommendation?height=" + encode(height) + "&weight=" + encode(weight), json -> {
            JSONObject error = json.has("errors") ? json.getJSONArray("errors").optJSONObject(0) : null;
            size = json.isNull("size") ? null : json.optString("size");
            if (error != null) callback.call(error.optString("title"));
            else callback.call(size != null ? "Your size: " + size : "None of the sizes fits those answers");
        });
    }

    /** A call to the advisor, answered on the main thread; a call that fails is the widget's load error. */
    private void call(String path, Callback<JSONObject> callback) {
        CALLS.execute(() -> {
            try {
                URL url = new URL(System.getProperty("shop.server", "http://localhost:8080/") + path);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                JSONObject json;
                try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                     Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    StringWriter body = new StringWriter();
                    char[] buffer = new char[4096];
                    for (int n; (n = reader.read(buffer)) > 0; ) body.write(buffer, 0, n);
                    json = new JSONObject(body.toString());
                } finally {
                    connection.disconnect();
                }
                main.post(() -> {
                    try {
                        callback.call(json);
                    } catch (Exception e) {
                        handler.onWebWidgetLoadError(this, String.valueOf(e.getMessage()));
                    }
                });
            } catch (Exception e) {
                main.post(() -> handler.onWebWidgetLoadError(this, String.valueOf(e.getMessage())));
            }
        });
    }

    private TextView text(String text) {
        TextView view = new TextView(webView.getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        return view;
    }

    private EditText field(String hint, String value) {
        EditText view = new EditText(webView.getContext());
        view.setHint(hint);
        view.setText(value);
        view.setInputType(InputType.TYPE_CLASS_NUMBER);
        return view;
    }

    private Button button(String text) {
        Button view = new Button(webView.getContext());
        view.setText(text);
        return view;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    private interface Callback<T> {
        void call(T value) throws Exception;
    }
}
