/*
 * Gives typed access to include_detailed_safebuy, whose LinearLayoutCompat root holds a single
 * required image. inflate builds the tree and calls bind. bind checks for the image id, then casts
 * the root. The root is therefore exposed both through getRoot and through llSafeBuy.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeDetailedSafebuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSafeBuy;

  /**
   * This is the same object that getRoot returns. It is filled by casting the root in bind, not by
   * an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat llSafeBuy;

  private IncludeDetailedSafebuyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSafeBuy, @NonNull LinearLayoutCompat llSafeBuy) {
    this.rootView = rootView;
    this.ivSafeBuy = ivSafeBuy;
    this.llSafeBuy = llSafeBuy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailedSafebuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailedSafebuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.include_detailed_safebuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailedSafebuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivSafeBuy;
      AppCompatImageView ivSafeBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeBuy == null) {
        break missingId;
      }

      // This cast runs only after the image is found. A missing image is therefore reported before
      // a wrong root type raises ClassCastException.
      LinearLayoutCompat llSafeBuy = (LinearLayoutCompat) rootView;

      return new IncludeDetailedSafebuyBinding((LinearLayoutCompat) rootView, ivSafeBuy, llSafeBuy);
    }
    // id still holds R.id.ivSafeBuy here, since it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
