/*
 * Binds a layout whose root is itself a single FRegularTextView, so the binding holds no child
 * fields and getRoot is the only view it exposes.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class RelatedSearchTextViewBinding implements ViewBinding {
  @NonNull
  private final FRegularTextView rootView;

  private RelatedSearchTextViewBinding(@NonNull FRegularTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FRegularTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedSearchTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedSearchTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.related_search_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedSearchTextViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected here before
    // the cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; a root of any other type throws ClassCastException.
    return new RelatedSearchTextViewBinding((FRegularTextView) rootView);
  }
}
