/*
 * Wraps one installment option card so callers get typed references to its radio button, logo
 * image, slice info view and five text views instead of searching by id themselves. Both inflate
 * overloads end in bind, so it is the one place where the views are found and checked. bind looks
 * up each child in a fixed order and builds the instance through the private constructor. Every
 * field is final and set once, so a binding keeps pointing at the views found when it was built.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewInstallmentPaymentModal;

public final class LayoutInstallmentModalItemBinding implements ViewBinding {
  /**
   * The card given to bind. It is reached only through getRoot; the public fields hold its
   * children.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatRadioButton cbInstallmentTitle;

  @NonNull
  public final AppCompatImageView ivLogoEcredit;

  /**
   * bind assigns the found view to this custom type. If the layout puts another view class under
   * this id, bind throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ViewInstallmentPaymentModal sliceInfoView;

  @NonNull
  public final AppCompatTextView tvEcreditPromoText;

  @NonNull
  public final AppCompatTextView tvInstallmentSubTitle;

  @NonNull
  public final AppCompatTextView tvInstallmentTitle;

  @NonNull
  public final AppCompatTextView tvLabelText;

  @NonNull
  public final AppCompatTextView tvPromoText;

  private LayoutInstallmentModalItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatRadioButton cbInstallmentTitle, @NonNull AppCompatImageView ivLogoEcredit,
      @NonNull ViewInstallmentPaymentModal sliceInfoView,
      @NonNull AppCompatTextView tvEcreditPromoText,
      @NonNull AppCompatTextView tvInstallmentSubTitle,
      @NonNull AppCompatTextView tvInstallmentTitle, @NonNull AppCompatTextView tvLabelText,
      @NonNull AppCompatTextView tvPromoText) {
    this.rootView = rootView;
    this.cbInstallmentTitle = cbInstallmentTitle;
    this.ivLogoEcredit = ivLogoEcredit;
    this.sliceInfoView = sliceInfoView;
    this.tvEcreditPromoText = tvEcreditPromoText;
    this.tvInstallmentSubTitle = tvInstallmentSubTitle;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.tvLabelText = tvLabelText;
    this.tvPromoText = tvPromoText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The card gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static LayoutInstallmentModalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallmentModalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately has two effects. The parent still supplies
    // layout params for the card's layout attributes, and inflate returns the card rather than the
    // parent, which is the view bind expects. When attachToParent is true, the parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_installment_modal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallmentModalItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds that lookup's id. Only the
    // first missing child in this order is reported. For example, if the logo image is absent, the
    // radio button lookup has already passed, id equals R.id.ivLogoEcredit, and the six later
    // lookups never run.
    missingId: {
      id = R.id.cbInstallmentTitle;
      AppCompatRadioButton cbInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.ivLogoEcredit;
      AppCompatImageView ivLogoEcredit = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEcredit == null) {
        break missingId;
      }

      id = R.id.sliceInfoView;
      ViewInstallmentPaymentModal sliceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sliceInfoView == null) {
        break missingId;
      }

      id = R.id.tvEcreditPromoText;
      AppCompatTextView tvEcreditPromoText = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditPromoText == null) {
        break missingId;
      }

      id = R.id.tvInstallmentSubTitle;
      AppCompatTextView tvInstallmentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentSubTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallmentTitle;
      AppCompatTextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelText;
      AppCompatTextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tvPromoText;
      AppCompatTextView tvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. If the view passed in is not a
      // MaterialCardView, the cast throws ClassCastException.
      return new LayoutInstallmentModalItemBinding((MaterialCardView) rootView,
          cbInstallmentTitle, ivLogoEcredit, sliceInfoView, tvEcreditPromoText,
          tvInstallmentSubTitle, tvInstallmentTitle, tvLabelText, tvPromoText);
    }
    // Turns the numeric id into its resource name (package:type/entry) so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
