/*
 * Binds include_payment_genius_disclaimer: a LinearLayoutCompat root whose descendants include a
 * ConstraintLayout, a radio button, a logo image, a divider and four text views. Both inflate
 * overloads build the tree using the parent only for layout params, attach it if asked, then call
 * bind. bind searches for eight children in field order and fails on the first missing one with a
 * NullPointerException that names its resource.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePaymentGeniusDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTry;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup, and only its
   * absence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatRadioButton rbTry;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes every view only after finding it
   * non-null.
   */
  private IncludePaymentGeniusDisclaimerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTry, @NonNull View divider, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatRadioButton rbTry, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvNotification, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTry = clTry;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.rbTry = rbTry;
    this.tvDescription = tvDescription;
    this.tvNotification = tvNotification;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentGeniusDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentGeniusDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets the parent's layout params, then attaches by
    // hand. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.include_payment_genius_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentGeniusDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so the value left at the break is the one that failed.
    // For example, if clTry, divider and ivLogo are found but rbTry is not, the message names
    // R.id.rbTry and the four text views are never searched.
    missingId: {
      id = R.id.clTry;
      ConstraintLayout clTry = ViewBindings.findChildViewById(rootView, id);
      if (clTry == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rbTry;
      AppCompatRadioButton rbTry = ViewBindings.findChildViewById(rootView, id);
      if (rbTry == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException, not as a missing-id message.
      return new IncludePaymentGeniusDisclaimerBinding((LinearLayoutCompat) rootView, clTry, divider,
          ivLogo, rbTry, tvDescription, tvNotification, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
