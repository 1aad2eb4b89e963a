/*
 * Binds the view_common_search_bar layout by loading it into a caller-supplied parent, which then
 * serves as the binding's root. It exposes a camera icon, a search icon and a text view. Unlike
 * the layouts with a standalone root, the only inflate overload here requires a parent, and bind
 * searches that parent for the three children.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewCommonSearchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOpenCamera;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final AppCompatTextView tvCategoriesSearch;

  private ViewCommonSearchBarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOpenCamera, @NonNull AppCompatImageView ivSearchIcon,
      @NonNull AppCompatTextView tvCategoriesSearch) {
    this.rootView = rootView;
    this.ivOpenCamera = ivOpenCamera;
    this.ivSearchIcon = ivSearchIcon;
    this.tvCategoriesSearch = tvCategoriesSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required here, so a null is rejected immediately rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views into parent, so there is no detached
    // root to return.
    inflater.inflate(R.layout.view_common_search_bar, parent);
    // Binding the parent means lookups search everything under it, not just the views added by
    // this inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewCommonSearchBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivOpenCamera;
      AppCompatImageView ivOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCamera == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      AppCompatImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tvCategoriesSearch;
      AppCompatTextView tvCategoriesSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesSearch == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type can act as the root.
      return new ViewCommonSearchBarBinding(rootView, ivOpenCamera, ivSearchIcon, tvCategoriesSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
