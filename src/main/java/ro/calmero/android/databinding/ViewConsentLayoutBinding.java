/*
 * Binds the view_consent_layout layout, a ConstraintLayout root that also doubles as the container
 * field, plus a consent image and a consent text view. inflate loads the layout and passes the
 * root to bind. bind requires the two children and reports the first one it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewConsentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivImageConsent;

  @NonNull
  public final AppCompatTextView tvShowConsent;

  private ViewConsentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivImageConsent,
      @NonNull AppCompatTextView tvShowConsent) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivImageConsent = ivImageConsent;
    this.tvShowConsent = tvShowConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. With attachToParent true, addView does it,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_consent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The container is the root itself, taken by cast before any lookup. A non-ConstraintLayout
      // root throws ClassCastException here, before id is ever set.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivImageConsent;
      AppCompatImageView ivImageConsent = ViewBindings.findChildViewById(rootView, id);
      if (ivImageConsent == null) {
        break missingId;
      }

      id = R.id.tvShowConsent;
      AppCompatTextView tvShowConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowConsent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clContainer, so both fields refer to one
      // view.
      return new ViewConsentLayoutBinding((ConstraintLayout) rootView, clContainer, ivImageConsent,
          tvShowConsent);
    }
    // Only a failed lookup of ivImageConsent or tvShowConsent reaches here. id names whichever of
    // the two came first and was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
