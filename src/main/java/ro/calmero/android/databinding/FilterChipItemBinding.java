/*
 * Binds a chip layout with a ConstraintLayout root, exposing a close icon, its surrounding close
 * area, the chip's name text and the root again as rlContainer. The inflate overloads inflate the
 * chip detached, add it to a parent on request, and call bind. bind looks up three children by id
 * and takes the container from the root, then throws a NullPointerException naming any missing
 * child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FilterChipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChipClose;

  @NonNull
  public final RelativeLayout rlCloseArea;

  /**
   * rlContainer refers to the same ConstraintLayout object as rootView, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvChipName;

  private FilterChipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChipClose, @NonNull RelativeLayout rlCloseArea,
      @NonNull ConstraintLayout rlContainer, @NonNull AppCompatTextView tvChipName) {
    this.rootView = rootView;
    this.ivChipClose = ivChipClose;
    this.rlCloseArea = rlCloseArea;
    this.rlContainer = rlContainer;
    this.tvChipName = tvChipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the chip's ConstraintLayout. A true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.filter_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChipItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // If ivChipClose or rlCloseArea is missing, the block is left before the root is cast. If
    // tvChipName is missing, id has moved past the container to R.id.tvChipName.
    missingId: {
      id = R.id.ivChipClose;
      AppCompatImageView ivChipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChipClose == null) {
        break missingId;
      }

      id = R.id.rlCloseArea;
      RelativeLayout rlCloseArea = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseArea == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be missing. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.tvChipName;
      AppCompatTextView tvChipName = ViewBindings.findChildViewById(rootView, id);
      if (tvChipName == null) {
        break missingId;
      }

      return new FilterChipItemBinding((ConstraintLayout) rootView, ivChipClose, rlCloseArea,
          rlContainer, tvChipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
