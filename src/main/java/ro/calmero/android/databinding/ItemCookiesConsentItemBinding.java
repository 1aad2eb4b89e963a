/*
 * Binds the single cookie row layout to typed fields for its switch, description, new label and
 * title. inflate creates the tree from R.layout.item_cookies_consent_item and always finishes in
 * bind, which resolves the four children in a fixed order. A binding is returned only when all of
 * them resolve; otherwise an exception names the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCookiesConsentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchCookie;

  @NonNull
  public final AppCompatTextView tvCookieDesc;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCookiesConsentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCookie, @NonNull AppCompatTextView tvCookieDesc,
      @NonNull AppCompatTextView tvNew, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.switchCookie = switchCookie;
    this.tvCookieDesc = tvCookieDesc;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static ItemCookiesConsentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookiesConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cookies_consent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookiesConsentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run switchCookie, tvCookieDesc, tvNew, tvTitle; the first null breaks out with id
    // still set to that view's id, so later views are never searched. For example, a layout
    // lacking tvNew stops after tvCookieDesc and reports tvNew.
    missingId: {
      id = R.id.switchCookie;
      SwitchCompat switchCookie = ViewBindings.findChildViewById(rootView, id);
      if (switchCookie == null) {
        break missingId;
      }

      id = R.id.tvCookieDesc;
      AppCompatTextView tvCookieDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCookieDesc == null) {
        break missingId;
      }

      id = R.id.tvNew;
      AppCompatTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, so a missing child
      // is reported before a root of the wrong type is.
      return new ItemCookiesConsentItemBinding((ConstraintLayout) rootView, switchCookie,
          tvCookieDesc, tvNew, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
