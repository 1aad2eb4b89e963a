/*
 * Gives typed access to the home button's icon and title views after the layout is inflated.
 * Unlike a standalone layout, this one is inflated directly into a parent the caller supplies, and
 * that parent becomes the binding root, so getRoot returns the container the caller passed in.
 * bind then finds both children beneath that root and stops with the resource name of whichever
 * one is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeHomeButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHomeButtonIcon;

  @NonNull
  public final FontTextView tvHomeButtonTitle;

  private IncludeHomeButtonBinding(@NonNull View rootView, @NonNull ImageView ivHomeButtonIcon,
      @NonNull FontTextView tvHomeButtonTitle) {
    this.rootView = rootView;
    this.ivHomeButtonIcon = ivHomeButtonIcon;
    this.tvHomeButtonTitle = tvHomeButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout has no root of its own to return, so a null parent
    // fails here, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_home_button, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeHomeButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before the null check, so leaving the block early leaves id
    // naming the missing view. For example, a missing title reports the resource name of
    // R.id.tv_home_button_title.
    missingId: {
      id = R.id.iv_home_button_icon;
      ImageView ivHomeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeButtonIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_button_title;
      FontTextView tvHomeButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeButtonTitle == null) {
        break missingId;
      }

      return new IncludeHomeButtonBinding(rootView, ivHomeButtonIcon, tvHomeButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
