/*
 * Wraps a CardView section that shows a title above a RecyclerView of related offers. inflate
 * creates the card from its resource and passes it to bind. bind finds both children by id and
 * constructs the binding, so callers get typed fields without searching the view tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewRelatedOffersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the list that shows the offers, typed as RecyclerView.
   */
  @NonNull
  public final RecyclerView rvRelatedOffers;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewRelatedOffersBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvRelatedOffers, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvRelatedOffers = rvRelatedOffers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelatedOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching, and
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_related_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelatedOffersBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the title, so when both are missing the error names
    // rvRelatedOffers.
    missingId: {
      id = R.id.rvRelatedOffers;
      RecyclerView rvRelatedOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedOffers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ViewRelatedOffersBinding((CardView) rootView, rvRelatedOffers, tvTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
