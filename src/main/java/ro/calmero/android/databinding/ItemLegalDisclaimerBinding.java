/*
 * Wraps the item_legal_disclaimer layout, whose root is itself an AppCompatImageView, so the
 * binding holds only that root. Both inflate overloads build the view and end in bind, and bind
 * can also wrap a view that was inflated elsewhere.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemLegalDisclaimerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemLegalDisclaimerBinding(@NonNull final AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegalDisclaimerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegalDisclaimerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters suited to it.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    final View view = inflater.inflate(R.layout.item_legal_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLegalDisclaimerBinding bind(@NonNull final View rootView) {
    // @NonNull is not checked at runtime, so a null view is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the given view is not an AppCompatImageView.
    return new ItemLegalDisclaimerBinding((AppCompatImageView) rootView);
  }
}
