/*
 * Exposes the views of the item_filter_department layout: a CardView root containing the
 * RecyclerView rvDepartments, the text views tvDepartmentName, tvProductCount and tvSeeMore, and a
 * separator view. Instances come from inflate, which always ends in bind, or from bind on an
 * existing root. bind checks the five children one by one in declaration order and stops at the
 * first missing id, so a failed lookup for tvProductCount never reaches the checks for tvSeeMore
 * or viewSeparator.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemFilterDepartmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvDepartments;

  @NonNull
  public final AppCompatTextView tvDepartmentName;

  @NonNull
  public final AppCompatTextView tvProductCount;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  /**
   * Typed only as a plain View, so the lookup below accepts any view class that has this id.
   */
  @NonNull
  public final View viewSeparator;

  private ItemFilterDepartmentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvDepartments, @NonNull AppCompatTextView tvDepartmentName,
      @NonNull AppCompatTextView tvProductCount, @NonNull AppCompatTextView tvSeeMore,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.rvDepartments = rvDepartments;
    this.tvDepartmentName = tvDepartmentName;
    this.tvProductCount = tvProductCount;
    this.tvSeeMore = tvSeeMore;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; that root is what bind casts to CardView.
    View root = inflater.inflate(R.layout.item_filter_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDepartmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDepartments;
      RecyclerView rvDepartments = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartments == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      AppCompatTextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      AppCompatTextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      AppCompatTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemFilterDepartmentBinding((CardView) rootView, rvDepartments, tvDepartmentName,
          tvProductCount, tvSeeMore, viewSeparator);
    }
    // Reached only by a break from the block above; getResourceName turns the stored int id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
