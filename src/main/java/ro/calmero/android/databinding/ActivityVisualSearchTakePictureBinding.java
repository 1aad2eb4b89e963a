/*
 * Binds the views of the activity_visual_search_take_picture layout: a camera PreviewView with
 * capture, close, flash-toggle and gallery controls under a ConstraintLayout root. Callers can
 * inflate the layout through either inflate overload, or pass an already inflated root to bind;
 * both paths end in bind. bind looks up each required child by ID and builds a holder whose public
 * final fields give direct access to those views. A missing child stops construction with a
 * NullPointerException naming the absent resource.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ActivityVisualSearchTakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenGallery;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout containerGalleryBtn;

  @NonNull
  public final AppCompatImageView takePictureButton;

  @NonNull
  public final AppCompatToggleButton toggleFlashButton;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityVisualSearchTakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenGallery, @NonNull AppCompatImageView closeButton,
      @NonNull FrameLayout containerGalleryBtn, @NonNull AppCompatImageView takePictureButton,
      @NonNull AppCompatToggleButton toggleFlashButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnOpenGallery = btnOpenGallery;
    this.closeButton = closeButton;
    this.containerGalleryBtn = containerGalleryBtn;
    this.takePictureButton = takePictureButton;
    this.toggleFlashButton = toggleFlashButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualSearchTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualSearchTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attachment is done by hand below, which needs a non-null parent whenever
    // attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_visual_search_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualSearchTakePictureBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing; lookups run in field order, so with several views absent the first one checked is
    // reported.
    int id;
    missingId: {
      id = R.id.btnOpenGallery;
      AppCompatButton btnOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGallery == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.containerGalleryBtn;
      FrameLayout containerGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerGalleryBtn == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      AppCompatImageView takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.toggleFlashButton;
      AppCompatToggleButton toggleFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, and only after all six lookups have succeeded.
      return new ActivityVisualSearchTakePictureBinding((ConstraintLayout) rootView, btnOpenGallery,
          closeButton, containerGalleryBtn, takePictureButton, toggleFlashButton, viewFinder);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
