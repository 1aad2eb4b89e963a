/*
 * Gives typed access to include_dialog_edittext, a FrameLayout root holding one FontEditText.
 * inflate builds the tree and calls bind, which requires the input view and casts the root. Any
 * other layout shape fails at bind time rather than later.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontEditText;

public final class IncludeDialogEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is found by the id et_dialog_input, so the snake_case id in the layout does not
   * match the field name.
   */
  @NonNull
  public final FontEditText etDialogInput;

  private IncludeDialogEdittextBinding(@NonNull FrameLayout rootView,
      @NonNull FontEditText etDialogInput) {
    this.rootView = rootView;
    this.etDialogInput = etDialogInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_dialog_input;
      FontEditText etDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogInput == null) {
        break missingId;
      }

      // The root is cast only on the success path. A root that is not a FrameLayout throws
      // ClassCastException after the input has been found.
      return new IncludeDialogEdittextBinding((FrameLayout) rootView, etDialogInput);
    }
    // Only et_dialog_input can reach this line, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
