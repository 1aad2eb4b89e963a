/*
 * Wraps a user search dialog: a title, a top and a bottom divider, a RecyclerView list, and a
 * bottom row with cancel and OK texts, all inside a frame root. Both inflate overloads delegate to
 * bind. bind looks up seven children in a fixed order and stops at the first one that is missing.
 * Only when all seven are found does it build the instance, whose final fields keep those views
 * for its lifetime.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;

/**
 * All seven public fields are required. getRoot returns the enclosing frame, which is not one of
 * them.
 */
public final class ListUsersearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView divBottom;

  @NonNull
  public final ImageView divTop;

  @NonNull
  public final LinearLayout layoutBottomBtns;

  /**
   * bind only finds this list. Nothing in this code sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewUsersearch;

  @NonNull
  public final FMediumTextView txtCancel;

  @NonNull
  public final FMediumTextView txtDialogTitle;

  @NonNull
  public final FMediumTextView txtOk;

  private ListUsersearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView divBottom,
      @NonNull ImageView divTop, @NonNull LinearLayout layoutBottomBtns,
      @NonNull RecyclerView recyclerViewUsersearch, @NonNull FMediumTextView txtCancel,
      @NonNull FMediumTextView txtDialogTitle, @NonNull FMediumTextView txtOk) {
    this.rootView = rootView;
    this.divBottom = divBottom;
    this.divTop = divTop;
    this.layoutBottomBtns = layoutBottomBtns;
    this.recyclerViewUsersearch = recyclerViewUsersearch;
    this.txtCancel = txtCancel;
    this.txtDialogTitle = txtDialogTitle;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUsersearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUsersearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so inflate returns the
    // dialog frame rather than the parent. It attaches afterwards only on request. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_usersearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUsersearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return, with id still holding the id that failed. For
    // example, if the RecyclerView is missing, the dividers and the button row have been found, id
    // equals R.id.recyclerView_usersearch, and the three text lookups never run.
    missingId: {
      id = R.id.div_bottom;
      ImageView divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_top;
      ImageView divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.layout_bottomBtns;
      LinearLayout layoutBottomBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBtns == null) {
        break missingId;
      }

      id = R.id.recyclerView_usersearch;
      RecyclerView recyclerViewUsersearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUsersearch == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      FMediumTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      FMediumTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      FMediumTextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // Reached only when all seven children were found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ListUsersearchBinding((FrameLayout) rootView, divBottom, divTop, layoutBottomBtns,
          recyclerViewUsersearch, txtCancel, txtDialogTitle, txtOk);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
