/*
 * Binds the home toolbar layout, whose root is a Toolbar holding logo, search, favorite and cart
 * images, two badge texts and a title text. Creation flows from either inflate overload into bind,
 * which finds the seven children by id in a fixed order and gives up at the first miss with a
 * NullPointerException naming it. The toolbar field is the root itself, so toolbar and getRoot()
 * refer to one object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvCartBadge;

  @NonNull
  public final FontTextView tvFavoriteBadge;

  @NonNull
  public final FontTextView tvTitle;

  private IncludeToolbarHomeBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivSearch, @NonNull Toolbar toolbar,
      @NonNull FontTextView tvCartBadge, @NonNull FontTextView tvFavoriteBadge,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.ivFavorite = ivFavorite;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.tvCartBadge = tvCartBadge;
    this.tvFavoriteBadge = tvFavoriteBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the toolbar unattached and without parent layout params; a caller that wants it in a
    // hierarchy adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the Toolbar root, with parent only lending
    // layout params; attaching is left to addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.include_toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view not found;
    // with ivLogo absent, for instance, ivSearch and the three texts are never searched and the
    // error names ivLogo.
    missingId: {
      id = R.id.ivCart;
      AppCompatImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup for toolbar: the root is reused, so this cast requires the layout root to be an
      // androidx Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvCartBadge;
      FontTextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tvFavoriteBadge;
      FontTextView tvFavoriteBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Root is passed twice, as rootView and as toolbar.
      return new IncludeToolbarHomeBinding((Toolbar) rootView, ivCart, ivFavorite, ivLogo, ivSearch,
          toolbar, tvCartBadge, tvFavoriteBadge, tvTitle);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
