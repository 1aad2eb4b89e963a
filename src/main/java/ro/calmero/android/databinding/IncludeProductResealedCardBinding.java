/*
 * Binds include_product_resealed_card, whose root must be a LinearLayout holding a button, a title
 * text, a ViewResealedVoucher and a ViewStub. inflate produces the tree and hands it to bind. bind
 * verifies all four children by id before building the immutable holder, and any missing child
 * stops binding with a NullPointerException naming that id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewResealedVoucher;
import ro.calmero.android.views.FontButton;

public final class IncludeProductResealedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnViewAllResealed;

  @NonNull
  public final AppCompatTextView tvBundleDisplayTitle;

  @NonNull
  public final ViewResealedVoucher viewResealedVoucher;

  /**
   * Refers to the stub object found when bind ran. The field keeps pointing to that object
   * whatever later happens to the stub in the hierarchy.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Reached only from bind, after every child lookup has returned non-null.
   */
  private IncludeProductResealedCardBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton btnViewAllResealed, @NonNull AppCompatTextView tvBundleDisplayTitle,
      @NonNull ViewResealedVoucher viewResealedVoucher, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.btnViewAllResealed = btnViewAllResealed;
    this.tvBundleDisplayTitle = tvBundleDisplayTitle;
    this.viewResealedVoucher = viewResealedVoucher;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductResealedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-derived layout parameters and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductResealedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root. The parent, when given, only supplies
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.include_product_resealed_card, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductResealedCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each lookup first records its id, so the error after the block names the first missing child
    // in field order.
    missingId: {
      id = R.id.btnViewAllResealed;
      FontButton btnViewAllResealed = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllResealed == null) {
        break missingId;
      }

      id = R.id.tvBundleDisplayTitle;
      AppCompatTextView tvBundleDisplayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleDisplayTitle == null) {
        break missingId;
      }

      id = R.id.viewResealedVoucher;
      ViewResealedVoucher viewResealedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewResealedVoucher == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new IncludeProductResealedCardBinding((LinearLayout) rootView, btnViewAllResealed,
          tvBundleDisplayTitle, viewResealedVoucher, viewStub);
    }
    // Example: with the button and title present but viewResealedVoucher absent, id holds
    // R.id.viewResealedVoucher, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
