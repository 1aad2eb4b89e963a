/*
 * Wraps the notifications screen layout in one object of typed references: a RelativeLayout root
 * holding a settings button, an included loading view, an empty-state container, a RecyclerView
 * and a Toolbar. Callers either inflate the layout through an inflate overload or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child once and hands them all
 * to the private constructor. If any required child is absent, no binding is created and the
 * exception names the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

public final class NotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnGoToSettings;

  /**
   * Holds the nested binding for the included loading layout rather than its raw view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final LinearLayout rlEmptyContainer;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final Toolbar toolbar;

  private NotificationsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnGoToSettings, @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull LinearLayout rlEmptyContainer, @NonNull RecyclerView rvNotification,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnGoToSettings = btnGoToSettings;
    this.loadingView = loadingView;
    this.rlEmptyContainer = rlEmptyContainer;
    this.rvNotification = rvNotification;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notifications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id left in `id`.
    int id;
    missingId: {
      // Ids here come from hu.emag.android.R while the layout comes from ro.calmero.android.R; both
      // must resolve to the same ids or every lookup fails.
      id = hu.emag.android.R.id.btnGoToSettings;
      FontButton btnGoToSettings = rootView.findViewById(id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.loadingView;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // The view is wrapped only after the null check above, so the nested bind never receives
      // null.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = hu.emag.android.R.id.rlEmptyContainer;
      LinearLayout rlEmptyContainer = rootView.findViewById(id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvNotification;
      RecyclerView rvNotification = rootView.findViewById(id);
      if (rvNotification == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new NotificationsActivityBinding((RelativeLayout) rootView, btnGoToSettings,
          binding_loadingView, rlEmptyContainer, rvNotification, toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // rlEmptyContainer and toolbar are both absent, the message names rlEmptyContainer because its
    // lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
