/*
 * Binds the cart gift line views, which are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate attaches the layout to parent and passes parent to
 * bind, so the binding's root is that parent and both lookups search its whole subtree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeCartGiftLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCartGift;

  @NonNull
  public final FontTextView tvCartGiftName;

  private IncludeCartGiftLineBinding(@NonNull View rootView, @NonNull ImageView ivCartGift,
      @NonNull FontTextView tvCartGiftName) {
    this.rootView = rootView;
    this.ivCartGift = ivCartGift;
    this.tvCartGiftName = tvCartGiftName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCartGiftLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the children to parent, so without one there is nowhere to
    // put them; the check rejects null before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_cart_gift_line, parent);
    // bind receives parent, not an inflated root, so if parent already holds a view with one of
    // these ids the lookup returns the first match in its tree.
    return bind(parent);
  }

  @NonNull
  public static IncludeCartGiftLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Either child being absent breaks out to the error path, which names its id.
    missingId: {
      id = R.id.iv_cart_gift;
      ImageView ivCartGift = rootView.findViewById(id);
      if (ivCartGift == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_cart_gift_name;
      FontTextView tvCartGiftName = rootView.findViewById(id);
      if (tvCartGiftName == null) {
        break missingId;
      }

      return new IncludeCartGiftLineBinding(rootView, ivCartGift, tvCartGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
