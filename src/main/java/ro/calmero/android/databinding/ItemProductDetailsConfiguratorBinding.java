/*
 * Wraps the product-details configurator card so callers get typed references to its five child
 * views without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view they already hold. bind looks each
 * child up by ID in field order and stops at the first one that is absent, throwing with that ID's
 * resource name. Otherwise it builds a holder whose final fields never change and whose getRoot
 * returns the card itself.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsConfiguratorBinding implements ViewBinding {
  /**
   * The layout's root view; bind casts the view it is given to CardView, so the layout's root
   * element must be a card or a subclass of one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatTextView btnConfigurator;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvConfiguratorBody;

  @NonNull
  public final AppCompatTextView tvConfiguratorHeadline;

  private ItemProductDetailsConfiguratorBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier3, @NonNull AppCompatTextView btnConfigurator,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvConfiguratorBody,
      @NonNull AppCompatTextView tvConfiguratorHeadline) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.btnConfigurator = btnConfigurator;
    this.ivIcon = ivIcon;
    this.tvConfiguratorBody = tvConfiguratorBody;
    this.tvConfiguratorHeadline = tvConfiguratorHeadline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsConfiguratorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the layout
    // attributes on the XML root are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsConfiguratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; the view is then added separately, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_details_configurator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsConfiguratorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; only a full set of five children reaches the return
    // inside the block.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btnConfigurator;
      AppCompatTextView btnConfigurator = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigurator == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvConfiguratorBody;
      AppCompatTextView tvConfiguratorBody = ViewBindings.findChildViewById(rootView, id);
      if (tvConfiguratorBody == null) {
        break missingId;
      }

      id = R.id.tvConfiguratorHeadline;
      AppCompatTextView tvConfiguratorHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvConfiguratorHeadline == null) {
        break missingId;
      }

      return new ItemProductDetailsConfiguratorBinding((CardView) rootView, barrier3,
          btnConfigurator, ivIcon, tvConfiguratorBody, tvConfiguratorHeadline);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
