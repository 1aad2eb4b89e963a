/*
 * Binds a dialog-style layout for saving or editing a user search. Its FrameLayout root holds top
 * and bottom divider images, a bottom button row, a RecyclerView of entries, a title, and two text
 * views named cancel and ok. The inflate overloads create the view tree and pass it to bind, which
 * checks the seven children one after another. The binding is constructed only when every child is
 * found; the first missing child stops the remaining lookups and is named in the thrown exception.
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

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;

public final class SaveEditUsersearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView divBottom;

  @NonNull
  public final ImageView divTop;

  @NonNull
  public final LinearLayout layoutBottomBtns;

  @NonNull
  public final RecyclerView recyclerViewUsersearch;

  @NonNull
  public final FMediumTextView txtCancel;

  @NonNull
  public final FMediumTextView txtDialogTitle;

  @NonNull
  public final FMediumTextView txtOk;

  private SaveEditUsersearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView divBottom,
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
  public static SaveEditUsersearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveEditUsersearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent, not the inflater, decides attachment here. When it is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.save_edit_usersearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveEditUsersearchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id left in `id`.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. For example, with div_top and
      // txt_ok both missing, the message names div_top because its lookup comes first.
      id = R.id.div_bottom;
      ImageView divBottom = rootView.findViewById(id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_top;
      ImageView divTop = rootView.findViewById(id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.layout_bottomBtns;
      LinearLayout layoutBottomBtns = rootView.findViewById(id);
      if (layoutBottomBtns == null) {
        break missingId;
      }

      id = R.id.recyclerView_usersearch;
      RecyclerView recyclerViewUsersearch = rootView.findViewById(id);
      if (recyclerViewUsersearch == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      FMediumTextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      FMediumTextView txtDialogTitle = rootView.findViewById(id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      FMediumTextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      // All seven references are non-null at this point; the cast only needs the root to be a
      // FrameLayout.
      return new SaveEditUsersearchBinding((FrameLayout) rootView, divBottom, divTop,
          layoutBottomBtns, recyclerViewUsersearch, txtCancel, txtDialogTitle, txtOk);
    }
    // Reached only via a break; the message joins a fixed prefix with the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
