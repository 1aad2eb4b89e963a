/*
 * Wraps a layout whose root is itself a WebView, exposing it as both the root and a named field.
 * The inflate overloads end in bind, which can also take a view that is already inflated.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class FragmentVendorDetailsBinding implements ViewBinding {
  private final WebView rootView;

  public final WebView wvVendorDetails;

  private FragmentVendorDetailsBinding(WebView rootView, WebView wvVendorDetails) {
    this.rootView = rootView;
    this.wvVendorDetails = wvVendorDetails;
  }

  @Override
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView runs only when requested, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_vendor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object, so no child lookup happens, and a root of any
    // other type throws ClassCastException here.
    WebView wvVendorDetails = (WebView) rootView;

    return new FragmentVendorDetailsBinding((WebView) rootView, wvVendorDetails);
  }
}
