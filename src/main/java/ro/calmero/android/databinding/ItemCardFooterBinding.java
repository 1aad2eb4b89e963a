/*
 * Binds a layout whose only view is its root FontTextView, exposed through getRoot; inflate
 * creates the layout and bind wraps the given view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCardFooterBinding implements ViewBinding {
  private final FontTextView rootView;

  private ItemCardFooterBinding(FontTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public FontTextView getRoot() {
    return rootView;
  }

  public static ItemCardFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCardFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up, so the only checks are the explicit null test and the cast, which
   * throws ClassCastException if rootView is not a FontTextView.
   */
  public static ItemCardFooterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCardFooterBinding((FontTextView) rootView);
  }
}
