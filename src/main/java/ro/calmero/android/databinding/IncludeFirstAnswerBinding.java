/*
 * Wraps the first-answer layout, whose LinearLayout root doubles as rlFirstAnswer and holds one
 * required ViewAnswer child. The inflate overloads inflate R.layout.include_first_answer and
 * delegate to bind. bind resolves the child once and keeps every reference in final fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewAnswer;

@SuppressWarnings("unused")
public final class IncludeFirstAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout rlFirstAnswer;
  @NonNull
  public final ViewAnswer viewFirstAnswer;

  private IncludeFirstAnswerBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout rlFirstAnswer, @NonNull final ViewAnswer viewFirstAnswer) {
    this.rootView = rootView;
    this.rlFirstAnswer = rlFirstAnswer;
    this.viewFirstAnswer = viewFirstAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFirstAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFirstAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the addView below attaches, so attachToParent
    // true with a null parent fails there.
    var view = inflater.inflate(R.layout.include_first_answer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The root is cast to LinearLayout before any lookup, so a root of another type throws
   * ClassCastException even when viewFirstAnswer is present. The same object fills both rootView
   * and rlFirstAnswer.
   */
  @NonNull
  public static IncludeFirstAnswerBinding bind(@NonNull View rootView) {
    // The root itself serves as rlFirstAnswer; the answer view is a required child.
    var rlFirstAnswer = (LinearLayout) rootView;

    int id;
    // Only one child is looked up, so a missing-view error here can only name viewFirstAnswer.
    missingId: {
      id = R.id.viewFirstAnswer;
      var viewFirstAnswer = (ViewAnswer) ViewBindings.findChildViewById(rootView, id);
      if (viewFirstAnswer == null) {
        break missingId;
      }

      return new IncludeFirstAnswerBinding((LinearLayout) rootView, rlFirstAnswer, viewFirstAnswer);
    }
    // Example: if the tree has no R.id.viewFirstAnswer, id still holds that value, and the message
    // carries its package:type/entry name.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
