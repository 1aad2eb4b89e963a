/*
 * Binds the item_recurrent_products_header layout, whose LinearLayout root also serves as the
 * field parent, to typed references for its info icon and its title text. inflate creates the view
 * and passes it to bind, which looks up the two children by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemRecurrentProductsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDSAInfo;

  /**
   * The same object as the root view, not a separate child, and unrelated to the container passed
   * to inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final FontTextView tvHeaderTitle;

  private ItemRecurrentProductsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDSAInfo, @NonNull LinearLayout parent,
      @NonNull FontTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivDSAInfo = ivDSAInfo;
    this.parent = parent;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurrentProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurrentProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the container only supplies layout params; if attaching is
    // requested, it happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recurrent_products_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurrentProductsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID, and the
    // code after the block turns it into the error message.
    missingId: {
      id = R.id.ivDSAInfo;
      AppCompatImageView ivDSAInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivDSAInfo == null) {
        break missingId;
      }

      // Taken from rootView with a cast and no lookup, so it cannot reach the missing-ID path; it
      // fails only with a ClassCastException if the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tvHeaderTitle;
      FontTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new ItemRecurrentProductsHeaderBinding((LinearLayout) rootView, ivDSAInfo, parent,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
