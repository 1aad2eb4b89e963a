/*
 * Binds the showroom reservation layout, rooted at a ConstraintLayout, and exposes its app bar,
 * its FrameLayout container and its toolbar. The inflate overloads create the tree from
 * R.layout.activity_reserve_in_showroom and delegate to bind. bind looks up the three children by
 * id in order and builds the instance only when all exist; otherwise it throws naming the first
 * absent one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class ActivityReserveInShowroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReserveInShowroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContainer = flContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReserveInShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReserveInShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create suitable layout params for the root.
    // Attaching is deferred so it happens only on request, through addView below.
    View root = inflater.inflate(R.layout.activity_reserve_in_showroom, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReserveInShowroomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // If flContainer is absent, id holds R.id.flContainer when the break runs, toolbar is never
    // searched and the message reports flContainer.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all three children found. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityReserveInShowroomBinding((ConstraintLayout) rootView, appBarLayout,
          flContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view path ends with this NullPointerException, so no binding with a null field
    // is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
