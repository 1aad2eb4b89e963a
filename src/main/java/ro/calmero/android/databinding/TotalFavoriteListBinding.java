/*
 * Binds the total_favorite_list layout: a LinearLayout root containing two inner LinearLayouts and
 * four custom text views. The root itself is also exposed under a second field name. inflate
 * produces the root and passes it to bind; bind looks up six children under it in a fixed order.
 * Any one missing stops the bind with an exception naming it, and nothing partial is returned.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FRegularTextView;

public final class TotalFavoriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEconomies;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final LinearLayout llFavoritesTotalSummary;

  @NonNull
  public final FRegularBoldTextView tvLabelSummary;

  @NonNull
  public final FRegularTextView tvTotalProductsLabel;

  @NonNull
  public final FRegularTextView txtTotalAvailablePrice;

  @NonNull
  public final FRegularTextView txtTotalEconomiesPrice;

  private TotalFavoriteListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEconomies, @NonNull LinearLayout layoutTotal,
      @NonNull LinearLayout llFavoritesTotalSummary, @NonNull FRegularBoldTextView tvLabelSummary,
      @NonNull FRegularTextView tvTotalProductsLabel,
      @NonNull FRegularTextView txtTotalAvailablePrice,
      @NonNull FRegularTextView txtTotalEconomiesPrice) {
    this.rootView = rootView;
    this.layoutEconomies = layoutEconomies;
    this.layoutTotal = layoutTotal;
    this.llFavoritesTotalSummary = llFavoritesTotalSummary;
    this.tvLabelSummary = tvLabelSummary;
    this.tvTotalProductsLabel = tvTotalProductsLabel;
    this.txtTotalAvailablePrice = txtTotalAvailablePrice;
    this.txtTotalEconomiesPrice = txtTotalEconomiesPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. With attachToParent true the view is added by addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.total_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalFavoriteListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each id is assigned just before its lookup, so when a null result breaks out, id names
    // exactly the view that failed. If both layout_economies and layout_total are missing, only
    // layout_economies is reported, because it is checked first.
    missingId: {
      id = R.id.layout_economies;
      LinearLayout layoutEconomies = ViewBindings.findChildViewById(rootView, id);
      if (layoutEconomies == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      // The root is reused as llFavoritesTotalSummary instead of being searched for, so id is not
      // updated here. A root that is not a LinearLayout throws ClassCastException rather than the
      // missing-view error.
      LinearLayout llFavoritesTotalSummary = (LinearLayout) rootView;

      id = R.id.tv_label_summary;
      FRegularBoldTextView tvLabelSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSummary == null) {
        break missingId;
      }

      id = R.id.tv_totalProductsLabel;
      FRegularTextView tvTotalProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductsLabel == null) {
        break missingId;
      }

      id = R.id.txt_total_available_price;
      FRegularTextView txtTotalAvailablePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAvailablePrice == null) {
        break missingId;
      }

      id = R.id.txt_total_economies_price;
      FRegularTextView txtTotalEconomiesPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEconomiesPrice == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as
      // llFavoritesTotalSummary.
      return new TotalFavoriteListBinding((LinearLayout) rootView, layoutEconomies, layoutTotal,
          llFavoritesTotalSummary, tvLabelSummary, tvTotalProductsLabel, txtTotalAvailablePrice,
          txtTotalEconomiesPrice);
    }
    // Reached only through a break, so id always holds the view that was just found missing. The
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
