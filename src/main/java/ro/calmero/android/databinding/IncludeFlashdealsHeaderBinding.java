/*
 * Inflates the flash-deals header straight into a required parent, so the parent, not a new root,
 * becomes the binding's root. Because the views need a parent, there is no parent-less inflate
 * overload. bind then finds the logo image and the timer view under that root and keeps them in
 * final fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView;

@SuppressWarnings("unused")
public final class IncludeFlashdealsHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final ImageView ivFlashdealsLogo;
  @NonNull
  public final FlashDealsTimerView tvFlashdealsTimer;

  private IncludeFlashdealsHeaderBinding(@NonNull final View rootView,
      @NonNull final ImageView ivFlashdealsLogo,
      @NonNull final FlashDealsTimerView tvFlashdealsTimer) {
    this.rootView = rootView;
    this.ivFlashdealsLogo = ivFlashdealsLogo;
    this.tvFlashdealsTimer = tvFlashdealsTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFlashdealsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to the non-null parent. Its return
    // value is unused because bind searches the parent itself. Calling this twice on one parent
    // adds a second set of children.
    inflater.inflate(R.layout.include_flashdeals_header, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeFlashdealsHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_flashdeals_logo;
      var ivFlashdealsLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlashdealsLogo == null) {
        break missingId;
      }

      id = R.id.tvFlashdealsTimer;
      var tvFlashdealsTimer = (FlashDealsTimerView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlashdealsTimer == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any container that holds both ids can
      // be bound.
      return new IncludeFlashdealsHeaderBinding(rootView, ivFlashdealsLogo, tvFlashdealsTimer);
    }
    // Example: the logo is found but no tvFlashdealsTimer exists, so id is R.id.tvFlashdealsTimer
    // and the message names it.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
