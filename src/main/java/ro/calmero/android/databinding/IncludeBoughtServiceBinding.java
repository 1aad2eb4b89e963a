/*
 * Exposes the views of the include_bought_service layout, an action icon, an action label and an
 * expiration text inside a ConstraintLayout, as final typed fields. Construction happens only
 * through the private constructor called by bind, which inflate reaches after inflating the
 * layout. A binding therefore exists only once all three children have been found. Each field
 * references a view inside the hierarchy returned by getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeBoughtServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccountServiceActionIcon;

  @NonNull
  public final FontTextView tvAccountServiceActionLabel;

  @NonNull
  public final FontTextView tvAccountServiceExpiration;

  private IncludeBoughtServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccountServiceActionIcon,
      @NonNull FontTextView tvAccountServiceActionLabel,
      @NonNull FontTextView tvAccountServiceExpiration) {
    this.rootView = rootView;
    this.ivAccountServiceActionIcon = ivAccountServiceActionIcon;
    this.tvAccountServiceActionLabel = tvAccountServiceActionLabel;
    this.tvAccountServiceExpiration = tvAccountServiceExpiration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBoughtServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBoughtServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent's layout parameters apply to the
    // root without adding it yet; the explicit addView afterwards performs the attach, and with a
    // null parent that step throws.
    View root = inflater.inflate(R.layout.include_bought_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBoughtServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivAccountServiceActionIcon;
      ImageView ivAccountServiceActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountServiceActionIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountServiceActionLabel;
      FontTextView tvAccountServiceActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountServiceActionLabel == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both the label and the expiration are
      // absent, the label's id is named because its check runs first.
      id = R.id.tvAccountServiceExpiration;
      FontTextView tvAccountServiceExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountServiceExpiration == null) {
        break missingId;
      }

      return new IncludeBoughtServiceBinding((ConstraintLayout) rootView, ivAccountServiceActionIcon,
          tvAccountServiceActionLabel, tvAccountServiceExpiration);
    }
    // The id is turned into its full resource name through the root's Resources, so the message
    // reads as a qualified resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
