/*
 * Binds the more_rupture_categories_sheet layout: a LinearLayout root with a search field, a
 * RecyclerView and an included loading layout. The included layout is exposed as its own
 * MockItemCategoriesBinding rather than as a raw view. Both inflate methods end in bind, which
 * looks up the children in order and builds the instance. A missing child throws a
 * NullPointerException naming its ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class MoreRuptureCategoriesSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MockItemCategoriesBinding loadingLayout;

  @NonNull
  public final RecyclerView rvContent;

  private MoreRuptureCategoriesSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearchBar, @NonNull LinearLayout llContainer,
      @NonNull MockItemCategoriesBinding loadingLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.llContainer = llContainer;
    this.loadingLayout = loadingLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreRuptureCategoriesSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreRuptureCategoriesSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params; attachment
    // follows only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.more_rupture_categories_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreRuptureCategoriesSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order search bar, loading layout, list, so the first of these that is
    // absent is the one named in the exception.
    missingId: {
      id = R.id.etSearchBar;
      AppCompatEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      // llContainer is the root cast to LinearLayout, so it and getRoot() are the same view and it
      // needs no lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.loadingLayout;
      // The included layout's root is located first so that its own binding can be built from it.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found; any lookups it performs apply
      // to the included layout's children, not to this sheet's.
      MockItemCategoriesBinding binding_loadingLayout = MockItemCategoriesBinding.bind(loadingLayout);

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // This constructor is reached only when every lookup above succeeded, so no field is null.
      return new MoreRuptureCategoriesSheetBinding((LinearLayout) rootView, etSearchBar,
          llContainer, binding_loadingLayout, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
