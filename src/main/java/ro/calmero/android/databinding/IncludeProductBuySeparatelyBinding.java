/*
 * Binds the include_product_buy_separately layout, whose root is a LinearLayout holding a ViewStub
 * child. inflate creates the tree, optionally adds it to a parent and passes the root to bind.
 * bind requires the stub and, if it is absent, throws an exception naming the missing view's
 * resource.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductBuySeparatelyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view; the root
   * layout is therefore reachable through this public field.
   */
  @NonNull
  public final LinearLayout llProductBuySeparately;

  @NonNull
  public final ViewStub viewStub;

  private IncludeProductBuySeparatelyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductBuySeparately, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.llProductBuySeparately = llProductBuySeparately;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBuySeparatelyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductBuySeparatelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_product_buy_separately, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductBuySeparatelyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because this view is the root. The cast throws ClassCastException if
      // bind is given a view that is not a LinearLayout.
      LinearLayout llProductBuySeparately = (LinearLayout) rootView;

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new IncludeProductBuySeparatelyBinding((LinearLayout) rootView,
          llProductBuySeparately, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
