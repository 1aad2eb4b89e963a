/*
 * Gives typed access to a ConstraintLayout-rooted section with a header text, a RecyclerView of
 * offers and a FontButton. inflate creates the root, optionally adds it to a parent, and delegates
 * to bind. bind resolves the three children by id and reports the first absent one through a
 * NullPointerException. Otherwise it wraps the children together with the cast root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

@SuppressWarnings("all")
public final class ViewFastestCheapestOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnViewMore;

  @NonNull
  public final RecyclerView rvCheapestOffers;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private ViewFastestCheapestOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnViewMore, @NonNull RecyclerView rvCheapestOffers,
      @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.rvCheapestOffers = rvCheapestOffers;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastestCheapestOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFastestCheapestOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent, when given, only supplies layout params. The view
    // is added by addView below, which means the method always binds the layout's own root. A true
    // attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.view_fastest_cheapest_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFastestCheapestOffersBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the root's descendants and returns null when nothing
    // matches. The null checks and breaks rely on that, and id records which lookup was in
    // progress.
    missingId: {
      id = R.id.btnViewMore;
      FontButton btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.rvCheapestOffers;
      RecyclerView rvCheapestOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvCheapestOffers == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a wrongly typed root is only noticed once all
      // three children exist.
      return new ViewFastestCheapestOffersBinding((ConstraintLayout) rootView, btnViewMore,
          rvCheapestOffers, tvHeader);
    }
    // Only a break reaches this line. getResourceName expands the remembered id into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
