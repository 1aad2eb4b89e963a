/*
 * Gives typed access to the save-card prompt: one button and two text views under a CardView root.
 * Both inflate overloads build the view tree and hand it to bind. bind checks the button, then the
 * message, then the title, and throws a NullPointerException naming the first id it cannot find.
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

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ThankYouPageSaveCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnSaveCard;

  @NonNull
  public final AppCompatTextView tvSuccessMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ThankYouPageSaveCardBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnSaveCard, @NonNull AppCompatTextView tvSuccessMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveCard = btnSaveCard;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ThankYouPageSaveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageSaveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent works only when attachToParent is
    // false. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.thank_you_page_save_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageSaveCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break carries the failing id to the resource-name
    // lookup after the block. A missing button also hides whether the two text views exist.
    missingId: {
      id = R.id.btnSaveCard;
      MaterialButton btnSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCard == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      AppCompatTextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must itself be a CardView or the
      // cast throws.
      return new ThankYouPageSaveCardBinding((CardView) rootView, btnSaveCard, tvSuccessMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
