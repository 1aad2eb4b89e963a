/*
 * Binds the delivery-estimate listing layout, whose root is a FrameLayout, to typed fields for a
 * search field, a list, an empty-state group and a loading overlay. Both inflate overloads create
 * the view tree and pass it to bind. bind resolves each required child in order, binds the
 * included loading layout and constructs the instance; a missing child ends in a
 * NullPointerException naming its id. The root appears twice, once as the private rootView
 * returned by getRoot and once as the public parent field, and both refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentDeliveryEstimateTabListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etDeliverySearch;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvEmptyState;

  private FragmentDeliveryEstimateTabListingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etDeliverySearch, @NonNull AppCompatImageView ivEmptyState,
      @NonNull LinearLayout llEmptyState, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull FrameLayout parent, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvEmptyState) {
    this.rootView = rootView;
    this.etDeliverySearch = etDeliverySearch;
    this.ivEmptyState = ivEmptyState;
    this.llEmptyState = llEmptyState;
    this.loadingLayout = loadingLayout;
    this.parent = parent;
    this.rvContent = rvContent;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryEstimateTabListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryEstimateTabListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the explicit addView below does the attaching; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delivery_estimate_tab_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryEstimateTabListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etDeliverySearch;
      // findChildViewById looks only beneath rootView and casts the match to AppCompatEditText, so
      // a different view class under this id throws a ClassCastException here.
      AppCompatEditText etDeliverySearch = ViewBindings.findChildViewById(rootView, id);
      if (etDeliverySearch == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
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
      // The view found under R.id.loadingLayout is wrapped by IncludeProgressLoadingBinding.bind,
      // and that nested binding is what the field stores.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      // The root is taken directly because findChildViewById searches only beneath rootView and
      // could never return it; this cast runs before rvContent and tvEmptyState are checked, so a
      // root of another class fails with a ClassCastException first.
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

      // The same root object is passed twice, as rootView and as parent.
      return new FragmentDeliveryEstimateTabListingBinding((FrameLayout) rootView, etDeliverySearch,
          ivEmptyState, llEmptyState, binding_loadingLayout, parent, rvContent, tvEmptyState);
    }
    // If every view through rvContent exists but tvEmptyState does not, id equals
    // R.id.tvEmptyState when the block exits, and getResourceName turns it into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
