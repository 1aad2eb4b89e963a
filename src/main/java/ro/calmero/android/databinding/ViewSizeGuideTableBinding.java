/*
 * Binds the view_size_guide_table layout, whose root is a CardView, to a holder with typed
 * references to a ConstraintLayout, a TableLayout and a title text view. Either inflate overload
 * inflates the tree and passes it to bind. bind looks the three views up in a fixed order and
 * returns a binding only when all of them are found; otherwise it throws naming the first missing
 * one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewSizeGuideTableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout guideTableView;

  @NonNull
  public final TableLayout tlSizeGuide;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewSizeGuideTableBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout guideTableView, @NonNull TableLayout tlSizeGuide,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guideTableView = guideTableView;
    this.tlSizeGuide = tlSizeGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeGuideTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeGuideTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only lends layout parameters; the view is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_size_guide_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeGuideTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so if guideTableView and tvTitle are both absent, only
      // guideTableView's id is reported because the first failure leaves the block.
      id = R.id.guideTableView;
      ConstraintLayout guideTableView = ViewBindings.findChildViewById(rootView, id);
      if (guideTableView == null) {
        break missingId;
      }

      id = R.id.tlSizeGuide;
      TableLayout tlSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tlSizeGuide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type throws
      // ClassCastException.
      return new ViewSizeGuideTableBinding((CardView) rootView, guideTableView, tlSizeGuide,
          tvTitle);
    }
    // id still holds the id of the lookup that returned null; getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
