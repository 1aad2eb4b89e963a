/*
 * Binds the company_listing_item layout, whose root is a ConstraintLayout, to typed fields for two
 * image views, a radio button and two text views. inflate creates the tree and delegates to bind.
 * bind collects each child by id and stops at the first one it cannot find, reporting that id by
 * resource name; otherwise it builds a holder whose fields never change afterwards. The public
 * field parent is the root view itself, not the ViewGroup passed to inflate.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class CompanyListingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * This is the same object as rootView; it is unrelated to the inflate argument that is also
   * named parent.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatRadioButton rbSelection;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind and has each field checked for
   * null.
   */
  private CompanyListingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout parent, @NonNull AppCompatRadioButton rbSelection,
      @NonNull AppCompatTextView tvDetails, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.parent = parent;
    this.rbSelection = rbSelection;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no container to resolve its layout_ attributes against, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the manual addView below is the only place the
    // root gets attached, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.company_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // On success the method returns from inside the block, so the code after it runs only when a
    // break left id holding the failed lookup.
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of the wrong type throws ClassCastException
      // only after ivAction and ivIcon have been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rbSelection;
      AppCompatRadioButton rbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CompanyListingItemBinding((ConstraintLayout) rootView, ivAction, ivIcon, parent,
          rbSelection, tvDetails, tvTitle);
    }
    // If, say, tvDetails is absent, id still holds R.id.tvDetails here, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
