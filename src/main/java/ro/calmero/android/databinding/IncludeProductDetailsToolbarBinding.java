/*
 * Binds include_product_details_toolbar, a Toolbar root with an image view inside. bind first
 * finds the image by ID and only then casts the root, so a missing image is reported before any
 * type mismatch of the root. The root is reachable twice, through getRoot and through the toolbar
 * field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductDetailsToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  private IncludeProductDetailsToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the toolbar is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_product_details_toolbar, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductDetailsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; on failure id still holds R.id.ivLogo for the error message.
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast sits inside the labeled block, after the lookup succeeded; rootView must be the
      // Toolbar root.
      Toolbar toolbar = (Toolbar) rootView;

      return new IncludeProductDetailsToolbarBinding((Toolbar) rootView, ivLogo, toolbar);
    }
    // Reached only when ivLogo is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
