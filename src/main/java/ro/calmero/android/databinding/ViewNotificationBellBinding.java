/*
 * Binds the notification bell layout: a FrameLayout container, a badge text view and the bell
 * image. inflate adds the layout's views directly into a required parent and binds that parent, so
 * getRoot is the caller's container. bind searches it for the three IDs in order and throws,
 * naming the first one not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewNotificationBellBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever container the caller supplied; no cast is applied
   * to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatTextView tvBadge;

  @NonNull
  public final AppCompatImageView viewNotificationBell;

  private ViewNotificationBellBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull AppCompatTextView tvBadge, @NonNull AppCompatImageView viewNotificationBell) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvBadge = tvBadge;
    this.viewNotificationBell = viewNotificationBell;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches to parent, so bind is given parent itself, and the lookups
    // then search everything under parent.
    inflater.inflate(R.layout.view_notification_bell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationBellBinding bind(@NonNull View rootView) {
    // Order matters only for the error: if neither flContainer nor tvBadge has a match, the
    // message names flContainer, the first one tried.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.viewNotificationBell;
      AppCompatImageView viewNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationBell == null) {
        break missingId;
      }

      return new ViewNotificationBellBinding(rootView, flContainer, tvBadge, viewNotificationBell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
