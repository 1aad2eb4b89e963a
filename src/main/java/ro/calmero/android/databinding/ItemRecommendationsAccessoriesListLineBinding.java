/*
 * Binds a layout rooted in a CardView that holds an AppCompatImageView, a RecyclerView and an
 * AppCompatTextView, and exposes all three as fields. Either inflate overload ends in bind, which
 * resolves the three ids in order and either builds the binding or throws, naming the first id not
 * found. This class sets no adapter or layout manager on the RecyclerView, so callers must
 * configure it before it can show items.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemRecommendationsAccessoriesListLineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Only the reference is held here; the list's adapter and layout manager are set by whatever
   * code uses this binding.
   */
  @NonNull
  public final RecyclerView rvRecommendationsList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemRecommendationsAccessoriesListLineBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvRecommendationsList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvRecommendationsList = rvRecommendationsList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsAccessoriesListLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesListLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attaching stays manual, so the view passed to bind is
    // the CardView root.
    View root = inflater.inflate(R.layout.item_recommendations_accessories_list_line, parent, false
);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesListLineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id unchanged. If ivClose is present but rvRecommendationsList
    // is not, id holds the list's id when the error path builds its message.
    missingId: {
      id = hu.emag.android.R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvRecommendationsList;
      RecyclerView rvRecommendationsList = rootView.findViewById(id);
      if (rvRecommendationsList == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, or it throws ClassCastException.
      return new ItemRecommendationsAccessoriesListLineBinding((CardView) rootView, ivClose,
          rvRecommendationsList, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
