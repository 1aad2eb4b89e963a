/*
 * Wraps an inflated item_user_card_footer layout whose root view is itself an AppCompatTextView,
 * so getRoot and tvContent hand back the same object. Both inflate overloads end in bind, and bind
 * can also be called on a view that is already inflated.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemUserCardFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Takes the same view twice, once as the root and once as the content text, because the layout
   * holds just that one text view.
   */
  private ItemUserCardFooterBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and attachToParent must be
    // false here because a null parent cannot be added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. The explicit
    // addView below does any attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. The cast throws ClassCastException if the layout root is not an
    // AppCompatTextView, and that same object becomes both root and tvContent.
    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ItemUserCardFooterBinding((AppCompatTextView) rootView, tvContent);
  }
}
