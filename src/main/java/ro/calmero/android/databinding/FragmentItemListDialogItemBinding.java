/*
 * Binds one row of the item-list dialog: a LinearLayout root with a FrameLayout container, an
 * access icon, a circular list icon, a count and a list name. inflate loads
 * R.layout.fragment_item_list_dialog_item and passes the root to bind, which finds the five
 * children by id and either builds the binding or throws with the resource name of the first one
 * absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.CircleImageView;
import ro.calmero.android.views.FontTextView;

public final class FragmentItemListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivAccess;

  @NonNull
  public final CircleImageView ivListIcon;

  @NonNull
  public final FontTextView tvCount;

  @NonNull
  public final AppCompatTextView tvListName;

  private FragmentItemListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivAccess,
      @NonNull CircleImageView ivListIcon, @NonNull FontTextView tvCount,
      @NonNull AppCompatTextView tvListName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAccess = ivAccess;
    this.ivListIcon = ivListIcon;
    this.tvCount = tvCount;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the row take layout params from its parent without
    // being added; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a break carries the id that failed; with
    // flContainer present but ivAccess absent, the thrown message names ivAccess and later ids are
    // never searched.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivAccess;
      AppCompatImageView ivAccess = ViewBindings.findChildViewById(rootView, id);
      if (ivAccess == null) {
        break missingId;
      }

      id = R.id.ivListIcon;
      // The result is cast to CircleImageView on assignment, so an id match of a different class
      // throws ClassCastException rather than breaking out.
      CircleImageView ivListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      FontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvListName;
      AppCompatTextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      return new FragmentItemListDialogItemBinding((LinearLayout) rootView, flContainer, ivAccess,
          ivListIcon, tvCount, tvListName);
    }
    // Runs only after a break; getResourceName gives the readable name of the failed id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
