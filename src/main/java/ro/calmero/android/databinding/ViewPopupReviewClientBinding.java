/*
 * Binds the client-review popup card: a CardView root with a single message text view. The inflate
 * overloads build the layout detached, attach it to a parent only when asked, and give the new
 * root to bind. bind finds the message by ID and casts the root.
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

public final class ViewPopupReviewClientBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ViewPopupReviewClientBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupReviewClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached instance with no parent, so the caller decides where the card goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupReviewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_popup_review_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupReviewClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the error path can name only tvMessage.
      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root other than a CardView throws ClassCastException here, after the message view was
      // found.
      return new ViewPopupReviewClientBinding((CardView) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
