/*
 * Binds include_product_user_voucher, a ConstraintLayout root holding two barriers, a divider, a
 * chevron image and three texts, to typed fields. inflate creates the tree and hands it to bind.
 * bind looks up all seven children by id, stopping at the first absence, and only then constructs
 * the holder. The barriers are bound like any other child, so the layout must declare both with
 * these ids.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductUserVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivVoucherChevron;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatTextView tvVoucherInfo;

  @NonNull
  public final AppCompatTextView tvVoucherSave;

  @NonNull
  public final AppCompatTextView tvVoucherTitle;

  /**
   * Private and reached only from bind, so every field of an instance refers to a child that was
   * found.
   */
  private IncludeProductUserVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull View divider,
      @NonNull AppCompatImageView ivVoucherChevron, @NonNull Barrier topBarrier,
      @NonNull AppCompatTextView tvVoucherInfo, @NonNull AppCompatTextView tvVoucherSave,
      @NonNull AppCompatTextView tvVoucherTitle) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.divider = divider;
    this.ivVoucherChevron = ivVoucherChevron;
    this.topBarrier = topBarrier;
    this.tvVoucherInfo = tvVoucherInfo;
    this.tvVoucherSave = tvVoucherSave;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductUserVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductUserVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout root. A given parent only supplies layout
    // parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.include_product_user_voucher, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductUserVoucherBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each lookup first stores its id, so the error names the first missing child in field order:
    // bottomBarrier, divider, ivVoucherChevron, topBarrier, then the three texts.
    missingId: {
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivVoucherChevron;
      AppCompatImageView ivVoucherChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherChevron == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // all children were found.
      return new IncludeProductUserVoucherBinding((ConstraintLayout) rootView, bottomBarrier,
          divider, ivVoucherChevron, topBarrier, tvVoucherInfo, tvVoucherSave, tvVoucherTitle);
    }
    // Example: if the two barriers, the divider and the chevron are present but tvVoucherInfo is
    // not, id holds R.id.tvVoucherInfo, and its resource name in package:type/entry form ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
