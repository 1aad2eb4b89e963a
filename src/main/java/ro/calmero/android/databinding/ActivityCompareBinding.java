/*
 * Wraps the activity_compare layout: a CoordinatorLayout root carrying two sets of product views,
 * plus single views such as the app bar, toolbar, characteristics list, its header and a scroll
 * button. In the two sets, each unsuffixed view is paired with one of the same type whose id ends
 * in second. inflate builds the root and passes it to bind. bind looks up all 27 child views by id
 * in a fixed order and either hands them to the constructor or throws at the first one absent, so
 * a returned instance has every field set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.CheckableImageButton;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.views.CompareHeaderView;
import ro.calmero.android.views.FRegularTextView;

public final class ActivityCompareBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot so it keeps its CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * avAddToCart and avAddToCartSecond share the ListingAddToCartView type, as does each pair
   * below, so the compiler cannot catch using one product's field for the other.
   */
  @NonNull
  public final ListingAddToCartView avAddToCart;

  @NonNull
  public final ListingAddToCartView avAddToCartSecond;

  @NonNull
  public final FRegularTextView availability;

  @NonNull
  public final FRegularTextView availabilitySecond;

  /**
   * Has no Second counterpart; the same holds for appBarLayout, contentLayout, recyclerViewHeader,
   * specifications, toolbar and upScrollButton.
   */
  @NonNull
  public final RecyclerView compareCharacteristicsRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Both description layouts are RelativeLayouts; if the layout declares another type for these
   * ids, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final RelativeLayout descriptionLayoutSecond;

  /**
   * ibFavoriteFirst pairs with ibFavoriteSecond; here the first of the pair carries a First suffix
   * instead of no suffix.
   */
  @NonNull
  public final CheckableImageButton ibFavoriteFirst;

  @NonNull
  public final CheckableImageButton ibFavoriteSecond;

  /**
   * Declared as a plain View, so any view type with this id satisfies bind, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View itemClickArea;

  @NonNull
  public final View itemClickAreaSecond;

  /**
   * newPrice and oldPrice and their Second forms are four separate text views, and bind requires
   * all four to exist in the layout.
   */
  @NonNull
  public final FRegularTextView newPrice;

  @NonNull
  public final FRegularTextView newPriceSecond;

  @NonNull
  public final FRegularTextView oldPrice;

  @NonNull
  public final FRegularTextView oldPriceSecond;

  /**
   * Each product has both a collapsed and a full description view, and bind requires all four.
   */
  @NonNull
  public final FRegularTextView productCollapsedDescription;

  @NonNull
  public final FRegularTextView productCollapsedDescriptionSecond;

  @NonNull
  public final FRegularTextView productDescription;

  @NonNull
  public final FRegularTextView productDescriptionSecond;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView productImageSecond;

  @NonNull
  public final CompareHeaderView recyclerViewHeader;

  @NonNull
  public final FRegularTextView specifications;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button upScrollButton;

  /**
   * Arguments are positional and eleven of them are FRegularTextView, so swapping two still
   * compiles; the order must match the call at the end of bind.
   */
  private ActivityCompareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ListingAddToCartView avAddToCart,
      @NonNull ListingAddToCartView avAddToCartSecond, @NonNull FRegularTextView availability,
      @NonNull FRegularTextView availabilitySecond,
      @NonNull RecyclerView compareCharacteristicsRecyclerView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout descriptionLayout, @NonNull RelativeLayout descriptionLayoutSecond,
      @NonNull CheckableImageButton ibFavoriteFirst,
      @NonNull CheckableImageButton ibFavoriteSecond, @NonNull View itemClickArea,
      @NonNull View itemClickAreaSecond, @NonNull FRegularTextView newPrice,
      @NonNull FRegularTextView newPriceSecond, @NonNull FRegularTextView oldPrice,
      @NonNull FRegularTextView oldPriceSecond,
      @NonNull FRegularTextView productCollapsedDescription,
      @NonNull FRegularTextView productCollapsedDescriptionSecond,
      @NonNull FRegularTextView productDescription,
      @NonNull FRegularTextView productDescriptionSecond, @NonNull ImageView productImage,
      @NonNull ImageView productImageSecond, @NonNull CompareHeaderView recyclerViewHeader,
      @NonNull FRegularTextView specifications, @NonNull Toolbar toolbar,
      @NonNull Button upScrollButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avAddToCart = avAddToCart;
    this.avAddToCartSecond = avAddToCartSecond;
    this.availability = availability;
    this.availabilitySecond = availabilitySecond;
    this.compareCharacteristicsRecyclerView = compareCharacteristicsRecyclerView;
    this.contentLayout = contentLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionLayoutSecond = descriptionLayoutSecond;
    this.ibFavoriteFirst = ibFavoriteFirst;
    this.ibFavoriteSecond = ibFavoriteSecond;
    this.itemClickArea = itemClickArea;
    this.itemClickAreaSecond = itemClickAreaSecond;
    this.newPrice = newPrice;
    this.newPriceSecond = newPriceSecond;
    this.oldPrice = oldPrice;
    this.oldPriceSecond = oldPriceSecond;
    this.productCollapsedDescription = productCollapsedDescription;
    this.productCollapsedDescriptionSecond = productCollapsedDescriptionSecond;
    this.productDescription = productDescription;
    this.productDescriptionSecond = productDescriptionSecond;
    this.productImage = productImage;
    this.productImageSecond = productImageSecond;
    this.recyclerViewHeader = recyclerViewHeader;
    this.specifications = specifications;
    this.toolbar = toolbar;
    this.upScrollButton = upScrollButton;
  }

  /**
   * Returns the same root object on every call, typed as CoordinatorLayout rather than View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, so the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false. When attachToParent is true the root is added to parent
    // afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // A break jumps past the return to the throw, so the constructor runs only when every lookup
    // succeeded. The label and the String local below share the name missingId, which Java allows
    // because labels have their own namespace.
    missingId: {
      // Lookups follow the alphabetical order of the id names, capitals before lowercase, so with
      // several views absent the error names the earliest in that order.
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but a different class raises a ClassCastException, not the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, but each field name is camelCase either way, as
      // avAddToCart here and availability_second below show.
      id = R.id.avAddToCart;
      ListingAddToCartView avAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (avAddToCart == null) {
        break missingId;
      }

      id = R.id.avAddToCartSecond;
      ListingAddToCartView avAddToCartSecond = ViewBindings.findChildViewById(rootView, id);
      if (avAddToCartSecond == null) {
        break missingId;
      }

      id = R.id.availability;
      FRegularTextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.availability_second;
      FRegularTextView availabilitySecond = ViewBindings.findChildViewById(rootView, id);
      if (availabilitySecond == null) {
        break missingId;
      }

      id = R.id.compare_characteristics_recycler_view;
      RecyclerView compareCharacteristicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (compareCharacteristicsRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_layout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_layout_second;
      RelativeLayout descriptionLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayoutSecond == null) {
        break missingId;
      }

      id = R.id.ibFavoriteFirst;
      CheckableImageButton ibFavoriteFirst = ViewBindings.findChildViewById(rootView, id);
      if (ibFavoriteFirst == null) {
        break missingId;
      }

      id = R.id.ibFavoriteSecond;
      CheckableImageButton ibFavoriteSecond = ViewBindings.findChildViewById(rootView, id);
      if (ibFavoriteSecond == null) {
        break missingId;
      }

      id = R.id.item_click_area;
      View itemClickArea = ViewBindings.findChildViewById(rootView, id);
      if (itemClickArea == null) {
        break missingId;
      }

      id = R.id.item_click_area_second;
      View itemClickAreaSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemClickAreaSecond == null) {
        break missingId;
      }

      id = R.id.new_price;
      FRegularTextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.new_price_second;
      FRegularTextView newPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (newPriceSecond == null) {
        break missingId;
      }

      id = R.id.old_price;
      FRegularTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.old_price_second;
      FRegularTextView oldPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceSecond == null) {
        break missingId;
      }

      id = R.id.product_collapsed_description;
      FRegularTextView productCollapsedDescription = ViewBindings.findChildViewById(rootView, id);
      if (productCollapsedDescription == null) {
        break missingId;
      }

      id = R.id.product_collapsed_description_second;
      FRegularTextView productCollapsedDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (productCollapsedDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.product_description;
      FRegularTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_description_second;
      FRegularTextView productDescriptionSecond = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionSecond == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_image_second;
      ImageView productImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (productImageSecond == null) {
        break missingId;
      }

      id = R.id.recycler_view_header;
      CompareHeaderView recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.specifications;
      FRegularTextView specifications = ViewBindings.findChildViewById(rootView, id);
      if (specifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 27 children were found.
      id = R.id.up_scroll_button;
      Button upScrollButton = ViewBindings.findChildViewById(rootView, id);
      if (upScrollButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityCompareBinding((CoordinatorLayout) rootView, appBarLayout, avAddToCart,
          avAddToCartSecond, availability, availabilitySecond, compareCharacteristicsRecyclerView,
          contentLayout, descriptionLayout, descriptionLayoutSecond, ibFavoriteFirst,
          ibFavoriteSecond, itemClickArea, itemClickAreaSecond, newPrice, newPriceSecond, oldPrice,
          oldPriceSecond, productCollapsedDescription, productCollapsedDescriptionSecond,
          productDescription, productDescriptionSecond, productImage, productImageSecond,
          recyclerViewHeader, specifications, toolbar, upScrollButton);
    }
    // Example: if every view before item_click_area_second is found but that one is not, id equals
    // R.id.item_click_area_second and the message ends with a name of the form
    // package:id/item_click_area_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
