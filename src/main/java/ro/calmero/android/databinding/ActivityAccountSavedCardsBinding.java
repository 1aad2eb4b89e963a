/*
 * Binds the views of the saved-cards layout to typed final fields, so callers reach them without
 * repeated lookups. Both inflate methods create the layout and pass its root to bind. bind looks
 * up ten required descendants by id in a fixed order and hands them, with the root, to the private
 * constructor. If a descendant is absent, the lookup stops at the first gap and a
 * NullPointerException names that id. The object holds no other state, and the root must be a
 * LinearLayout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.FRegularTextView;
import ro.calmero.android.views.FontButton;

public final class ActivityAccountSavedCardsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers get the layout type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnAddCard;

  @NonNull
  public final FloatingActionButton fabCardsAdd;

  @NonNull
  public final ImageView ivEmptyBackground;

  @NonNull
  public final ScrollView layoutNocardsSaved;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeToRefresh;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FRegularTextView tvEmptyBody;

  @NonNull
  public final FMediumTextView tvEmptyTitle;

  @NonNull
  public final FRegularTextView tvPbcInfo;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null.
   */
  private ActivityAccountSavedCardsBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton btnAddCard, @NonNull FloatingActionButton fabCardsAdd,
      @NonNull ImageView ivEmptyBackground, @NonNull ScrollView layoutNocardsSaved,
      @NonNull SwipeRefreshLayout layoutSwipeToRefresh, @NonNull RecyclerView rvCards,
      @NonNull Toolbar toolbar, @NonNull FRegularTextView tvEmptyBody,
      @NonNull FMediumTextView tvEmptyTitle, @NonNull FRegularTextView tvPbcInfo) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.fabCardsAdd = fabCardsAdd;
    this.ivEmptyBackground = ivEmptyBackground;
    this.layoutNocardsSaved = layoutNocardsSaved;
    this.layoutSwipeToRefresh = layoutSwipeToRefresh;
    this.rvCards = rvCards;
    this.toolbar = toolbar;
    this.tvEmptyBody = tvEmptyBody;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvPbcInfo = tvPbcInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters for the root from a parent, and the
   * root stays detached.
   */
  @NonNull
  public static ActivityAccountSavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's layout parameters and
    // attaching happens separately below. Passing attachToParent as true with a null parent fails
    // at addView, so that combination needs a parent.
    View root = inflater.inflate(R.layout.activity_account_saved_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSavedCardsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and the block is left, it
    // still holds the id that was missing.
    int id;
    // The labeled block is the single exit for every failed lookup: break skips the return and
    // falls through to the exception. Example: if btn_addCard is found but fab_cards_add is not,
    // id equals R.id.fab_cards_add at the break, and the message names that resource.
    missingId: {
      id = R.id.btn_addCard;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has that id.
      FontButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.fab_cards_add;
      FloatingActionButton fabCardsAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabCardsAdd == null) {
        break missingId;
      }

      id = R.id.iv_empty_background;
      ImageView ivEmptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBackground == null) {
        break missingId;
      }

      id = R.id.layout_nocards_saved;
      ScrollView layoutNocardsSaved = ViewBindings.findChildViewById(rootView, id);
      if (layoutNocardsSaved == null) {
        break missingId;
      }

      id = R.id.layout_swipeToRefresh;
      SwipeRefreshLayout layoutSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_body;
      FRegularTextView tvEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBody == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      FMediumTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_pbc_info;
      FRegularTextView tvPbcInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPbcInfo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type raises
      // ClassCastException here even after every lookup succeeds.
      return new ActivityAccountSavedCardsBinding((LinearLayout) rootView, btnAddCard, fabCardsAdd,
          ivEmptyBackground, layoutNocardsSaved, layoutSwipeToRefresh, rvCards, toolbar,
          tvEmptyBody, tvEmptyTitle, tvPbcInfo);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure reports
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
