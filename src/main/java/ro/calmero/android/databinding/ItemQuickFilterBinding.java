/*
 * Binds one quick-filter card layout, exposing its root card and two text views as typed fields.
 * Both inflate overloads end in bind, which casts the root, looks up each child by id in turn, and
 * either builds the binding or throws naming the first view not found. The root card is also
 * stored as cvContainer, so that field and getRoot() return the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemQuickFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvQuickFilterName;

  private ItemQuickFilterBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvQuickFilterName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvCount = tvCount;
    this.tvQuickFilterName = tvQuickFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with true would return the parent rather than the
    // item, and bind would then search the wrong view; the parent still lends its layout params.
    View root = inflater.inflate(R.layout.item_quick_filter, parent, false);
    // A true flag needs a non-null parent; the one-argument overload never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing,
    // e.g. with tvCount found and tvQuickFilterName absent the message names tvQuickFilterName.
    missingId: {
      CardView cvContainer = (CardView) rootView;

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvQuickFilterName;
      AppCompatTextView tvQuickFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFilterName == null) {
        break missingId;
      }

      return new ItemQuickFilterBinding((CardView) rootView, cvContainer, tvCount,
          tvQuickFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
