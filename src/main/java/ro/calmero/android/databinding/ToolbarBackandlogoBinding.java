/*
 * Gives typed access to a toolbar layout whose one bound child is the btn_back image view under a
 * LinearLayout root. inflate builds the layout, and bind looks up that view and throws a
 * NullPointerException naming its id if it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ToolbarBackandlogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the resource id btn_back; the field name is its camel-case form.
   */
  @NonNull
  public final ImageView btnBack;

  private ToolbarBackandlogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ToolbarBackandlogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackandlogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_backandlogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackandlogoBinding bind(@NonNull View rootView) {
    // A single required view needs no labeled block; the throw is inlined and names this id via
    // getResourceName.
    int id = R.id.btn_back;
    ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
    if (btnBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout unchecked, so a root of another type throws
    // ClassCastException here.
    return new ToolbarBackandlogoBinding((LinearLayout) rootView, btnBack);
  }
}
