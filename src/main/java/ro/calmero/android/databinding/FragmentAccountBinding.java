/*
 * Binds the views of the fragment_account layout, a RelativeLayout root with a header, a list and
 * two loading areas, to typed fields. The inflate overloads build the tree from that layout and
 * call bind. bind looks up each required view by id in declaration order. For loadingLayout and
 * loadingView, it passes the found view to that layout's own binding class and stores the
 * resulting binding instead of the view. The first id that cannot be found ends binding with a
 * NullPointerException naming it. Only a fully populated holder is ever returned.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Group groupEmagGenius;

  @NonNull
  public final View innerViewHeaderWhite;

  @NonNull
  public final AppCompatImageView ivAccountProfileEmagGenius;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * A nested binding, not a view. It is produced by LoadingViewAccountBinding.bind on the view
   * found under loadingLayout, so its own child views are reached through it.
   */
  @NonNull
  public final LoadingViewAccountBinding loadingLayout;

  /**
   * Also a nested binding, created by IncludeProgressLoadingBinding.bind from the view with id
   * loadingView.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final AppCompatTextView tvAccountClientDateInfo;

  @NonNull
  public final AppCompatTextView tvAccountLogin;

  @NonNull
  public final AppCompatTextView tvAccountLoginLabel;

  @NonNull
  public final AppCompatTextView tvAccountProfileEdit;

  @NonNull
  public final AppCompatTextView tvAccountUserName;

  @NonNull
  public final AppCompatTextView tvCollapsedUserName;

  /**
   * Typed as plain View because the lookup asks for nothing more specific. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewAccountHeaderBlue;

  @NonNull
  public final LinearLayout viewAccountHeaderWhite;

  @NonNull
  public final View viewBottomOfHeader;

  @NonNull
  public final View viewGeniusArrow;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores each
   * reference exactly as passed; all are final and cannot be replaced later.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView, @NonNull Group groupEmagGenius,
      @NonNull View innerViewHeaderWhite, @NonNull AppCompatImageView ivAccountProfileEmagGenius,
      @NonNull AppCompatImageView ivArrowLeft, @NonNull AppCompatImageView ivArrowRight,
      @NonNull ShapeableImageView ivUserAvatar, @NonNull LoadingViewAccountBinding loadingLayout,
      @NonNull IncludeProgressLoadingBinding loadingView, @NonNull RecyclerView rvAccount,
      @NonNull AppCompatTextView tvAccountClientDateInfo,
      @NonNull AppCompatTextView tvAccountLogin, @NonNull AppCompatTextView tvAccountLoginLabel,
      @NonNull AppCompatTextView tvAccountProfileEdit,
      @NonNull AppCompatTextView tvAccountUserName, @NonNull AppCompatTextView tvCollapsedUserName,
      @NonNull View viewAccountHeaderBlue, @NonNull LinearLayout viewAccountHeaderWhite,
      @NonNull View viewBottomOfHeader, @NonNull View viewGeniusArrow) {
    this.rootView = rootView;
    this.groupEmagGenius = groupEmagGenius;
    this.innerViewHeaderWhite = innerViewHeaderWhite;
    this.ivAccountProfileEmagGenius = ivAccountProfileEmagGenius;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivUserAvatar = ivUserAvatar;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.rvAccount = rvAccount;
    this.tvAccountClientDateInfo = tvAccountClientDateInfo;
    this.tvAccountLogin = tvAccountLogin;
    this.tvAccountLoginLabel = tvAccountLoginLabel;
    this.tvAccountProfileEdit = tvAccountProfileEdit;
    this.tvAccountUserName = tvAccountUserName;
    this.tvCollapsedUserName = tvCollapsedUserName;
    this.viewAccountHeaderBlue = viewAccountHeaderBlue;
    this.viewAccountHeaderWhite = viewAccountHeaderWhite;
    this.viewBottomOfHeader = viewBottomOfHeader;
    this.viewGeniusArrow = viewGeniusArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no addView happens and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the RelativeLayout root rather
    // than the parent. Attaching is left to the addView below, which throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups fill id one at a time. When the labeled block is left by a break, id holds the
    // first id that returned null, and the views after it are not searched.
    missingId: {
      id = R.id.groupEmagGenius;
      Group groupEmagGenius = ViewBindings.findChildViewById(rootView, id);
      if (groupEmagGenius == null) {
        break missingId;
      }

      id = R.id.innerViewHeaderWhite;
      View innerViewHeaderWhite = ViewBindings.findChildViewById(rootView, id);
      if (innerViewHeaderWhite == null) {
        break missingId;
      }

      id = R.id.ivAccountProfileEmagGenius;
      AppCompatImageView ivAccountProfileEmagGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountProfileEmagGenius == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      AppCompatImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // The included layout's root is found first, as a plain View, and checked for null before
      // its binding is built.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Binding the included layout runs its own lookups right away. A view missing inside it
      // fails there with that class's error, before any id from rvAccount onward is checked.
      LoadingViewAccountBinding binding_loadingLayout = LoadingViewAccountBinding.bind(loadingLayout);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same pattern for the second included layout. Its binding is also built before the
      // remaining ids are searched.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountClientDateInfo;
      AppCompatTextView tvAccountClientDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountClientDateInfo == null) {
        break missingId;
      }

      id = R.id.tvAccountLogin;
      AppCompatTextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogin == null) {
        break missingId;
      }

      id = R.id.tvAccountLoginLabel;
      AppCompatTextView tvAccountLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvAccountProfileEdit;
      AppCompatTextView tvAccountProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountProfileEdit == null) {
        break missingId;
      }

      id = R.id.tvAccountUserName;
      AppCompatTextView tvAccountUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUserName == null) {
        break missingId;
      }

      id = R.id.tvCollapsedUserName;
      AppCompatTextView tvCollapsedUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsedUserName == null) {
        break missingId;
      }

      id = R.id.viewAccountHeaderBlue;
      View viewAccountHeaderBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountHeaderBlue == null) {
        break missingId;
      }

      id = R.id.viewAccountHeaderWhite;
      LinearLayout viewAccountHeaderWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountHeaderWhite == null) {
        break missingId;
      }

      id = R.id.viewBottomOfHeader;
      View viewBottomOfHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomOfHeader == null) {
        break missingId;
      }

      id = R.id.viewGeniusArrow;
      View viewGeniusArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewGeniusArrow == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded. The cast requires the
      // layout root to be a RelativeLayout, and the two nested bindings are passed in place of
      // their views.
      return new FragmentAccountBinding((RelativeLayout) rootView, groupEmagGenius,
          innerViewHeaderWhite, ivAccountProfileEmagGenius, ivArrowLeft, ivArrowRight, ivUserAvatar,
          binding_loadingLayout, binding_loadingView, rvAccount, tvAccountClientDateInfo,
          tvAccountLogin, tvAccountLoginLabel, tvAccountProfileEdit, tvAccountUserName,
          tvCollapsedUserName, viewAccountHeaderBlue, viewAccountHeaderWhite, viewBottomOfHeader,
          viewGeniusArrow);
    }
    // getResourceName maps the stored id to its package:type/entry form, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
