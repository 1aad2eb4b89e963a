/*
 * Wraps the options layout for a favourites list, which holds a close icon, a title and five text
 * actions under a LinearLayout root. Either inflate variant loads the layout and passes its root
 * to bind. bind looks up the seven child views by ID and hands them to the private constructor, so
 * a caller only gets an instance once every view has been found. If any view is missing, bind
 * throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentFavoriteListOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView tvCreateNewList;

  @NonNull
  public final AppCompatTextView tvDeleteList;

  @NonNull
  public final AppCompatTextView tvEditList;

  @NonNull
  public final AppCompatTextView tvSelectProducts;

  @NonNull
  public final AppCompatTextView tvShareFavList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentFavoriteListOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView tvCreateNewList,
      @NonNull AppCompatTextView tvDeleteList, @NonNull AppCompatTextView tvEditList,
      @NonNull AppCompatTextView tvSelectProducts, @NonNull AppCompatTextView tvShareFavList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvCreateNewList = tvCreateNewList;
    this.tvDeleteList = tvDeleteList;
    this.tvEditList = tvEditList;
    this.tvSelectProducts = tvSelectProducts;
    this.tvShareFavList = tvShareFavList;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received; every field was found under it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentFavoriteListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, even when attaching; a non-null parent
   * still lets the inflater build layout params for the root.
   */
  @NonNull
  public static FragmentFavoriteListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_list_options, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own root rather than the
    // parent. With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteListOptionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first view not found. For
    // example, if tvDeleteList is absent, icClose and tvCreateNewList are found and id ends as
    // R.id.tvDeleteList.
    missingId: {
      id = R.id.icClose;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tvCreateNewList;
      AppCompatTextView tvCreateNewList = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewList == null) {
        break missingId;
      }

      id = R.id.tvDeleteList;
      AppCompatTextView tvDeleteList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteList == null) {
        break missingId;
      }

      id = R.id.tvEditList;
      AppCompatTextView tvEditList = ViewBindings.findChildViewById(rootView, id);
      if (tvEditList == null) {
        break missingId;
      }

      id = R.id.tvSelectProducts;
      AppCompatTextView tvSelectProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProducts == null) {
        break missingId;
      }

      id = R.id.tvShareFavList;
      AppCompatTextView tvShareFavList = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFavList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentFavoriteListOptionsBinding((LinearLayout) rootView, icClose,
          tvCreateNewList, tvDeleteList, tvEditList, tvSelectProducts, tvShareFavList, tvTitle);
    }
    // getResourceName turns the int ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, for example
    // "ro.calmero.android:id/tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
