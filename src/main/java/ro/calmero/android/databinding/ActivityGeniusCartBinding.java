/*
 * Wraps the activity_genius_cart layout: a CoordinatorLayout root with a CardView and a
 * FrameLayout, both with ids ending in BottomSheetContent, looked up beneath it. inflate hands the
 * root to bind, which checks the CardView first and then the FrameLayout. It builds the instance
 * only if both exist; otherwise it throws and names the first one absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ActivityGeniusCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * cvBottomSheetContent and flBottomSheetContent are two separate views with distinct ids, and
   * bind does not check how they nest.
   */
  @NonNull
  public final CardView cvBottomSheetContent;

  @NonNull
  public final FrameLayout flBottomSheetContent;

  private ActivityGeniusCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvBottomSheetContent, @NonNull FrameLayout flBottomSheetContent) {
    this.rootView = rootView;
    this.cvBottomSheetContent = cvBottomSheetContent;
    this.flBottomSheetContent = flBottomSheetContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeniusCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeniusCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds the root to parent afterwards and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_genius_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeniusCartBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup is still readable at the
    // throw.
    int id;
    missingId: {
      id = R.id.cvBottomSheetContent;
      CardView cvBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.flBottomSheetContent;
      FrameLayout flBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSheetContent == null) {
        break missingId;
      }

      return new ActivityGeniusCartBinding((CoordinatorLayout) rootView, cvBottomSheetContent,
          flBottomSheetContent);
    }
    // If only flBottomSheetContent is missing, id is R.id.flBottomSheetContent here, since the
    // CardView lookup already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
