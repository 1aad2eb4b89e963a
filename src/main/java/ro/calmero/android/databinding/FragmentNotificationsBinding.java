/*
 * Exposes the views of the fragment_notifications layout: a ConstraintLayout root with a settings
 * button, an empty-state container, an included progress layout and the notifications list. The
 * inflate overloads create the tree and defer to bind. bind resolves each view by id, wraps the
 * included progress layout in its own binding and returns an immutable instance. If an id is not
 * found, it throws naming the first such id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoToSettings;

  @NonNull
  public final LinearLayoutCompat llEmptyView;

  /**
   * Nested binding for the included progress layout; its inner views are reached through it.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvNotifications;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGoToSettings, @NonNull LinearLayoutCompat llEmptyView,
      @NonNull IncludeProgressLoadingBinding loadingView, @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.btnGoToSettings = btnGoToSettings;
    this.llEmptyView = llEmptyView;
    this.loadingView = loadingView;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the layout root itself, which bind
    // needs; attachToParent true then adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGoToSettings;
      MaterialButton btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayoutCompat llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because only the include's root is needed to find it; its
      // children are bound on the next line.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type shows up as ClassCastException, not as a missing id.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, btnGoToSettings,
          llEmptyView, binding_loadingView, rvNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
