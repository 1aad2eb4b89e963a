/*
 * Gives the services terms screen's views as typed fields: an app bar, a toolbar, a web view, a
 * continue button inside a bar with a separate shadow view, and a loading layout, under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the root to bind.
 * Bind finds the seven children in a fixed order and throws at the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class FragmentServicesTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LinearLayoutCompat llContinue;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Typed as plain View, so a view of any class with this id passes. Bind checks only that it
   * exists.
   */
  @NonNull
  public final View shadowContinue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The WebView is exposed as-is. Any settings or loading are left to the code that holds this
   * binding.
   */
  @NonNull
  public final WebView webView;

  private FragmentServicesTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnContinue,
      @NonNull LinearLayoutCompat llContinue, @NonNull FrameLayout loadingLayout,
      @NonNull View shadowContinue, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContinue = btnContinue;
    this.llContinue = llContinue;
    this.loadingLayout = loadingLayout;
    this.shadowContinue = shadowContinue;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout root, not the parent. Attaching happens just
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_services_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view in lookup order is reported. For example, if llContinue and
   * webView are both absent, id holds R.id.llContinue when the block is left, and webView is never
   * looked up.
   */
  @NonNull
  public static FragmentServicesTermsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The typed result relies on findChildViewById's generic return. A view with this id but
      // another class throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.llContinue;
      LinearLayoutCompat llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.shadowContinue;
      View shadowContinue = ViewBindings.findChildViewById(rootView, id);
      if (shadowContinue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type fails here.
      return new FragmentServicesTermsBinding((ConstraintLayout) rootView, appBarLayout, btnContinue,
          llContinue, loadingLayout, shadowContinue, toolbar, webView);
    }
    // Reached only through a break, so id names the lookup that returned null. getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
