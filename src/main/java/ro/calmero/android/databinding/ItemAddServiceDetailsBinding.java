/*
 * Binds the service details row: a ConstraintLayout root with a Barrier, an AppCompatRadioButton
 * and two FontTextViews. Both inflate methods delegate to bind, which looks up the four children
 * by id and throws on the first missing one. A returned binding therefore always holds all four
 * views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemAddServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier only positions other views by the edges of the views it references.
   * It is bound so that its absence is caught like that of any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatRadioButton rbServiceName;

  @NonNull
  public final FontTextView tvServiceCurrentPrice;

  @NonNull
  public final FontTextView tvServiceInitialPrice;

  private ItemAddServiceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatRadioButton rbServiceName,
      @NonNull FontTextView tvServiceCurrentPrice, @NonNull FontTextView tvServiceInitialPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.rbServiceName = rbServiceName;
    this.tvServiceCurrentPrice = tvServiceCurrentPrice;
    this.tvServiceInitialPrice = tvServiceInitialPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters; attaching is left to addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_add_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddServiceDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If only rbServiceName is missing, barrier is found first and the block exits at the second
    // lookup. The two price views are then never checked, and the message names rbServiceName.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.rbServiceName;
      AppCompatRadioButton rbServiceName = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceName == null) {
        break missingId;
      }

      id = R.id.tvServiceCurrentPrice;
      FontTextView tvServiceCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceInitialPrice;
      FontTextView tvServiceInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInitialPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root class shows up as a
      // ClassCastException rather than as a missing-view message.
      return new ItemAddServiceDetailsBinding((ConstraintLayout) rootView, barrier, rbServiceName,
          tvServiceCurrentPrice, tvServiceInitialPrice);
    }
    // Resolves the saved id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
