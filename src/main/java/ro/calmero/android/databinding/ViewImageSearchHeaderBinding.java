/*
 * Holds typed references to the four views of the image-search header: two image views and two
 * text views. inflate adds the layout's views straight into a required parent and then binds
 * against that parent, so the parent itself becomes the binding's root. bind looks up each child
 * by ID in a fixed order, stops at the first one absent and throws an exception carrying that ID's
 * resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewImageSearchHeaderBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the parent that was passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivOpenCamera;

  @NonNull
  public final AppCompatImageView ivSearchedImg;

  @NonNull
  public final AppCompatTextView tvResultsContent;

  @NonNull
  public final AppCompatTextView tvResultsTitle;

  private ViewImageSearchHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivOpenCamera, @NonNull AppCompatImageView ivSearchedImg,
      @NonNull AppCompatTextView tvResultsContent, @NonNull AppCompatTextView tvResultsTitle) {
    this.rootView = rootView;
    this.ivOpenCamera = ivOpenCamera;
    this.ivSearchedImg = ivSearchedImg;
    this.tvResultsContent = tvResultsContent;
    this.tvResultsTitle = tvResultsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, before anything is inflated into a missing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag attaches the inflated views to it, which is why bind
    // receives the parent rather than the value inflate returns.
    inflater.inflate(R.layout.view_image_search_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view;
    // for example, if ivSearchedImg is absent, the exception names that ID and the two text views
    // are never searched.
    missingId: {
      id = R.id.ivOpenCamera;
      AppCompatImageView ivOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCamera == null) {
        break missingId;
      }

      id = R.id.ivSearchedImg;
      AppCompatImageView ivSearchedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchedImg == null) {
        break missingId;
      }

      id = R.id.tvResultsContent;
      AppCompatTextView tvResultsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsContent == null) {
        break missingId;
      }

      id = R.id.tvResultsTitle;
      AppCompatTextView tvResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultsTitle == null) {
        break missingId;
      }

      return new ViewImageSearchHeaderBinding(rootView, ivOpenCamera, ivSearchedImg, tvResultsContent, tvResultsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
