/*
 * Binds the coin voucher pill layout that has a close control: a LinearLayoutCompat root holding
 * an icon, a close image and a label. It has the same shape as the cart pill binding, except that
 * ivClose takes the place of btnApply, and icIcon and tvLabel use the same IDs as that layout.
 * inflate builds the root detached and optionally attaches it, then bind checks icIcon, ivClose
 * and tvLabel in order and throws a NullPointerException naming the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeCoinVoucherPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvLabel;

  private IncludeCoinVoucherPillBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icIcon, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.ivClose = ivClose;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoinVoucherPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so parent only shapes the layout params; with attachToParent
   * true a null parent makes addView throw.
   */
  @NonNull
  public static IncludeCoinVoucherPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_coin_voucher_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoinVoucherPillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // With icIcon present and ivClose absent, the break after the second lookup leaves id at
    // R.id.ivClose, and the icon already found is dropped.
    missingId: {
      id = R.id.icIcon;
      AppCompatImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Runs only once all three children are found; the cast to LinearLayoutCompat throws
      // ClassCastException if the root has another type.
      return new IncludeCoinVoucherPillBinding((LinearLayoutCompat) rootView, icIcon, ivClose,
          tvLabel);
    }
    // Resolves the failing int ID to its resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
