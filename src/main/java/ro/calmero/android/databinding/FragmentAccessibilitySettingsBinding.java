/*
 * Binds the views of the fragment_accessibility_settings layout to typed fields. Either inflate
 * overload inflates that layout and hands the root to bind. bind looks up an app bar, a configure
 * button, a toolbar and a message label by id and stores them with the ConstraintLayout root in
 * one holder. A missing view stops binding with a NullPointerException that carries the resource
 * name of the first id not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class FragmentAccessibilitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnConfigure;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMessage;

  private FragmentAccessibilitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnConfigure,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfigure = btnConfigure;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessibilitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessibilitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. The parent is then used only for layout params, and addView below attaches
    // the view when asked; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessibility_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessibilitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order appBarLayout, btnConfigure, toolbar, tvMessage. The first one
    // that returns null breaks out with id still set to it, and later ids are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnConfigure;
      AppCompatButton btnConfigure = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigure == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // All four views were found, so the holder is built. The root must be a ConstraintLayout or
      // this cast throws.
      return new FragmentAccessibilitySettingsBinding((ConstraintLayout) rootView, appBarLayout,
          btnConfigure, toolbar, tvMessage);
    }
    // Only reached through a break. The exception reports the entry name for id rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
