/*
 * Gives typed access to the sort and filter card: a container LinearLayout and two text views
 * inside a CardView root. inflate always inflates detached, optionally attaches to the parent, and
 * hands off to bind. bind finds the children by id and throws when any is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemSortFilterV3Binding implements ViewBinding {
  private final CardView rootView;

  public final LinearLayout llSortContainer;

  public final AppCompatTextView tvFilter;

  public final AppCompatTextView tvSort;

  private ItemSortFilterV3Binding(CardView rootView, LinearLayout llSortContainer,
      AppCompatTextView tvFilter, AppCompatTextView tvSort) {
    this.rootView = rootView;
    this.llSortContainer = llSortContainer;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemSortFilterV3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind receives the layout root even when attaching, because the inflater is told not to attach;
   * a null parent with attachToParent true fails at addView.
   */
  public static ItemSortFilterV3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_filter_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSortFilterV3Binding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the labeled block with id still holding the id just tried, so a
    // single throw site covers all three children.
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

      // The cast requires the layout's root to be a CardView; any other view type throws
      // ClassCastException.
      return new ItemSortFilterV3Binding((CardView) rootView, llSortContainer, tvFilter, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
