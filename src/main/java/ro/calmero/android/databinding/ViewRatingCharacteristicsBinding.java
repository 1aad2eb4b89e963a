/*
 * Binds the title text and the characteristics container of a rating characteristics card. inflate
 * inflates the layout, attaching it to a parent only when asked, and bind resolves both views
 * under the root, which must be a CardView, or throws naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressLint("NonConstantResourceId")
public final class ViewRatingCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat llCharacteristicsContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewRatingCharacteristicsBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat llCharacteristicsContainer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llCharacteristicsContainer = llCharacteristicsContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout root's own layout_ attributes are discarded by the inflater; pass
    // a parent to the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rating_characteristics, parent, false);
    // addView runs only when attachToParent is true and then requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingCharacteristicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // llCharacteristicsContainer is looked up first, so it is the id reported if both views are
    // absent.
    missingId: {
      id = R.id.llCharacteristicsContainer;
      LinearLayoutCompat llCharacteristicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCharacteristicsContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast to CardView fails with ClassCastException
      // if the root is another type.
      return new ViewRatingCharacteristicsBinding((CardView) rootView, llCharacteristicsContainer,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
