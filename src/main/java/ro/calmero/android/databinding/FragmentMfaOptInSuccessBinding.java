/*
 * Inflates the fragment_mfa_opt_in_success layout and exposes three views (the btnStartShopping
 * text view, the ivIcon1 image and the title) as final fields. The inflate overloads create the
 * view tree and pass its root to bind. bind finds each view by id in turn and builds the instance
 * only when all three exist; otherwise it throws with the name of the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentMfaOptInSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnStartShopping;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMfaOptInSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnStartShopping, @NonNull AppCompatImageView ivIcon1,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.ivIcon1 = ivIcon1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaOptInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaOptInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mfa_opt_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaOptInSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor and reaches the throw, with id still
    // holding the id whose lookup returned null.
    missingId: {
      id = R.id.btnStartShopping;
      AppCompatTextView btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root must be a FrameLayout for the
      // cast to succeed.
      return new FragmentMfaOptInSuccessBinding((FrameLayout) rootView, btnStartShopping, ivIcon1,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
