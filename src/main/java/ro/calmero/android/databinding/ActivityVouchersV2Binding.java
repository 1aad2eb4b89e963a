/*
 * Binds the activity_vouchers_v2 layout, a ConstraintLayout root holding a FragmentContainerView,
 * through the same inflate-then-bind path as the other binding classes; bind checks the single
 * required child and throws a NullPointerException naming its resource when it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ActivityVouchersV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, because bind assigns it from the cast root rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FragmentContainerView fragmentVouchersContainer;

  private ActivityVouchersV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull FragmentContainerView fragmentVouchersContainer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.fragmentVouchersContainer = fragmentVouchersContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVouchersV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchersV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vouchers_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVouchersV2Binding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before the container is even searched.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.fragmentVouchersContainer;
      // If this lookup fails, id still holds this container's ID, which the code after the labeled
      // block reports.
      FragmentContainerView fragmentVouchersContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVouchersContainer == null) {
        break missingId;
      }

      return new ActivityVouchersV2Binding((ConstraintLayout) rootView, clRoot,
          fragmentVouchersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
