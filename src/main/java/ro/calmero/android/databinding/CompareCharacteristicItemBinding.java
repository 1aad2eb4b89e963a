/*
 * Binds one characteristic row of a product comparison: a RelativeLayout root holding a
 * LinearLayout, a title and two value texts. Bind checks them in that order and builds the binding
 * only when all four are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class CompareCharacteristicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final FontTextView value1;

  @NonNull
  public final FontTextView value2;

  private CompareCharacteristicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parentLayout, @NonNull FontTextView title,
      @NonNull FontTextView value1, @NonNull FontTextView value2) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.title = title;
    this.value1 = value1;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareCharacteristicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareCharacteristicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent for layout params but not attached here; the caller's
    // flag decides that below.
    View root = inflater.inflate(R.layout.compare_characteristic_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareCharacteristicItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is assigned just before each lookup, so a break from any step leaves it on the id that
    // failed.
    missingId: {
      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value_1;
      // value_1 and value_2 are looked up separately; the row is rejected if either one is
      // missing, even when the other exists.
      FontTextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = R.id.value_2;
      FontTextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this throws ClassCastException instead of the
      // missing-view report.
      return new CompareCharacteristicItemBinding((RelativeLayout) rootView, parentLayout, title,
          value1, value2);
    }
    // For example, a row layout lacking value_2 fails after the first three lookups succeed, and
    // the message ends with ":id/value_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
