/*
 * Wraps the views of the voucher list item layout: a card holding a title, info and expiration
 * texts, an applicability label, a "see more" text, a chevron image, a divider and a radio button.
 * Both inflate overloads create the layout and pass it to bind. bind looks up every child by ID
 * and builds the holder. Callers then reach the children through the public final fields and the
 * card through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class VouchersItemV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageViewChevron;

  @NonNull
  public final AppCompatTextView tvExpiration;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvIsApplicableVoucher;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Holds an AppCompatRadioButton rather than a plain text view, so callers can use its checked
   * state as well as its text.
   */
  @NonNull
  public final AppCompatRadioButton tvSelectableInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private VouchersItemV2Binding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageViewChevron, @NonNull AppCompatTextView tvExpiration,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvIsApplicableVoucher,
      @NonNull TextView tvSeeMore, @NonNull AppCompatRadioButton tvSelectableInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageViewChevron = imageViewChevron;
    this.tvExpiration = tvExpiration;
    this.tvInfo = tvInfo;
    this.tvIsApplicableVoucher = tvIsApplicableVoucher;
    this.tvSeeMore = tvSeeMore;
    this.tvSelectableInfo = tvSelectableInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout parameters. When
   * attachToParent is true, the root is added by hand afterward, and that step needs a non-null
   * parent.
   */
  @NonNull
  public static VouchersItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vouchers_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersItemV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a failed search breaks out with id
    // naming exactly that view. Children are checked in declaration order and the first absent one
    // is reported. For example, if tvInfo is missing, the block exits after the tvExpiration check
    // has passed, and the exception names the tvInfo resource.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageViewChevron;
      AppCompatImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      AppCompatTextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvIsApplicableVoucher;
      AppCompatTextView tvIsApplicableVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvIsApplicableVoucher == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSelectableInfo;
      AppCompatRadioButton tvSelectableInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectableInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast to MaterialCardView, so a layout whose root is another view type
      // fails here with a ClassCastException rather than the missing-view message.
      return new VouchersItemV2Binding((MaterialCardView) rootView, divider, imageViewChevron,
          tvExpiration, tvInfo, tvIsApplicableVoucher, tvSeeMore, tvSelectableInfo, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
