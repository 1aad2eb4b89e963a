/*
 * Holds the views of the web page screen layout: a close image, a WebView, and an included loading
 * indicator wrapped in its own binding. inflate creates the layout and hands it to bind. bind
 * finds each child by ID, throws naming the first one it cannot find, and returns the holder whose
 * fields the screen uses.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class WebviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * The included progress layout is exposed as its own binding, so its inner views are reached
   * through this object rather than as plain views.
   */
  @NonNull
  public final IncludeProgressLoadingBinding pbWebviewLoading;

  /**
   * Refers to the same FrameLayout as the private rootView; it is the layout root itself, not a
   * child found by ID.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView webview;

  private WebviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgClose,
      @NonNull IncludeProgressLoadingBinding pbWebviewLoading, @NonNull FrameLayout root,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.pbWebviewLoading = pbWebviewLoading;
    this.root = root;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done explicitly afterward and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.pb_webview_loading;
      View pbWebviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbWebviewLoading == null) {
        break missingId;
      }
      // Binding the included view here means that any required view missing inside it makes that
      // binding throw before the WebView is even checked.
      IncludeProgressLoadingBinding binding_pbWebviewLoading = IncludeProgressLoadingBinding.bind(pbWebviewLoading);

      // No lookup is made for root; it is the passed-in view cast to FrameLayout, which throws
      // ClassCastException if the layout root is another type.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebviewActivityBinding((FrameLayout) rootView, imgClose, binding_pbWebviewLoading,
          root, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
