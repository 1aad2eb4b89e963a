/*
 * Binds the fragment_mfa_chooser layout, whose root is a RelativeLayout, to an object exposing
 * eight required children. Among them are two ConstraintLayout Group helpers and an included
 * layout held as its own binding. Inflating leads to bind, which checks each id in order and
 * builds the object only when all eight are found. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentMfaChooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirmEmail;

  @NonNull
  public final AppCompatTextView btnConfirmSMS;

  /**
   * A ConstraintLayout Group is a View with its own id, so it is looked up and required like any
   * other child.
   */
  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupSMS;

  /**
   * Binding over the included view with id loadingView, not the view itself.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final AppCompatTextView tvMFAHeader;

  @NonNull
  public final AppCompatTextView tvTitleEmail;

  @NonNull
  public final AppCompatTextView tvTitleSMS;

  private FragmentMfaChooserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnConfirmEmail, @NonNull AppCompatTextView btnConfirmSMS,
      @NonNull Group groupEmail, @NonNull Group groupSMS,
      @NonNull IncludeProgressLoadingBinding loadingView, @NonNull AppCompatTextView tvMFAHeader,
      @NonNull AppCompatTextView tvTitleEmail, @NonNull AppCompatTextView tvTitleSMS) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.btnConfirmSMS = btnConfirmSMS;
    this.groupEmail = groupEmail;
    this.groupSMS = groupSMS;
    this.loadingView = loadingView;
    this.tvMFAHeader = tvMFAHeader;
    this.tvTitleEmail = tvTitleEmail;
    this.tvTitleSMS = tvTitleSMS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, which bind needs.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_mfa_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the final cast throws ClassCastException, and each found
   * view must match the type of the local it is assigned to.
   */
  @NonNull
  public static FragmentMfaChooserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btnConfirmEmail;
      AppCompatTextView btnConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      id = R.id.btnConfirmSMS;
      AppCompatTextView btnConfirmSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSMS == null) {
        break missingId;
      }

      id = R.id.groupEmail;
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.groupSMS;
      Group groupSMS = ViewBindings.findChildViewById(rootView, id);
      if (groupSMS == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a failure inside the included binding comes before
      // tvMFAHeader and the later ids are checked.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.tvMFAHeader;
      AppCompatTextView tvMFAHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMFAHeader == null) {
        break missingId;
      }

      id = R.id.tvTitleEmail;
      AppCompatTextView tvTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmail == null) {
        break missingId;
      }

      id = R.id.tvTitleSMS;
      AppCompatTextView tvTitleSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSMS == null) {
        break missingId;
      }

      return new FragmentMfaChooserBinding((RelativeLayout) rootView, btnConfirmEmail, btnConfirmSMS,
          groupEmail, groupSMS, binding_loadingView, tvMFAHeader, tvTitleEmail, tvTitleSMS);
    }
    // Example: if every view but groupSMS is present, the block exits at the fourth lookup with id
    // equal to R.id.groupSMS. The exception message then gives that id's resource name in
    // package:id/groupSMS form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
