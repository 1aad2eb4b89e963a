/*
 * Gives typed, non-null access to every view the checkout thank-you layout must contain, built
 * around a ScrollView root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only after all twenty-five lookups succeed. bind runs
 * the lookups in a fixed order inside one labelled block and keeps the ID of the current lookup,
 * so the first absent view can be named in the exception. The references are final and set once,
 * so they stay tied to the tree that was bound.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.user.PasswordValidationTooltip;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.FRegularTextView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.PasswordEditText;

public final class FragmentCheckoutThankYouBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its concrete ScrollView
   * type, which the cast in bind guarantees.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvContainer1;

  @NonNull
  public final CardView cvContainer2;

  /**
   * Typed as plain View, so callers get only the base View API for it; its ID is resolved through
   * hu.emag.android.R rather than this package's R class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PasswordEditText etConfirmPassword;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final GifImageView ivOrderConfirmationStatus;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final FrameLayout layoutGoodExperience;

  /**
   * A ConstraintLayout Group has no children of its own; it refers to other views by ID, so
   * changing its visibility changes those views rather than a container.
   */
  @NonNull
  public final Group layoutGuestPassword;

  @NonNull
  public final FrameLayout layoutNotGoodExperience;

  @NonNull
  public final LinearLayout llOrderConfirmationPbc;

  /**
   * Found through hu.emag.android.R.id.passwordTooltip rather than this package's R, like the
   * divider.
   */
  @NonNull
  public final PasswordValidationTooltip passwordTooltip;

  @NonNull
  public final FRegularTextView tvActivatePbc;

  @NonNull
  public final FRegularTextView tvChangePayment;

  @NonNull
  public final FRegularTextView tvFeedbackTitle;

  @NonNull
  public final FontTextView tvGuestMessage;

  @NonNull
  public final AutofitTextView tvLabelGoodExperience;

  @NonNull
  public final AutofitTextView tvLabelNotGoodExperience;

  @NonNull
  public final FMediumTextView tvOrderDetails;

  @NonNull
  public final FRegularTextView tvRetryPayment;

  @NonNull
  public final FontTextView tvSetPassword;

  @NonNull
  public final FLightTextView txtBody;

  @NonNull
  public final TextInputLayout txtInputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout txtInputLayoutPassword;

  @NonNull
  public final FLightTextView txtTitle;

  /**
   * Reached only from bind, after every argument has been checked for null, so the NonNull
   * annotation holds for each field.
   */
  private FragmentCheckoutThankYouBinding(@NonNull ScrollView rootView,
      @NonNull CardView cvContainer1, @NonNull CardView cvContainer2, @NonNull View divider,
      @NonNull PasswordEditText etConfirmPassword, @NonNull PasswordEditText etPassword,
      @NonNull GifImageView ivOrderConfirmationStatus, @NonNull LinearLayout layoutFeedback,
      @NonNull FrameLayout layoutGoodExperience, @NonNull Group layoutGuestPassword,
      @NonNull FrameLayout layoutNotGoodExperience, @NonNull LinearLayout llOrderConfirmationPbc,
      @NonNull PasswordValidationTooltip passwordTooltip,
      @NonNull FRegularTextView tvActivatePbc, @NonNull FRegularTextView tvChangePayment,
      @NonNull FRegularTextView tvFeedbackTitle, @NonNull FontTextView tvGuestMessage,
      @NonNull AutofitTextView tvLabelGoodExperience,
      @NonNull AutofitTextView tvLabelNotGoodExperience, @NonNull FMediumTextView tvOrderDetails,
      @NonNull FRegularTextView tvRetryPayment, @NonNull FontTextView tvSetPassword,
      @NonNull FLightTextView txtBody, @NonNull TextInputLayout txtInputLayoutConfirmPassword,
      @NonNull TextInputLayout txtInputLayoutPassword, @NonNull FLightTextView txtTitle) {
    this.rootView = rootView;
    this.cvContainer1 = cvContainer1;
    this.cvContainer2 = cvContainer2;
    this.divider = divider;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.ivOrderConfirmationStatus = ivOrderConfirmationStatus;
    this.layoutFeedback = layoutFeedback;
    this.layoutGoodExperience = layoutGoodExperience;
    this.layoutGuestPassword = layoutGuestPassword;
    this.layoutNotGoodExperience = layoutNotGoodExperience;
    this.llOrderConfirmationPbc = llOrderConfirmationPbc;
    this.passwordTooltip = passwordTooltip;
    this.tvActivatePbc = tvActivatePbc;
    this.tvChangePayment = tvChangePayment;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvGuestMessage = tvGuestMessage;
    this.tvLabelGoodExperience = tvLabelGoodExperience;
    this.tvLabelNotGoodExperience = tvLabelNotGoodExperience;
    this.tvOrderDetails = tvOrderDetails;
    this.tvRetryPayment = tvRetryPayment;
    this.tvSetPassword = tvSetPassword;
    this.txtBody = txtBody;
    this.txtInputLayoutConfirmPassword = txtInputLayoutConfirmPassword;
    this.txtInputLayoutPassword = txtInputLayoutPassword;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, not a new inflation.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a container and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCheckoutThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout params even though
   * attachToRoot is false. The view is then added by hand only if attachToParent is set, so parent
   * must be non-null whenever attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static FragmentCheckoutThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches on its own and returns the
    // inflated root rather than the parent; attaching is done once, below.
    View root = inflater.inflate(R.layout.fragment_checkout_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is missing, so inflating a layout that lacks one fails here
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutThankYouBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the error path with
    // id still holding the lookup that failed; for example, if cvContainer1 is found but
    // cvContainer2 is not, id is R.id.cvContainer2 when the block exits.
    missingId: {
      id = R.id.cvContainer1;
      // findViewById checks the root itself and then its descendants, returning the first view
      // whose ID matches, so a duplicated ID in the layout binds whichever copy is found first.
      CardView cvContainer1 = rootView.findViewById(R.id.cvContainer1);
      if (cvContainer1 == null) {
        break missingId;
      }

      id = R.id.cvContainer2;
      CardView cvContainer2 = rootView.findViewById(R.id.cvContainer2);
      if (cvContainer2 == null) {
        break missingId;
      }

      // This ID and the passwordTooltip one come from hu.emag.android.R; the lookup matches
      // whatever view in this tree carries that integer.
      id = hu.emag.android.R.id.divider;
      View divider = rootView.findViewById(hu.emag.android.R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      PasswordEditText etConfirmPassword = rootView.findViewById(R.id.et_confirm_password);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_order_confirmation_status;
      GifImageView ivOrderConfirmationStatus = rootView.findViewById(R.id.iv_order_confirmation_status);
      if (ivOrderConfirmationStatus == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = rootView.findViewById(R.id.layout_feedback);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_good_experience;
      FrameLayout layoutGoodExperience = rootView.findViewById(R.id.layout_good_experience);
      if (layoutGoodExperience == null) {
        break missingId;
      }

      id = R.id.layout_guest_password;
      // A missing Group fails the bind just as a missing visible widget would, even though it
      // draws nothing itself.
      Group layoutGuestPassword = rootView.findViewById(R.id.layout_guest_password);
      if (layoutGuestPassword == null) {
        break missingId;
      }

      id = R.id.layout_not_good_experience;
      FrameLayout layoutNotGoodExperience = rootView.findViewById(R.id.layout_not_good_experience);
      if (layoutNotGoodExperience == null) {
        break missingId;
      }

      id = R.id.ll_order_confirmation_pbc;
      LinearLayout llOrderConfirmationPbc = rootView.findViewById(R.id.ll_order_confirmation_pbc);
      if (llOrderConfirmationPbc == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.passwordTooltip;
      PasswordValidationTooltip passwordTooltip = rootView.findViewById(hu.emag.android.R.id.passwordTooltip);
      if (passwordTooltip == null) {
        break missingId;
      }

      id = R.id.tv_activate_pbc;
      FRegularTextView tvActivatePbc = rootView.findViewById(R.id.tv_activate_pbc);
      if (tvActivatePbc == null) {
        break missingId;
      }

      id = R.id.tv_change_payment;
      FRegularTextView tvChangePayment = rootView.findViewById(R.id.tv_change_payment);
      if (tvChangePayment == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      FRegularTextView tvFeedbackTitle = rootView.findViewById(R.id.tv_feedback_title);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_guest_message;
      FontTextView tvGuestMessage = rootView.findViewById(R.id.tv_guest_message);
      if (tvGuestMessage == null) {
        break missingId;
      }

      id = R.id.tv_label_good_experience;
      AutofitTextView tvLabelGoodExperience = rootView.findViewById(R.id.tv_label_good_experience);
      if (tvLabelGoodExperience == null) {
        break missingId;
      }

      id = R.id.tv_label_not_good_experience;
      AutofitTextView tvLabelNotGoodExperience = rootView.findViewById(R.id.tv_label_not_good_experience);
      if (tvLabelNotGoodExperience == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      FMediumTextView tvOrderDetails = rootView.findViewById(R.id.tv_order_details);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_retry_payment;
      FRegularTextView tvRetryPayment = rootView.findViewById(R.id.tv_retry_payment);
      if (tvRetryPayment == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      FontTextView tvSetPassword = rootView.findViewById(R.id.tv_set_password);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.txt_body;
      FLightTextView txtBody = rootView.findViewById(R.id.txt_body);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_confirm_password;
      TextInputLayout txtInputLayoutConfirmPassword = rootView.findViewById(R.id.txt_input_layout_confirm_password);
      if (txtInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txt_input_layout_password;
      TextInputLayout txtInputLayoutPassword = rootView.findViewById(R.id.txt_input_layout_password);
      if (txtInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.txt_title;
      FLightTextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only once all lookups are non-null; the cast throws ClassCastException if the view
      // passed in is not a ScrollView, as happens when bind is given a child view or another
      // layout's root.
      return new FragmentCheckoutThankYouBinding((ScrollView) rootView, cvContainer1, cvContainer2,
          divider, etConfirmPassword, etPassword, ivOrderConfirmationStatus, layoutFeedback,
          layoutGoodExperience, layoutGuestPassword, layoutNotGoodExperience, llOrderConfirmationPbc,
          passwordTooltip, tvActivatePbc, tvChangePayment, tvFeedbackTitle, tvGuestMessage,
          tvLabelGoodExperience, tvLabelNotGoodExperience, tvOrderDetails, tvRetryPayment,
          tvSetPassword, txtBody, txtInputLayoutConfirmPassword, txtInputLayoutPassword, txtTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing txt_title is reported
    // as the package name followed by :id/txt_title; an ID unknown to these resources raises
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers either get a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
