/*
 * Wraps the views of the item_sort_filter layout, a CardView root holding a LinearLayout and two
 * text views, in one object so callers reach them through fields instead of repeated id lookups.
 * Both inflate overloads end in bind, which can also be called directly on a view tree that is
 * already inflated. bind looks up each child by id in a fixed order and fails fast on the first
 * one that is absent. getRoot returns the card so it can be added to a hierarchy or handed to an
 * adapter.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemSortFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llSortContainer;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvSort;

  private ItemSortFilterBinding(@NonNull CardView rootView, @NonNull LinearLayout llSortContainer,
      @NonNull AppCompatTextView tvFilter, @NonNull AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.llSortContainer = llSortContainer;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params are generated, so the root's own layout attributes from
    // the file may be ignored when it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while attaching is done
    // explicitly below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first absent child: with
    // tvFilter missing the message names tvFilter even if tvSort is also missing.
    missingId: {
      id = R.id.llSortContainer;
      LinearLayout llSortContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSortContainer == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The CardView cast is reached only after all three lookups succeed, so a root of another
      // type surfaces as ClassCastException rather than the missing-view message.
      return new ItemSortFilterBinding((CardView) rootView, llSortContainer, tvFilter, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
