/*
 * Binds the questions-and-answers card layout: a title, content text, total-questions count, a
 * view-or-add button, and a first-answer section exposed as its own nested binding. bind looks up
 * each child by ID in order and throws a NullPointerException naming the first missing one;
 * otherwise it passes all references to the private constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemQuestionsAnswersCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnViewOrAddQuestion;

  /**
   * A nested binding rather than a View, so that section's children are reached through
   * firstAnswer's own fields; its root is the view found under R.id.firstAnswer.
   */
  @NonNull
  public final IncludeFirstAnswerBinding firstAnswer;

  @NonNull
  public final FontTextView tvQuestionCardContent;

  @NonNull
  public final FontTextView tvQuestionCardTitle;

  @NonNull
  public final FontTextView tvTotalQuestions;

  private ItemQuestionsAnswersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnViewOrAddQuestion, @NonNull IncludeFirstAnswerBinding firstAnswer,
      @NonNull FontTextView tvQuestionCardContent, @NonNull FontTextView tvQuestionCardTitle,
      @NonNull FontTextView tvTotalQuestions) {
    this.rootView = rootView;
    this.btnViewOrAddQuestion = btnViewOrAddQuestion;
    this.firstAnswer = firstAnswer;
    this.tvQuestionCardContent = tvQuestionCardContent;
    this.tvQuestionCardTitle = tvQuestionCardTitle;
    this.tvTotalQuestions = tvTotalQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionsAnswersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionsAnswersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_questions_answers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionsAnswersCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnViewOrAddQuestion;
      FontButton btnViewOrAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrAddQuestion == null) {
        break missingId;
      }

      id = R.id.firstAnswer;
      // Kept as a plain View because only its presence is checked here; its children are bound
      // next by IncludeFirstAnswerBinding.bind.
      View firstAnswer = ViewBindings.findChildViewById(rootView, id);
      if (firstAnswer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is created even when a later
      // view such as tvTotalQuestions turns out to be missing, and is then discarded along with
      // the exception.
      IncludeFirstAnswerBinding binding_firstAnswer = IncludeFirstAnswerBinding.bind(firstAnswer);

      id = R.id.tvQuestionCardContent;
      FontTextView tvQuestionCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCardContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionCardTitle;
      FontTextView tvQuestionCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCardTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestions;
      FontTextView tvTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestions == null) {
        break missingId;
      }

      return new ItemQuestionsAnswersCardBinding((ConstraintLayout) rootView,
          btnViewOrAddQuestion, binding_firstAnswer, tvQuestionCardContent, tvQuestionCardTitle,
          tvTotalQuestions);
    }
    // id still holds the ID that failed; for example, a missing tvQuestionCardTitle yields a
    // message ending in id/tvQuestionCardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
