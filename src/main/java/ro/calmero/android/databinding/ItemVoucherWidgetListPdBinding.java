/*
 * Binds the item_voucher_widget_list_pd card, with a MaterialCardView root and five
 * AppCompatTextViews for expiration, info, savings, title and a view-products text. The inflate
 * overloads build the root view and pass it to bind. bind looks up each text view by id in a fixed
 * order and builds the binding only if all five exist, otherwise throwing with the missing id's
 * name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemVoucherWidgetListPdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvVoucherExpiration;

  @NonNull
  public final AppCompatTextView tvVoucherInfo;

  @NonNull
  public final AppCompatTextView tvVoucherSave;

  @NonNull
  public final AppCompatTextView tvVoucherTitle;

  @NonNull
  public final AppCompatTextView tvVoucherViewProducts;

  private ItemVoucherWidgetListPdBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvVoucherExpiration, @NonNull AppCompatTextView tvVoucherInfo,
      @NonNull AppCompatTextView tvVoucherSave, @NonNull AppCompatTextView tvVoucherTitle,
      @NonNull AppCompatTextView tvVoucherViewProducts) {
    this.rootView = rootView;
    this.tvVoucherExpiration = tvVoucherExpiration;
    this.tvVoucherInfo = tvVoucherInfo;
    this.tvVoucherSave = tvVoucherSave;
    this.tvVoucherTitle = tvVoucherTitle;
    this.tvVoucherViewProducts = tvVoucherViewProducts;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherWidgetListPdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherWidgetListPdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params. Attachment happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_voucher_widget_list_pd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherWidgetListPdBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently tried. When a lookup returns null, the break carries
    // that id to the throw, so with tvVoucherSave and tvVoucherTitle both absent, only
    // tvVoucherSave is reported.
    missingId: {
      id = R.id.tvVoucherExpiration;
      AppCompatTextView tvVoucherExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherExpiration == null) {
        break missingId;
      }

      id = R.id.tvVoucherInfo;
      AppCompatTextView tvVoucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherInfo == null) {
        break missingId;
      }

      id = R.id.tvVoucherSave;
      AppCompatTextView tvVoucherSave = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherSave == null) {
        break missingId;
      }

      id = R.id.tvVoucherTitle;
      AppCompatTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherTitle == null) {
        break missingId;
      }

      id = R.id.tvVoucherViewProducts;
      AppCompatTextView tvVoucherViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherViewProducts == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all five text views are resolved, so a
      // wrong root type shows up as ClassCastException at this point.
      return new ItemVoucherWidgetListPdBinding((MaterialCardView) rootView, tvVoucherExpiration,
          tvVoucherInfo, tvVoucherSave, tvVoucherTitle, tvVoucherViewProducts);
    }
    // getResourceName gives the entry name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
