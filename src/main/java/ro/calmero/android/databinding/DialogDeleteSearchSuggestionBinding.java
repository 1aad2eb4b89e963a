/*
 * Wraps the dialog_delete_search_suggestion layout, a CardView with a title text and cancel and
 * delete texts, in a binding with typed fields. Both inflate overloads finish in bind. Bind
 * requires all three texts to be present and otherwise throws with the missing view's resource
 * name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogDeleteSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvDialogDeleteSuggestionTitle;

  @NonNull
  public final AppCompatTextView tvSuggestionCancel;

  @NonNull
  public final AppCompatTextView tvSuggestionDelete;

  /**
   * Private, so every instance comes from bind with all three texts already found.
   */
  private DialogDeleteSearchSuggestionBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvDialogDeleteSuggestionTitle,
      @NonNull AppCompatTextView tvSuggestionCancel, @NonNull AppCompatTextView tvSuggestionDelete) {
    this.rootView = rootView;
    this.tvDialogDeleteSuggestionTitle = tvDialogDeleteSuggestionTitle;
    this.tvSuggestionCancel = tvSuggestionCancel;
    this.tvSuggestionDelete = tvSuggestionDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent gives layout params, and the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSearchSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go title, cancel, delete; the first one not found breaks out with its id kept for
    // the message below.
    missingId: {
      id = R.id.tvDialogDeleteSuggestionTitle;
      AppCompatTextView tvDialogDeleteSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDeleteSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.tvSuggestionCancel;
      AppCompatTextView tvSuggestionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionCancel == null) {
        break missingId;
      }

      id = R.id.tvSuggestionDelete;
      AppCompatTextView tvSuggestionDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionDelete == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root element fails here.
      return new DialogDeleteSearchSuggestionBinding((CardView) rootView,
          tvDialogDeleteSuggestionTitle, tvSuggestionCancel, tvSuggestionDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
