/*
 * Holds typed references to the views of the delete-card confirmation layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up six required children in a fixed order and wraps the included loading view in its own
 * binding. It builds the instance only when every child is found, and otherwise throws naming the
 * first absent id. The root and each child reference are set once in the constructor and never
 * change afterwards.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.user._payment_tokens.presentation.view.ViewCardInfo;

public final class FragmentDeleteCardConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteCard;

  @NonNull
  public final MaterialButton btnKeepCard;

  @NonNull
  public final IncludeProgressLoadingBinding loading;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSubscriptionMessage;

  @NonNull
  public final ViewCardInfo viewCardDetails;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentDeleteCardConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteCard, @NonNull MaterialButton btnKeepCard,
      @NonNull IncludeProgressLoadingBinding loading, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSubscriptionMessage, @NonNull ViewCardInfo viewCardDetails) {
    this.rootView = rootView;
    this.btnDeleteCard = btnDeleteCard;
    this.btnKeepCard = btnKeepCard;
    this.loading = loading;
    this.tvMessage = tvMessage;
    this.tvSubscriptionMessage = tvSubscriptionMessage;
    this.viewCardDetails = viewCardDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteCardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no container supplies layout params for the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent still shapes
    // the layout params but the view is added explicitly below; when attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delete_card_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteCardConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDeleteCard;
      // findChildViewById searches only beneath rootView, never rootView itself, and its result is
      // cast to the declared type, so a view with this id but another class fails with a
      // ClassCastException instead of the missing-view error.
      MaterialButton btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.btnKeepCard;
      MaterialButton btnKeepCard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepCard == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included root is found as a plain View, then handed to
      // IncludeProgressLoadingBinding.bind, whose result becomes the loading field.
      IncludeProgressLoadingBinding binding_loading = IncludeProgressLoadingBinding.bind(loading);

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionMessage;
      AppCompatTextView tvSubscriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionMessage == null) {
        break missingId;
      }

      id = R.id.viewCardDetails;
      ViewCardInfo viewCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewCardDetails == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentDeleteCardConfirmationBinding((ConstraintLayout) rootView, btnDeleteCard,
          btnKeepCard, binding_loading, tvMessage, tvSubscriptionMessage, viewCardDetails);
    }
    // id still holds the value set just before the failing lookup; for example, if btnDeleteCard
    // is found but btnKeepCard is not, id is R.id.btnKeepCard and the message carries its full
    // resource name in package:id/btnKeepCard form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
