/*
 * Wraps the inflated genius localities bottom-sheet layout, rooted at a ConstraintLayout, and
 * exposes its required child views as typed final fields. inflate produces the root from the
 * layout resource and passes it to bind. bind resolves each child by id in a fixed order. It
 * either returns a binding with every field populated or throws a NullPointerException naming the
 * first id it could not find. The included loading view is exposed through its own nested binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentBottomSheetGeniusLocalitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind takes it from the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clBottomSheetLocalities;

  @NonNull
  public final AppCompatEditText etSearchBar;

  /**
   * This is a layout helper rather than a visible view, yet bind requires it to be present just
   * like the other children.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final AppCompatImageView ibClearSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The nested binding of the included loading view, built by bind right after that view is found.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView rvGeniusLocations;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewSlideIndicator;

  private FragmentBottomSheetGeniusLocalitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheetLocalities, @NonNull AppCompatEditText etSearchBar,
      @NonNull Barrier headerBarrier, @NonNull AppCompatImageView ibClearSearch,
      @NonNull AppCompatImageView ivBack, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull RecyclerView rvGeniusLocations, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.clBottomSheetLocalities = clBottomSheetLocalities;
    this.etSearchBar = etSearchBar;
    this.headerBarrier = headerBarrier;
    this.ibClearSearch = ibClearSearch;
    this.ivBack = ivBack;
    this.loadingLayout = loadingLayout;
    this.rvGeniusLocations = rvGeniusLocations;
    this.tvTitle = tvTitle;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentBottomSheetGeniusLocalitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation. Attaching happens by addView
   * and only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentBottomSheetGeniusLocalitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_genius_localities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in the local id first, so a failed lookup leaves the labeled block
   * with the offending id still held. Example: a layout without tvTitle passes every lookup up to
   * rvGeniusLocations, then breaks with id equal to R.id.tvTitle.
   */
  @NonNull
  public static FragmentBottomSheetGeniusLocalitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id exception.
      ConstraintLayout clBottomSheetLocalities = (ConstraintLayout) rootView;

      id = R.id.etSearchBar;
      AppCompatEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.ibClearSearch;
      AppCompatImageView ibClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so the nested bind always receives a
      // real view.
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.rvGeniusLocations;
      RecyclerView rvGeniusLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvGeniusLocations == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root is cast again for the rootView parameter, which
      // is the same object as clBottomSheetLocalities.
      return new FragmentBottomSheetGeniusLocalitiesBinding((ConstraintLayout) rootView,
          clBottomSheetLocalities, etSearchBar, headerBarrier, ibClearSearch, ivBack,
          binding_loadingLayout, rvGeniusLocations, tvTitle, viewSlideIndicator);
    }
    // The message carries the full resource name of the id that failed, taken from the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
