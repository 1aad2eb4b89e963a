/*
 * Shows a vendor's info text as an HTML page in a WebView. newInstance stores the VendorInfo in
 * the fragment arguments, onCreate reads it back, and onCreateView inflates the layout and wraps
 * the text in a page that links vendor.css. The fragment must be built through newInstance, or
 * getArguments() is null in onCreate.
 */
package ro.calmero.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.model.VendorInfo;

public class FragmentVendorDetails extends Fragment {
    public static final String EXTRA_KEY_VENDOR_INFO = "EXTRA_KEY_VENDOR_INFO";
    // base URL against which the relative vendor.css link is resolved
    private static final String VENDOR_CSS_URL = "https://cdn.example/layout/all/app/css/";

    private WebView wvVendorDetails;
    private VendorInfo mVendorInfo;

    public static FragmentVendorDetails newInstance(final VendorInfo vendorInfo) {
        Bundle args = new Bundle();
        // Fragment arguments are kept when the system recreates the fragment, so the VendorInfo is
        // restored along with it.
        args.putSerializable(EXTRA_KEY_VENDOR_INFO, vendorInfo);

        FragmentVendorDetails fragment = new FragmentVendorDetails();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance, so each later onCreateView call reuses the same
        // VendorInfo.
        mVendorInfo = (VendorInfo) getArguments().getSerializable(EXTRA_KEY_VENDOR_INFO);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendor_details, container, false);

        wvVendorDetails = view.findViewById(R.id.wv_vendor_details);
        // Must run after findViewById, since setVendorDetails writes into the WebView field.
        setVendorDetails();

        return view;
    }

    private void setVendorDetails() {
        String info = mVendorInfo.getInfo();

        String data;
        // The info text is inserted unescaped, so it is rendered as HTML markup rather than as
        // plain text.
        data = "<HTML><HEAD><LINK href=\"vendor.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
                + info + "</body></HTML>";

        wvVendorDetails.loadDataWithBaseURL(VENDOR_CSS_URL, data, "text/html", "utf-8", null);
    }
}
