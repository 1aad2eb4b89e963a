/*
 * Binds the cookie consent group row layout to typed fields, so callers reach its title,
 * description, new label, details button and switch without their own lookups. The inflate
 * overloads build the tree from R.layout.item_cookies_consent_group_item and pass the root to
 * bind. bind looks up each required child in a fixed order and either returns a binding holding
 * all five or throws, naming the first one it could not find. All fields are final and set once in
 * the private constructor, so an instance exists only when every child was found.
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

public final class ItemCookiesConsentGroupItemBinding implements ViewBinding {
  /**
   * Root of the row, handed back by getRoot; bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException before a binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDetails;

  @NonNull
  public final SwitchCompat switchCookie;

  @NonNull
  public final AppCompatTextView tvCookieGroupDesc;

  @NonNull
  public final AppCompatTextView tvNew;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCookiesConsentGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDetails, @NonNull SwitchCompat switchCookie,
      @NonNull AppCompatTextView tvCookieGroupDesc, @NonNull AppCompatTextView tvNew,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.switchCookie = switchCookie;
    this.tvCookieGroupDesc = tvCookieGroupDesc;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookiesConsentGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookiesConsentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the root is added by hand below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_cookies_consent_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookiesConsentGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to one shared error path, and id always holds the last id
    // tried. If switchCookie is absent, btnDetails is found first, then the break leaves id as
    // R.id.switchCookie and the message names it.
    missingId: {
      id = R.id.btnDetails;
      AppCompatTextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.switchCookie;
      SwitchCompat switchCookie = ViewBindings.findChildViewById(rootView, id);
      if (switchCookie == null) {
        break missingId;
      }

      id = R.id.tvCookieGroupDesc;
      AppCompatTextView tvCookieGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCookieGroupDesc == null) {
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

      return new ItemCookiesConsentGroupItemBinding((ConstraintLayout) rootView, btnDetails,
          switchCookie, tvCookieGroupDesc, tvNew, tvTitle);
    }
    // Converts the numeric id to its resource name for the message; a missing child surfaces as a
    // NullPointerException, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
