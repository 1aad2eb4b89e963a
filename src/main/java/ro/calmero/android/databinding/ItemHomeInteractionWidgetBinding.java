/*
 * Binds the item_home_interaction_widget layout: a MaterialCardView root whose two image children
 * and two text children are exposed as fields. Both inflate overloads lead into bind, which looks
 * up the children by id in a fixed order and builds the binding only when all four exist.
 * Otherwise it throws a NullPointerException naming the first missing id, so no field is ever
 * null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemHomeInteractionWidgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemHomeInteractionWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvButton, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvButton = tvButton;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInteractionWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInteractionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root's layout parameters for parent without attaching
    // it; addView below attaches only on request, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_home_interaction_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInteractionWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order decides which id is reported: with ivClose found and ivIcon absent, id still
      // holds R.id.ivIcon when the block is left.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvButton;
      AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type can raise a ClassCastException.
      return new ItemHomeInteractionWidgetBinding((MaterialCardView) rootView, ivClose, ivIcon,
          tvButton, tvDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
