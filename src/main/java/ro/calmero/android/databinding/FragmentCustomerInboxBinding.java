/*
 * Binds the fragment_customer_inbox layout: an app bar with toolbar, the inbox RecyclerView, an
 * empty-state group with image and text, and a progress-loading include. inflate builds the tree,
 * and bind resolves seven ids in the order the fields are declared. It wraps the include in
 * IncludeProgressLoadingBinding before moving on. An instance exists only if all seven views were
 * found; otherwise a NullPointerException names the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentCustomerInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView ivEmptyState;

  /**
   * bind searches for ivEmptyState and tvEmptyState from rootView on their own, not through this
   * container, so each field is resolved independently.
   */
  @NonNull
  public final LinearLayout llEmptyState;

  /**
   * Holds the nested binding made from the include's root view, not a plain View.
   */
  @NonNull
  public final IncludeProgressLoadingBinding llLoading;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmptyState;

  private FragmentCustomerInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivEmptyState,
      @NonNull LinearLayout llEmptyState, @NonNull IncludeProgressLoadingBinding llLoading,
      @NonNull RecyclerView rvInbox, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvEmptyState) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivEmptyState = ivEmptyState;
    this.llEmptyState = llEmptyState;
    this.llLoading = llLoading;
    this.rvInbox = rvInbox;
    this.toolbar = toolbar;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      // findChildViewById is generic, so the cast to AppCompatImageView happens at this
      // assignment. A view with this id but another class throws ClassCastException instead of
      // taking the break.
      AppCompatImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      // The include must be found before IncludeProgressLoadingBinding.bind runs. rvInbox, toolbar
      // and tvEmptyState are searched only after that nested bind returns.
      id = R.id.llLoading;
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_llLoading = IncludeProgressLoadingBinding.bind(llLoading);

      id = R.id.rvInbox;
      RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      AppCompatTextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      return new FragmentCustomerInboxBinding((ConstraintLayout) rootView, appBarLayout,
          ivEmptyState, llEmptyState, binding_llLoading, rvInbox, toolbar, tvEmptyState);
    }
    // Reached only through a break, so id always holds the last id assigned, the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
