/*
 * Binds the accessories recommendation card: the root CardView, kept as cvParent too, plus a close
 * icon, an info icon, a ViewRecommendationsList and a title text. bind resolves the four child ids
 * in the order ivClose, ivDSAInfo, listItems, tvTitle, stopping at the first missing one and
 * throwing NullPointerException with its resource name. The labeled block lets each check jump
 * straight to that shared error path instead of repeating the throw.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.list.ViewRecommendationsList;

public final class ItemRecommendationsAccessoriesListNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind casts the root into it, so cvParent, rootView and getRoot() are the same
   * card.
   */
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDSAInfo;

  @NonNull
  public final ViewRecommendationsList listItems;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemRecommendationsAccessoriesListNewBinding(@NonNull CardView rootView,
      @NonNull CardView cvParent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDSAInfo, @NonNull ViewRecommendationsList listItems,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.ivClose = ivClose;
    this.ivDSAInfo = ivDSAInfo;
    this.listItems = listItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsAccessoriesListNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached by the
    // inflater, so root is the card that bind expects.
    View root = inflater.inflate(R.layout.item_recommendations_accessories_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root of another type fails with ClassCastException before
      // any child is searched.
      CardView cvParent = (CardView) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If ivClose was found but ivDSAInfo is absent, id now holds R.id.ivDSAInfo and the error
      // names it; later views are not searched.
      id = R.id.ivDSAInfo;
      AppCompatImageView ivDSAInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDSAInfo == null) {
        break missingId;
      }

      id = R.id.listItems;
      // listItems is looked up as ViewRecommendationsList. The generic lookup casts to that
      // type, so a view of another type under this id fails at runtime.
      ViewRecommendationsList listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecommendationsAccessoriesListNewBinding((CardView) rootView, cvParent, ivClose,
          ivDSAInfo, listItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
