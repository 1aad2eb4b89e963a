/*
 * Gives typed access to the billing block's title, name, details, contact and message texts, its
 * icon, two selection text views and a constraint Barrier. The layout has its own
 * LinearLayoutCompat root: the inflate overloads build it detached, optionally add it to a parent,
 * and then bind that root. bind checks nine child IDs in order, casts the root to
 * LinearLayoutCompat and passes everything to the private constructor, so a binding never exists
 * with a child missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeCheckoutViewBillingBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayoutCompat so getRoot can return the concrete type and callers need no
   * cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The Barrier is looked up like the other children even though it draws nothing, so a layout
   * without it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnBackSelection;

  @NonNull
  public final AppCompatTextView btnSelection;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvContactDetails;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private IncludeCheckoutViewBillingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView btnBackSelection,
      @NonNull AppCompatTextView btnSelection, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvContactDetails, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBackSelection = btnBackSelection;
    this.btnSelection = btnSelection;
    this.ivIcon = ivIcon;
    this.tvContactDetails = tvContactDetails;
    this.tvDetails = tvDetails;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Creates a standalone root with no parent, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static IncludeCheckoutViewBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, but attachToRoot is
   * always false here and attaching is done by the explicit addView; attachToParent true with a
   * null parent therefore fails at addView with a NullPointerException.
   */
  @NonNull
  public static IncludeCheckoutViewBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, and that root is
    // what bind receives.
    View root = inflater.inflate(R.layout.include_checkout_view_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutViewBillingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnBackSelection;
      AppCompatTextView btnBackSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSelection == null) {
        break missingId;
      }

      id = R.id.btnSelection;
      AppCompatTextView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContactDetails;
      AppCompatTextView tvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's root; a root of any other type throws
      // ClassCastException here, after every child lookup has passed.
      return new IncludeCheckoutViewBillingBinding((LinearLayoutCompat) rootView, barrier,
          btnBackSelection, btnSelection, ivIcon, tvContactDetails, tvDetails, tvMessage, tvName,
          tvTitle);
    }
    // Reached only through a break, so id is the first ID in the order above that had no matching
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
