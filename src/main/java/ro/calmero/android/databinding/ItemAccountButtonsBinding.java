/*
 * Binds a card holding the account logout button. inflate creates the card and hands it to bind.
 * bind requires the button as a child and throws with its resource name if it is absent.
 * cvAccountButtons and the root are the same CardView instance.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemAccountButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAccountLogout;

  @NonNull
  public final CardView cvAccountButtons;

  private ItemAccountButtonsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnAccountLogout, @NonNull CardView cvAccountButtons) {
    this.rootView = rootView;
    this.btnAccountLogout = btnAccountLogout;
    this.cvAccountButtons = cvAccountButtons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit add below needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure report always names this button's ID.
      id = R.id.btnAccountLogout;
      AppCompatButton btnAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountLogout == null) {
        break missingId;
      }

      // The card is taken by casting the root, since the child search does not match rootView
      // itself. A root that is not a CardView throws ClassCastException.
      CardView cvAccountButtons = (CardView) rootView;

      return new ItemAccountButtonsBinding((CardView) rootView, btnAccountLogout,
          cvAccountButtons);
    }
    // Reached only after the break, when the button was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
