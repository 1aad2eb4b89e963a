/*
 * Binds the vendor rating layout: a LinearLayoutCompat root with three text views for the vendor,
 * its label and its rating. The inflate overloads create the view tree and hand it to bind, which
 * needs all three ids present under the root; the first one missing aborts with a
 * NullPointerException carrying its resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeVendorRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvProductVendor;

  @NonNull
  public final AppCompatTextView tvProductVendorLabel;

  @NonNull
  public final AppCompatTextView tvProductVendorRating;

  private IncludeVendorRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvProductVendor,
      @NonNull AppCompatTextView tvProductVendorLabel,
      @NonNull AppCompatTextView tvProductVendorRating) {
    this.rootView = rootView;
    this.tvProductVendor = tvProductVendor;
    this.tvProductVendorLabel = tvProductVendorLabel;
    this.tvProductVendorRating = tvProductVendorRating;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVendorRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVendorRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attachToRoot is false; addView
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_vendor_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVendorRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; after a break, id still holds the id of the failed lookup, which
    // the code after the block reports.
    missingId: {
      id = R.id.tvProductVendor;
      AppCompatTextView tvProductVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVendor == null) {
        break missingId;
      }

      id = R.id.tvProductVendorLabel;
      AppCompatTextView tvProductVendorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVendorLabel == null) {
        break missingId;
      }

      id = R.id.tvProductVendorRating;
      AppCompatTextView tvProductVendorRating = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVendorRating == null) {
        break missingId;
      }

      // Cast requires the layout root to be a LinearLayoutCompat; a different root class throws
      // ClassCastException instead of the missing-view error.
      return new IncludeVendorRatingBinding((LinearLayoutCompat) rootView, tvProductVendor,
          tvProductVendorLabel, tvProductVendorRating);
    }
    // Resolves the numeric id to its name, e.g. the entry for tvProductVendorRating when only that
    // last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
