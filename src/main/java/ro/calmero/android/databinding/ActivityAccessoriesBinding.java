/*
 * Gives typed access to the activity_accessories layout: a RelativeLayout root, a FrameLayout
 * container and a nested toolbar binding. bind resolves the container first and then the toolbar
 * view. It passes the toolbar view to CheckActionToolbarBinding.bind, so the toolbar's own
 * children are resolved there. Any missing id ends in a NullPointerException that names it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * A view binding for the layout resource R.layout.activity_accessories.
*/
public final class ActivityAccessoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout accessoriesResultsFragmentContainer;

  /**
   * This is a nested binding, not a View. Its root is the view found under the toolbar id.
   */
  @NonNull
  public final CheckActionToolbarBinding toolbar;

  private ActivityAccessoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout accessoriesResultsFragmentContainer,
      @NonNull CheckActionToolbarBinding toolbar) {
    this.rootView = rootView;
    this.accessoriesResultsFragmentContainer = accessoriesResultsFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in every inflate here, false is passed and the view is attached manually, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessoriesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.accessories_results_fragment_container;
      FrameLayout accessoriesResultsFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (accessoriesResultsFragmentContainer == null) {
        break missingId;
      }

      // This id comes from the hu.emag.android R class, not ro.calmero.android.R like the container
      // id.
      id = hu.emag.android.R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; the typed lookups of
      // its children happen in CheckActionToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      CheckActionToolbarBinding binding_toolbar = CheckActionToolbarBinding.bind(toolbar);

      // rootView must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException after both lookups succeed.
      return new ActivityAccessoriesBinding((RelativeLayout) rootView,
          accessoriesResultsFragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
