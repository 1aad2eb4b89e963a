/*
 * Binds the bottom_sheet_questions_content layout, whose CardView root holds a title card, a title
 * text, a RecyclerView, a ConstraintLayout and an included add-info view. inflate builds the tree
 * and calls bind, which finds each descendant by ID and throws with the first missing view's
 * resource name. cvBottomSheetContentQuestions is the root itself, and cardViewAddQuestion is a
 * nested binding over the included layout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class BottomSheetQuestionsContentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A nested binding over the view found under the cardViewAddQuestion ID, not the raw view.
     */
    @NonNull
    public final IncludeAddInfoBinding cardViewAddQuestion;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final CardView cvBottomSheetContentQuestions;

    @NonNull
    public final CardView cvTitle;

    @NonNull
    public final RecyclerView rvAnswers;

    @NonNull
    public final FontTextView tvBottomSheetTitle;

    private BottomSheetQuestionsContentBinding(@NonNull CardView rootView,
            @NonNull IncludeAddInfoBinding cardViewAddQuestion, @NonNull ConstraintLayout clParent,
            @NonNull CardView cvBottomSheetContentQuestions, @NonNull CardView cvTitle,
            @NonNull RecyclerView rvAnswers, @NonNull FontTextView tvBottomSheetTitle) {
        this.rootView = rootView;
        this.cardViewAddQuestion = cardViewAddQuestion;
        this.clParent = clParent;
        this.cvBottomSheetContentQuestions = cvBottomSheetContentQuestions;
        this.cvTitle = cvTitle;
        this.rvAnswers = rvAnswers;
        this.tvBottomSheetTitle = tvBottomSheetTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetQuestionsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetQuestionsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout root because attachToRoot is false, and the parent is
        // attached by hand below only when asked. parent must not be null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bottom_sheet_questions_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetQuestionsContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it naming the first view that was
        // not found. The remaining lookups are skipped.
        missingId: {
            id = R.id.cardViewAddQuestion;
            View cardViewAddQuestion = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAddQuestion == null) {
                break missingId;
            }
            // Wrapping happens only after the null check above, so a missing include is reported
            // under cardViewAddQuestion instead of failing inside IncludeAddInfoBinding.bind.
            IncludeAddInfoBinding binding_cardViewAddQuestion = IncludeAddInfoBinding.bind(cardViewAddQuestion);

            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so this field takes the root
            // by cast. A root that is not a CardView throws ClassCastException here, after two
            // lookups and before cvTitle is searched.
            CardView cvBottomSheetContentQuestions = (CardView) rootView;

            id = R.id.cvTitle;
            CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvTitle == null) {
                break missingId;
            }

            id = R.id.rvAnswers;
            RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswers == null) {
                break missingId;
            }

            id = R.id.tvBottomSheetTitle;
            FontTextView tvBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSheetTitle == null) {
                break missingId;
            }

            // rootView is passed twice, so the root field and cvBottomSheetContentQuestions refer
            // to the same CardView.
            return new BottomSheetQuestionsContentBinding((CardView) rootView, binding_cardViewAddQuestion, clParent,
                    cvBottomSheetContentQuestions, cvTitle, rvAnswers, tvBottomSheetTitle);
        }
        // For example, if cardViewAddQuestion, clParent and cvTitle are found but rvAnswers is
        // not, id holds R.id.rvAnswers and the message ends with its full package:id/rvAnswers
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
