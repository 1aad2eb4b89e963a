/*
 * Wraps an answer view whose layout root is itself a ViewAnswer and exposes that root twice,
 * through getRoot and as customAnswer. There are no child lookups, so bind only casts the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewAnswer;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final ViewAnswer rootView;

  @NonNull
  public final ViewAnswer customAnswer;

  private ItemAnswerBinding(@NonNull ViewAnswer rootView, @NonNull ViewAnswer customAnswer) {
    this.rootView = rootView;
    this.customAnswer = customAnswer;
  }

  @Override
  @NonNull
  public ViewAnswer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so without this check a null rootView would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ViewAnswer customAnswer = (ViewAnswer) rootView;

    return new ItemAnswerBinding((ViewAnswer) rootView, customAnswer);
  }
}
