/*
 * Inflates the fragment_mfa_push_validation layout and binds eight views to final fields: three
 * text buttons, a LinearLayout, the included progress layout, two text views and a state image.
 * Its root is a ConstraintLayout, so getRoot and the cast in bind use that type. Creation always
 * runs inflate, then bind, then the private constructor. bind checks ids one after another and
 * stops at the first absent one with a NullPointerException naming it. Once built, the instance's
 * fields never change.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentMfaPushValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnTryAgain;

  /**
   * Looked up separately from btnTryAgain; both ids must exist in the layout for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnTryAgainDisabled;

  @NonNull
  public final AppCompatTextView btnTryOtherMethod;

  @NonNull
  public final LinearLayout layTryAgainBtn;

  /**
   * Nested binding for the included progress layout, built from the view found under
   * R.id.loadingLayout.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatTextView pushValidationDescription;

  @NonNull
  public final AppCompatImageView pushValidationStateImage;

  @NonNull
  public final AppCompatTextView pushValidationSubtitle;

  private FragmentMfaPushValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnTryAgain, @NonNull AppCompatTextView btnTryAgainDisabled,
      @NonNull AppCompatTextView btnTryOtherMethod, @NonNull LinearLayout layTryAgainBtn,
      @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull AppCompatTextView pushValidationDescription,
      @NonNull AppCompatImageView pushValidationStateImage,
      @NonNull AppCompatTextView pushValidationSubtitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.btnTryAgainDisabled = btnTryAgainDisabled;
    this.btnTryOtherMethod = btnTryOtherMethod;
    this.layTryAgainBtn = layTryAgainBtn;
    this.loadingLayout = loadingLayout;
    this.pushValidationDescription = pushValidationDescription;
    this.pushValidationStateImage = pushValidationStateImage;
    this.pushValidationSubtitle = pushValidationSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaPushValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaPushValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the inflated root, not the parent. The
    // root is added only by the explicit addView below, and bind then runs on that same root
    // either way.
    View root = inflater.inflate(R.layout.fragment_mfa_push_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaPushValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id first and breaks on a null lookup. For example, if layTryAgainBtn is
    // absent, id equals R.id.layTryAgainBtn at the break, and the three text buttons found before
    // it are discarded.
    missingId: {
      id = R.id.btnTryAgain;
      AppCompatTextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnTryAgainDisabled;
      AppCompatTextView btnTryAgainDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainDisabled == null) {
        break missingId;
      }

      id = R.id.btnTryOtherMethod;
      AppCompatTextView btnTryOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnTryOtherMethod == null) {
        break missingId;
      }

      id = R.id.layTryAgainBtn;
      LinearLayout layTryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (layTryAgainBtn == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Fetched as a plain View since only IncludeProgressLoadingBinding.bind uses it. The null
      // check must come before that call, so a missing include is reported here with the
      // loadingLayout id.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.pushValidationDescription;
      AppCompatTextView pushValidationDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushValidationDescription == null) {
        break missingId;
      }

      id = R.id.pushValidationStateImage;
      AppCompatImageView pushValidationStateImage = ViewBindings.findChildViewById(rootView, id);
      if (pushValidationStateImage == null) {
        break missingId;
      }

      id = R.id.pushValidationSubtitle;
      AppCompatTextView pushValidationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pushValidationSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the private field's type; a layout with a
      // different root type makes this cast throw ClassCastException.
      return new FragmentMfaPushValidationBinding((ConstraintLayout) rootView, btnTryAgain,
          btnTryAgainDisabled, btnTryOtherMethod, layTryAgainBtn, binding_loadingLayout,
          pushValidationDescription, pushValidationStateImage, pushValidationSubtitle);
    }
    // Turns the numeric id left in id into its resource name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
