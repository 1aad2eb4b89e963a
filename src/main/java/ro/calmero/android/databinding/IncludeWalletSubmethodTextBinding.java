/*
 * Wraps a layout made of a single AppCompatTextView, which serves both as the root and as
 * tvWalletMethodLabel. inflate builds it and hands it to bind, which only checks for null and
 * casts, since there are no children to search.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class IncludeWalletSubmethodTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same instance as rootView; there is no separate child view.
   */
  @NonNull
  public final AppCompatTextView tvWalletMethodLabel;

  private IncludeWalletSubmethodTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvWalletMethodLabel) {
    this.rootView = rootView;
    this.tvWalletMethodLabel = tvWalletMethodLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWalletSubmethodTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletSubmethodTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the text view root rather than parent because attachToRoot is false; addView
    // attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_wallet_submethod_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletSubmethodTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null rootView out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    AppCompatTextView tvWalletMethodLabel = (AppCompatTextView) rootView;

    return new IncludeWalletSubmethodTextBinding((AppCompatTextView) rootView, tvWalletMethodLabel);
  }
}
