/*
 * Holds typed references to the views of the fragment_checkout_delivery_tab_listing layout: a
 * search field, a list, two separate empty-state groups and an included loading indicator. inflate
 * builds the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order, wraps the included loading layout in its own binding, and calls the private
 * constructor. Construction either yields an object whose final fields are all non-null or throws,
 * naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentCheckoutDeliveryTabListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUserEmptyView;

  @NonNull
  public final AppCompatEditText etDeliverySearch;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final AppCompatImageView ivUserEmptyState;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  /**
   * The same object as rootView, exposed publicly under its own name; getRoot returns it too.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvEmptyState;

  @NonNull
  public final AppCompatTextView tvUserEmptyState;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private FragmentCheckoutDeliveryTabListingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUserEmptyView, @NonNull AppCompatEditText etDeliverySearch,
      @NonNull AppCompatImageView ivEmptyState, @NonNull AppCompatImageView ivUserEmptyState,
      @NonNull LinearLayout llEmptyState, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull FrameLayout parent, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvEmptyState, @NonNull AppCompatTextView tvUserEmptyState) {
    this.rootView = rootView;
    this.clUserEmptyView = clUserEmptyView;
    this.etDeliverySearch = etDeliverySearch;
    this.ivEmptyState = ivEmptyState;
    this.ivUserEmptyState = ivUserEmptyState;
    this.llEmptyState = llEmptyState;
    this.loadingLayout = loadingLayout;
    this.parent = parent;
    this.rvContent = rvContent;
    this.tvEmptyState = tvEmptyState;
    this.tvUserEmptyState = tvUserEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutDeliveryTabListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentCheckoutDeliveryTabListingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's root and not parent.
    // When parent is present, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_checkout_delivery_tab_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutDeliveryTabListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out leaves id at the failed lookup. For example, a layout without rvContent reaches
    // the throw with id equal to R.id.rvContent, after the six earlier checks have passed.
    missingId: {
      id = R.id.clUserEmptyView;
      ConstraintLayout clUserEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clUserEmptyView == null) {
        break missingId;
      }

      id = R.id.etDeliverySearch;
      AppCompatEditText etDeliverySearch = ViewBindings.findChildViewById(rootView, id);
      if (etDeliverySearch == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.ivUserEmptyState;
      AppCompatImageView ivUserEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivUserEmptyState == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The field keeps this wrapper; the included layout's children are reached through it.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      // The root is taken by cast rather than by lookup, because findChildViewById searches only
      // the descendants of rootView, so it needs no null check. If the root is not a FrameLayout,
      // this cast throws ClassCastException before the remaining ids are checked.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      AppCompatTextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvUserEmptyState;
      AppCompatTextView tvUserEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmptyState == null) {
        break missingId;
      }

      // The root is cast a second time here, so the rootView and parent arguments are the same
      // object.
      return new FragmentCheckoutDeliveryTabListingBinding((FrameLayout) rootView, clUserEmptyView,
          etDeliverySearch, ivEmptyState, ivUserEmptyState, llEmptyState, binding_loadingLayout,
          parent, rvContent, tvEmptyState, tvUserEmptyState);
    }
    // getResourceName converts the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
