/*
 * Wraps a CardView shown on a thank-you page, holding an install button, a title and a subtitle.
 * inflate loads the layout, optionally attaches it, and calls bind. bind looks up the button, then
 * the subtitle, then the title, and fails on the first one absent. A binding that is returned
 * therefore always carries all three views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ThankYouPageTazzBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnInstallTazzApp;

  /**
   * Both text fields are typed AppCompatTextView, so a plain TextView under these ids fails its
   * cast at lookup.
   */
  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ThankYouPageTazzBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnInstallTazzApp, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnInstallTazzApp = btnInstallTazzApp;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPageTazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageTazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without attaching, and attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.thank_you_page_tazz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageTazzBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides which id the error names: if the button and the title are
    // both missing, btnInstallTazzApp is reported.
    missingId: {
      id = R.id.btnInstallTazzApp;
      MaterialButton btnInstallTazzApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallTazzApp == null) {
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

      // rootView must be the CardView root of this layout, or the cast throws ClassCastException.
      return new ThankYouPageTazzBinding((CardView) rootView, btnInstallTazzApp, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last lookup tried, which is the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
