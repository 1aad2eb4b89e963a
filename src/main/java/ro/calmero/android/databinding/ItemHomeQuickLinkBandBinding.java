/*
 * Binds the item_home_quick_link_band layout, whose root is a QuickLinkListView, and exposes it
 * both through getRoot and as quickLinkBand. The inflate overloads inflate the layout and hand it
 * to bind, which checks for null and casts; no child views are looked up.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.home.presentation.view.custom.QuickLinkListView;

public final class ItemHomeQuickLinkBandBinding implements ViewBinding {
  @NonNull
  private final QuickLinkListView rootView;

  @NonNull
  public final QuickLinkListView quickLinkBand;

  private ItemHomeQuickLinkBandBinding(@NonNull QuickLinkListView rootView,
      @NonNull QuickLinkListView quickLinkBand) {
    this.rootView = rootView;
    this.quickLinkBand = quickLinkBand;
  }

  @Override
  @NonNull
  public QuickLinkListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQuickLinkBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQuickLinkBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_quick_link_band, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQuickLinkBandBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with a ClassCastException, not the
    // NullPointerException used for a null view.
    QuickLinkListView quickLinkBand = (QuickLinkListView) rootView;

    return new ItemHomeQuickLinkBandBinding((QuickLinkListView) rootView, quickLinkBand);
  }
}
