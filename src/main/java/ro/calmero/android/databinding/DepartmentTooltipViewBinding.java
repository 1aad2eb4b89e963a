/*
 * Wraps the department_tooltip_view layout, whose root is a FontTextView with no child views
 * bound. The binding only carries that root through inflate, bind and getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class DepartmentTooltipViewBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  private DepartmentTooltipViewBinding(@NonNull FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentTooltipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartmentTooltipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.department_tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartmentTooltipViewBinding bind(@NonNull View rootView) {
    // Casting null never fails, so without this check a null root would pass the cast below and
    // getRoot would later return null despite its NonNull marking.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DepartmentTooltipViewBinding((FontTextView) rootView);
  }
}
