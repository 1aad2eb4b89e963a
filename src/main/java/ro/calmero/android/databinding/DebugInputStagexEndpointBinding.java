/*
 * Binds debug_input_stagex_endpoint, a ConstraintLayout root with two text views and one editable
 * field, to typed fields. Both inflate overloads end in bind. bind looks up the three children in
 * a fixed order and either returns the binding or throws a NullPointerException that names the
 * first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DebugInputStagexEndpointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvResultValue;

  /**
   * Despite the tv prefix, this is an AppCompatEditText and so accepts typed input.
   */
  @NonNull
  public final AppCompatEditText tvTypedValued;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private DebugInputStagexEndpointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvResultValue,
      @NonNull AppCompatEditText tvTypedValued) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvResultValue = tvResultValue;
    this.tvTypedValued = tvTypedValued;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugInputStagexEndpointBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no container for its layout_ attributes and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugInputStagexEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the branch below attaches the root when asked,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_input_stagex_endpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugInputStagexEndpointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A null lookup breaks out with id set to that view's id; success returns from inside the
    // block.
    missingId: {
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvResultValue;
      AppCompatTextView tvResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvResultValue == null) {
        break missingId;
      }

      id = R.id.tvTypedValued;
      AppCompatEditText tvTypedValued = ViewBindings.findChildViewById(rootView, id);
      if (tvTypedValued == null) {
        break missingId;
      }

      // The root is cast only after all three lookups; a non-ConstraintLayout root throws
      // ClassCastException.
      return new DebugInputStagexEndpointBinding((ConstraintLayout) rootView, tvLabel,
          tvResultValue, tvTypedValued);
    }
    // The numeric id is turned into its resource name, so the message names, for example,
    // tvResultValue when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
