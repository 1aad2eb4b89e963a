/*
 * Binds a layout made of a single RecyclerView: inflate builds it and optionally attaches it to a
 * parent. bind casts the root and stores it twice, as the private root and as rvQuickLinkBand, so
 * both references are always the same list.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class QuickLinkListViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvQuickLinkBand;

  private QuickLinkListViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvQuickLinkBand) {
    this.rootView = rootView;
    this.rvQuickLinkBand = rvQuickLinkBand;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLinkListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLinkListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.quick_link_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLinkListViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a RecyclerView.
    RecyclerView rvQuickLinkBand = (RecyclerView) rootView;

    return new QuickLinkListViewBinding((RecyclerView) rootView, rvQuickLinkBand);
  }
}
