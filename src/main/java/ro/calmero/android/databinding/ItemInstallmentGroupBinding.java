/*
 * Binds the item_installment_group layout, a LinearLayoutCompat root with six required
 * descendants: two image views, a ConstraintLayout, a RecyclerView and two text views. inflate
 * creates the tree and hands the root to bind, which resolves every child by id and builds the
 * binding only when all six are found. The first absent id in lookup order is the one named in the
 * thrown exception, so the order of the steps in bind decides which id a broken layout reports.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemInstallmentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnInstallmentGroupBtn;

  @NonNull
  public final ConstraintLayout clInstallmentGroup;

  @NonNull
  public final AppCompatImageView ivInstallmentGroup;

  @NonNull
  public final RecyclerView rvInstallmentGroup;

  @NonNull
  public final AppCompatTextView tvInstallmentGroupLabel;

  @NonNull
  public final AppCompatTextView tvInstallmentGroupTitle;

  private ItemInstallmentGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnInstallmentGroupBtn,
      @NonNull ConstraintLayout clInstallmentGroup, @NonNull AppCompatImageView ivInstallmentGroup,
      @NonNull RecyclerView rvInstallmentGroup,
      @NonNull AppCompatTextView tvInstallmentGroupLabel,
      @NonNull AppCompatTextView tvInstallmentGroupTitle) {
    this.rootView = rootView;
    this.btnInstallmentGroupBtn = btnInstallmentGroupBtn;
    this.clInstallmentGroup = clInstallmentGroup;
    this.ivInstallmentGroup = ivInstallmentGroup;
    this.rvInstallmentGroup = rvInstallmentGroup;
    this.tvInstallmentGroupLabel = tvInstallmentGroupLabel;
    this.tvInstallmentGroupTitle = tvInstallmentGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_installment_group, parent, false);
    // Only this branch uses parent, so attachToParent true requires a non-null parent. With false,
    // the root is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself because inflate was called with attach false. With
    // attach true, the inflater would return the parent instead.
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentGroupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming exactly the view just
      // missed.
      id = R.id.btnInstallmentGroupBtn;
      AppCompatImageView btnInstallmentGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallmentGroupBtn == null) {
        break missingId;
      }

      id = R.id.clInstallmentGroup;
      ConstraintLayout clInstallmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (clInstallmentGroup == null) {
        break missingId;
      }

      id = R.id.ivInstallmentGroup;
      AppCompatImageView ivInstallmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentGroup == null) {
        break missingId;
      }

      id = R.id.rvInstallmentGroup;
      RecyclerView rvInstallmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallmentGroup == null) {
        break missingId;
      }

      id = R.id.tvInstallmentGroupLabel;
      AppCompatTextView tvInstallmentGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentGroupLabel == null) {
        break missingId;
      }

      id = R.id.tvInstallmentGroupTitle;
      AppCompatTextView tvInstallmentGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentGroupTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast to LinearLayoutCompat throws
      // ClassCastException if the layout's root is of another type.
      return new ItemInstallmentGroupBinding((LinearLayoutCompat) rootView, btnInstallmentGroupBtn,
          clInstallmentGroup, ivInstallmentGroup, rvInstallmentGroup, tvInstallmentGroupLabel,
          tvInstallmentGroupTitle);
    }
    // Example: a layout with every child but rvInstallmentGroup passes the first three checks and
    // breaks on the fourth, so the message names rvInstallmentGroup. The later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
