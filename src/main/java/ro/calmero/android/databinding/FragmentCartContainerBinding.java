/*
 * Binds the fragment_cart_container layout: a RelativeLayout root holding an app bar, an included
 * tooltip sub-layout, a tab strip and a custom pager. inflate creates the tree and delegates to
 * bind. bind finds each child by ID, wraps the included tooltip in its own binding, and throws
 * NullPointerException naming the first child it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.view.ViewPagerWithTouchListener;

public final class FragmentCartContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final IncludeCartTooltipBinding includeTooltip;

  /**
   * parentLayout is the root itself, not a child, so it and rootView refer to one object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPagerWithTouchListener viewPager;

  private FragmentCartContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncludeCartTooltipBinding includeTooltip,
      @NonNull RelativeLayout parentLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPagerWithTouchListener viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includeTooltip = includeTooltip;
    this.parentLayout = parentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching, if requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includeTooltip;
      // The include is located as a generic View and only then converted into
      // IncludeCartTooltipBinding, giving typed access to the tooltip's own children.
      View includeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (includeTooltip == null) {
        break missingId;
      }
      IncludeCartTooltipBinding binding_includeTooltip = IncludeCartTooltipBinding.bind(includeTooltip);

      // Taken from the root directly rather than searched for, since it is the root and not a
      // child; a root that is not a RelativeLayout fails this cast.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerWithTouchListener viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new FragmentCartContainerBinding((RelativeLayout) rootView, appBarLayout,
          binding_includeTooltip, parentLayout, tabLayout, viewPager);
    }
    // id still holds the ID of the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
