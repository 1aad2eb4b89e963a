package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._size_guide.presentation.view.SizeGuideTableView;

/**
 * Binds the item_size_guide_table layout, whose root is itself a SizeGuideTableView. bind looks up
 * no child; it casts the root and stores it in both the private root field and the public
 * tableView field. inflate builds the layout and passes the root to bind, optionally adding it to
 * parent first.
 */
public final class ItemSizeGuideTableBinding implements ViewBinding {
  @NonNull
  private final SizeGuideTableView rootView;

  @NonNull
  public final SizeGuideTableView tableView;

  private ItemSizeGuideTableBinding(@NonNull SizeGuideTableView rootView,
      @NonNull SizeGuideTableView tableView) {
    this.rootView = rootView;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public SizeGuideTableView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeGuideTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeGuideTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the table view itself; attaching to parent, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_size_guide_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeGuideTableBinding bind(@NonNull View rootView) {
    // There is no child lookup, so the only check is on rootView itself; a null root throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tableView end up as the same object, so getRoot and tableView return the same
    // view; the cast throws if the root is not a SizeGuideTableView.
    SizeGuideTableView tableView = (SizeGuideTableView) rootView;
    return new ItemSizeGuideTableBinding((SizeGuideTableView) rootView, tableView);
  }
}
