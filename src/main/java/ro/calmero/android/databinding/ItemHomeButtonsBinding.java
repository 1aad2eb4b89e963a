/*
 * Binds item_home_buttons, a CardView with three HomeButtonView children exposed as
 * customHomeButton1 to customHomeButton3. inflate builds the tree, attaches it if asked, and binds
 * its root. bind finds the three buttons by id in numeric order and throws, naming the id, at the
 * first one that is missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.home.presentation.view.custom.HomeButtonView;

public final class ItemHomeButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HomeButtonView customHomeButton1;

  @NonNull
  public final HomeButtonView customHomeButton2;

  @NonNull
  public final HomeButtonView customHomeButton3;

  private ItemHomeButtonsBinding(@NonNull CardView rootView,
      @NonNull HomeButtonView customHomeButton1, @NonNull HomeButtonView customHomeButton2,
      @NonNull HomeButtonView customHomeButton3) {
    this.rootView = rootView;
    this.customHomeButton1 = customHomeButton1;
    this.customHomeButton2 = customHomeButton2;
    this.customHomeButton3 = customHomeButton3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a container leaves the root's layout attributes unresolved until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only and the attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Worked case: if only customHomeButton2 is absent, button 1 is found, id moves to
      // R.id.customHomeButton2, and the break fires, so the message names customHomeButton2 and
      // button 3 is never looked up.
      id = R.id.customHomeButton1;
      HomeButtonView customHomeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (customHomeButton1 == null) {
        break missingId;
      }

      id = R.id.customHomeButton2;
      HomeButtonView customHomeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (customHomeButton2 == null) {
        break missingId;
      }

      id = R.id.customHomeButton3;
      HomeButtonView customHomeButton3 = ViewBindings.findChildViewById(rootView, id);
      if (customHomeButton3 == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws ClassCastException.
      return new ItemHomeButtonsBinding((CardView) rootView, customHomeButton1, customHomeButton2,
          customHomeButton3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
