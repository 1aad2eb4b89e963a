/*
 * Binds a FrameLayout layout holding one ListView of cancel reasons. Bind finds the list by id and
 * throws a NullPointerException naming it when it is absent, so a returned instance always holds a
 * non-null list.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class CancelReasonsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvCancelReasons;

  private CancelReasonsListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvCancelReasons) {
    this.rootView = rootView;
    this.lvCancelReasons = lvCancelReasons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelReasonsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelReasonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. The root is added afterwards only
    // when the flag is set, and then parent must not be null.
    View root = inflater.inflate(R.layout.cancel_reasons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelReasonsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.lv_cancel_reasons;
      ListView lvCancelReasons = ViewBindings.findChildViewById(rootView, id);
      if (lvCancelReasons == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException before any
      // instance exists.
      return new CancelReasonsListBinding((FrameLayout) rootView, lvCancelReasons);
    }
    // With a single lookup, this message can only name lv_cancel_reasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
