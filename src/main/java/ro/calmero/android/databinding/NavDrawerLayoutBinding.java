/*
 * Binds the nav_drawer_layout layout, whose root is a DrawerLayout holding an app bar, a content
 * frame, a custom category listing view, two navigation views and a footer of four checkable
 * items. inflate creates the tree and passes it to bind. bind resolves each required child by id
 * in a fixed order and throws naming the first one absent. The drawer field is not looked up: it
 * is the root itself, cast to DrawerLayout. After a successful bind, every field refers to a view
 * inside the same tree, and getRoot() returns the drawer.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.products.filters.presentation.view.RuptureMenuCategoryListingView;

public final class NavDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * Custom category listing view from the app's filters package, found by id like the platform
   * views and stored with its own type.
   */
  @NonNull
  public final RuptureMenuCategoryListingView customRuptureMenu;

  /**
   * The same object as rootView; bind fills it with a cast instead of a search, so no id is set
   * for it.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * The four footer items are separate fields with separate ids, and bind requires every one of
   * them, so a footer with fewer items fails to bind.
   */
  @NonNull
  public final CheckedTextView footerItem1;

  @NonNull
  public final CheckedTextView footerItem2;

  @NonNull
  public final CheckedTextView footerItem3;

  @NonNull
  public final CheckedTextView footerItem4;

  @NonNull
  public final ImageView ivNotificationAlert;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout navigationFooterLayout;

  /**
   * navigationView and parentNavigationView are two distinct NavigationView instances, told apart
   * only by their ids, navigation_view and parent_navigation_view.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final NavigationView parentNavigationView;

  private NavDrawerLayoutBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrameLayout,
      @NonNull RuptureMenuCategoryListingView customRuptureMenu, @NonNull DrawerLayout drawer,
      @NonNull CheckedTextView footerItem1, @NonNull CheckedTextView footerItem2,
      @NonNull CheckedTextView footerItem3, @NonNull CheckedTextView footerItem4,
      @NonNull ImageView ivNotificationAlert, @NonNull LinearLayout llContent,
      @NonNull LinearLayout navigationFooterLayout, @NonNull NavigationView navigationView,
      @NonNull NavigationView parentNavigationView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrameLayout = contentFrameLayout;
    this.customRuptureMenu = customRuptureMenu;
    this.drawer = drawer;
    this.footerItem1 = footerItem1;
    this.footerItem2 = footerItem2;
    this.footerItem3 = footerItem3;
    this.footerItem4 = footerItem4;
    this.ivNotificationAlert = ivNotificationAlert;
    this.llContent = llContent;
    this.navigationFooterLayout = navigationFooterLayout;
    this.navigationView = navigationView;
    this.parentNavigationView = parentNavigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with default layout params; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, and
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.nav_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search and left unchanged on a break, so the exception always names
    // the first missing id in this order, e.g. a layout without footer_item_3 stops there even if
    // later views are absent too.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_frame_layout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.customRuptureMenu;
      RuptureMenuCategoryListingView customRuptureMenu = ViewBindings.findChildViewById(rootView, id);
      if (customRuptureMenu == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so a root that is not a DrawerLayout throws
      // ClassCastException only once appBar, content_frame_layout and customRuptureMenu have been
      // found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.footer_item_1;
      CheckedTextView footerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem1 == null) {
        break missingId;
      }

      id = R.id.footer_item_2;
      CheckedTextView footerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem2 == null) {
        break missingId;
      }

      id = R.id.footer_item_3;
      CheckedTextView footerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem3 == null) {
        break missingId;
      }

      id = R.id.footer_item_4;
      CheckedTextView footerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (footerItem4 == null) {
        break missingId;
      }

      id = R.id.ivNotificationAlert;
      ImageView ivNotificationAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationAlert == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.navigation_footer_layout;
      LinearLayout navigationFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationFooterLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.parent_navigation_view;
      NavigationView parentNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (parentNavigationView == null) {
        break missingId;
      }

      // rootView and drawer are passed as one object, so getRoot() and drawer refer to the same
      // DrawerLayout.
      return new NavDrawerLayoutBinding((DrawerLayout) rootView, appBar, contentFrameLayout,
          customRuptureMenu, drawer, footerItem1, footerItem2, footerItem3, footerItem4,
          ivNotificationAlert, llContent, navigationFooterLayout, navigationView,
          parentNavigationView);
    }
    // Turns the id still held in id into its resource name so the error shows which layout entry
    // was missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
