/*
 * Binds btn_login_layout, whose top element is itself the FontButton, so the root and
 * btnAuthenticate are the same object and no child lookup is needed. inflate creates the view and
 * passes it to bind, which checks it for null, casts it and builds the binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

public final class BtnLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final FontButton rootView;

  @NonNull
  public final FontButton btnAuthenticate;

  private BtnLoginLayoutBinding(@NonNull FontButton rootView, @NonNull FontButton btnAuthenticate) {
    this.rootView = rootView;
    this.btnAuthenticate = btnAuthenticate;
  }

  @Override
  @NonNull
  public FontButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is joined through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.btn_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnLoginLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FontButton.
    FontButton btnAuthenticate = (FontButton) rootView;

    return new BtnLoginLayoutBinding((FontButton) rootView, btnAuthenticate);
  }
}
