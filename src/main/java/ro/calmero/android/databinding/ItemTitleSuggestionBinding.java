/*
 * Binds the item_title_suggestion layout, whose root is the single text view, so bind only checks
 * for null and casts. The same AppCompatTextView is returned by getRoot and exposed as
 * tvTitleSuggestionContent; both inflate overloads end in bind.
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

public final class ItemTitleSuggestionBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitleSuggestionContent;

  private ItemTitleSuggestionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitleSuggestionContent) {
    this.rootView = rootView;
    this.tvTitleSuggestionContent = tvTitleSuggestionContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done explicitly and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_title_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSuggestionBinding bind(@NonNull View rootView) {
    // A cast of null would pass, so this check is what stops a null root from producing a binding
    // full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here; the field and the root are
    // one object.
    AppCompatTextView tvTitleSuggestionContent = ((AppCompatTextView) rootView);

    return new ItemTitleSuggestionBinding((AppCompatTextView) rootView, tvTitleSuggestionContent);
  }
}
