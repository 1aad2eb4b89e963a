/*
 * Binds the item_vouchers_widget_list card, a CardView root with a divider, an icon, and
 * description, expiration and title texts, to typed fields. The inflate overloads build the root
 * view and delegate to bind. bind resolves the five children in a fixed order and returns the
 * binding only when every one is found, otherwise throwing with the first missing id's name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemVouchersWidgetListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view with the divider id satisfies the lookup regardless of its
   * class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvExpiration;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemVouchersWidgetListBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvExpiration, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvExpiration = tvExpiration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVouchersWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVouchersWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below is the only attachment, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vouchers_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVouchersWidgetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as divider, ivIcon, tvDescription, tvExpiration, tvTitle. The id at the moment
      // of a break is the one named in the exception.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      AppCompatTextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children are non-null here, and the root is cast to CardView only now, so a wrong
      // root type fails after the lookups succeed.
      return new ItemVouchersWidgetListBinding((CardView) rootView, divider, ivIcon, tvDescription,
          tvExpiration, tvTitle);
    }
    // Turns the missing id into its resource name, so a layout lacking tvExpiration produces a
    // message ending in that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
