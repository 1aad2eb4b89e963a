/*
 * Binds the small cluster view layout the same way as the regular cluster binding: a FrameLayout
 * root with one AppCompatTextView under the ID amu_text. Because both layouts use that ID, bind on
 * either class accepts the other's root as well; only inflate fixes which layout resource is used.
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

public final class IncludeClusterViewSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView amuText;

  private IncludeClusterViewSmallBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView amuText) {
    this.rootView = rootView;
    this.amuText = amuText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClusterViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used for layout params only; attaching happens through addView and
   * needs a non-null parent.
   */
  @NonNull
  public static IncludeClusterViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_cluster_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClusterViewSmallBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.amu_text;
      AppCompatTextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check made on the root itself, because the lookup above
      // examines only its children.
      return new IncludeClusterViewSmallBinding((FrameLayout) rootView, amuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
