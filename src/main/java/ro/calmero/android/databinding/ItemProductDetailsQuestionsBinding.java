/*
 * Binds item_product_details_questions, whose root view is a ViewProductQuestions. inflate creates
 * the layout, attaches it to parent only when asked, and passes the root to bind, which performs
 * no id lookups.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductQuestions;

public final class ItemProductDetailsQuestionsBinding implements ViewBinding {
  @NonNull
  private final ViewProductQuestions rootView;

  @NonNull
  public final ViewProductQuestions customProductQuestionsCard;

  private ItemProductDetailsQuestionsBinding(@NonNull ViewProductQuestions rootView,
      @NonNull ViewProductQuestions customProductQuestionsCard) {
    this.rootView = rootView;
    this.customProductQuestionsCard = customProductQuestionsCard;
  }

  @Override
  @NonNull
  public ViewProductQuestions getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_questions, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the attach happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsQuestionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card field is the root itself, cast again, so customProductQuestionsCard and getRoot()
    // return the same object. With no child search there is no missing-id error, only a
    // ClassCastException if the root has another type.
    ViewProductQuestions customProductQuestionsCard = (ViewProductQuestions) rootView;

    return new ItemProductDetailsQuestionsBinding((ViewProductQuestions) rootView,
        customProductQuestionsCard);
  }
}
