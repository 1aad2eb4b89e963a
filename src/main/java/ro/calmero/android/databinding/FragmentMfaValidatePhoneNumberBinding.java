/*
 * Inflates the fragment_mfa_validate_phone_number layout and binds eight views to final fields,
 * including a Material TextInputLayout and the etPhoneNumber edit text. The inflate overloads
 * create the tree and pass its root to bind. bind checks each id in order, wraps the progress view
 * in IncludeProgressLoadingBinding, and builds the instance only after all lookups succeed.
 * Otherwise a NullPointerException names the first missing id. The edit text and the input layout
 * are each found by their own id from the same root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class FragmentMfaValidatePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnPostpone;

  @NonNull
  public final AppCompatTextView btnValidate;

  /**
   * Edit field looked up directly by its own id, independent of tilPhoneNumber.
   */
  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  /**
   * bind requires this input layout to be present in addition to etPhoneNumber; either one missing
   * stops construction.
   */
  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvInputHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMfaValidatePhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnPostpone, @NonNull AppCompatTextView btnValidate,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvInputHint, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnPostpone = btnPostpone;
    this.btnValidate = btnValidate;
    this.etPhoneNumber = etPhoneNumber;
    this.loadingView = loadingView;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tvHeader = tvHeader;
    this.tvInputHint = tvInputHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaValidatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaValidatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated root rather than the parent, which is
    // the view bind needs to search and cast. addView then attaches it when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mfa_validate_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaValidatePhoneNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so the code after this labeled block knows which view was
    // absent. A break from any check skips the constructor entirely.
    missingId: {
      id = R.id.btnPostpone;
      AppCompatTextView btnPostpone = ViewBindings.findChildViewById(rootView, id);
      if (btnPostpone == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      AppCompatTextView btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.tilPhoneNumber;
      // The target type comes from the variable, so a view with this id but of another class fails
      // with ClassCastException instead of the missing-view error.
      TextInputLayout tilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvInputHint;
      AppCompatTextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight references are final after this call, and the root cast requires a FrameLayout
      // root.
      return new FragmentMfaValidatePhoneNumberBinding((FrameLayout) rootView, btnPostpone,
          btnValidate, etPhoneNumber, binding_loadingView, tilPhoneNumber, tvHeader, tvInputHint,
          tvTitle);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
