/*
 * Binds the view_size_guide_cell layout to a typed holder whose root is a FrameLayout and whose
 * one child reference is the text view tvCell. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up tvCell and either returns a filled binding or throws with
 * the missing id's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewSizeGuideCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCell;

  private ViewSizeGuideCellBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCell) {
    this.rootView = rootView;
    this.tvCell = tvCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSizeGuideCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSizeGuideCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the parent only
    // supplies layout parameters and the view is added by hand next; with a null parent,
    // attachToParent must be false or addView fails.
    View root = inflater.inflate(R.layout.view_size_guide_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSizeGuideCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCell;
      AppCompatTextView tvCell = ViewBindings.findChildViewById(rootView, id);
      if (tvCell == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; passing any other view type to bind
      // throws ClassCastException here.
      return new ViewSizeGuideCellBinding((FrameLayout) rootView, tvCell);
    }
    // Reached only after the break, so id still holds tvCell's id, which is turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
