/*
 * Binds a layout whose root is a LinearLayout holding a title text view and an action button.
 * inflate builds the layout, optionally adds it to a parent, and passes the new root to bind. bind
 * finds the two required children by id and wraps them together with the root; a missing child
 * raises a NullPointerException naming its id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnGiftsCardAction;

  @NonNull
  public final LinearLayout llGiftsContainer;

  @NonNull
  public final FontTextView tvGiftsCardTitle;

  private IncludeProductGiftsBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton btnGiftsCardAction, @NonNull LinearLayout llGiftsContainer,
      @NonNull FontTextView tvGiftsCardTitle) {
    this.rootView = rootView;
    this.btnGiftsCardAction = btnGiftsCardAction;
    this.llGiftsContainer = llGiftsContainer;
    this.tvGiftsCardTitle = tvGiftsCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching is then done by hand below. With attachToParent true
    // the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_product_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductGiftsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if it is missing
    int id;
    missingId: {
      id = R.id.btnGiftsCardAction;
      FontButton btnGiftsCardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftsCardAction == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so llGiftsContainer and getRoot return the
      // same LinearLayout. The cast throws ClassCastException if rootView is any other type.
      LinearLayout llGiftsContainer = (LinearLayout) rootView;

      id = R.id.tvGiftsCardTitle;
      FontTextView tvGiftsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsCardTitle == null) {
        break missingId;
      }

      return new IncludeProductGiftsBinding((LinearLayout) rootView, btnGiftsCardAction,
          llGiftsContainer, tvGiftsCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
