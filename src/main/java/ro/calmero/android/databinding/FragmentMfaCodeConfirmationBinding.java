/*
 * Binds the fragment_mfa_code_confirmation layout, rooted in a RelativeLayout, to an object with
 * eight required children. These include a ViewCodeInput view and an included layout held as its
 * own binding. Both inflate overloads end in bind, which checks each id in declaration order and
 * calls the private constructor only when every view is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.login.presentation.view.mfa.ViewCodeInput;

public final class FragmentMfaCodeConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirmEmail;

  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final AppCompatTextView btnRetryOtherMethod;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final AppCompatTextView tvMFAHeader;

  @NonNull
  public final AppCompatTextView tvTimerLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as ViewCodeInput, so the view with id viewCodeImput must be of that class or a subclass,
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ViewCodeInput viewCodeImput;

  /**
   * Argument order must match bind's call. Six parameters share the AppCompatTextView type, so a
   * swap still compiles but binds the wrong views.
   */
  private FragmentMfaCodeConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnConfirmEmail, @NonNull AppCompatTextView btnRetry,
      @NonNull AppCompatTextView btnRetryOtherMethod,
      @NonNull IncludeProgressLoadingBinding loadingView, @NonNull AppCompatTextView tvMFAHeader,
      @NonNull AppCompatTextView tvTimerLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewCodeInput viewCodeImput) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.btnRetry = btnRetry;
    this.btnRetryOtherMethod = btnRetryOtherMethod;
    this.loadingView = loadingView;
    this.tvMFAHeader = tvMFAHeader;
    this.tvTimerLabel = tvTimerLabel;
    this.tvTitle = tvTitle;
    this.viewCodeImput = viewCodeImput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container LayoutParams, so the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root itself instead of parent, which bind needs. When
    // attachToParent is true the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mfa_code_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaCodeConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btnConfirmEmail;
      AppCompatTextView btnConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnRetryOtherMethod;
      AppCompatTextView btnRetryOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryOtherMethod == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included view is bound right after it is found, ahead of tvMFAHeader and the later
      // lookups.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.tvMFAHeader;
      AppCompatTextView tvMFAHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMFAHeader == null) {
        break missingId;
      }

      id = R.id.tvTimerLabel;
      AppCompatTextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCodeImput;
      ViewCodeInput viewCodeImput = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeImput == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast requires rootView to be a
      // RelativeLayout.
      return new FragmentMfaCodeConfirmationBinding((RelativeLayout) rootView, btnConfirmEmail,
          btnRetry, btnRetryOtherMethod, binding_loadingView, tvMFAHeader, tvTimerLabel, tvTitle,
          viewCodeImput);
    }
    // Example: if only viewCodeImput is absent, all seven earlier lookups pass and the last check
    // breaks out with id set to R.id.viewCodeImput. The message then ends with
    // package:id/viewCodeImput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
