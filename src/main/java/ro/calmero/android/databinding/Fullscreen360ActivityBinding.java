/*
 * Binds the full-screen layout that holds an app bar, a toolbar and a WebView under a LinearLayout
 * root. inflate creates the tree detached, optionally adds it to a parent, and calls bind. bind
 * looks up three children by id and reuses the root itself as a fourth field, throwing with the
 * first missing id's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class Fullscreen360ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a separate child: bind assigns it the root view, so llParent and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview360;

  private Fullscreen360ActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llParent, @NonNull Toolbar toolbar,
      @NonNull WebView webview360) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llParent = llParent;
    this.toolbar = toolbar;
    this.webview360 = webview360;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fullscreen360ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fullscreen360ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.fullscreen_360_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fullscreen360ActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is reused; a root that is not a
      // LinearLayout fails with ClassCastException at this cast.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview360;
      WebView webview360 = ViewBindings.findChildViewById(rootView, id);
      if (webview360 == null) {
        break missingId;
      }

      return new Fullscreen360ActivityBinding((LinearLayout) rootView, appBarLayout, llParent,
          toolbar, webview360);
    }
    // id is never updated for llParent, so a failure after this point always names toolbar or
    // webview360, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
