/*
 * Gives typed access to the views of the include_add_info layout: a card holding a text input
 * layout, an edit field, a post button and a nested progress-loading include. Both inflate
 * overloads end in bind, which resolves each child by id and fails fast when the layout lacks one.
 * The binding is therefore only constructed once every lookup has succeeded. The nested include is
 * wrapped in its own IncludeProgressLoadingBinding rather than exposed as a raw View.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontEditText;

public final class IncludeAddInfoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FontEditText etInput;

    @NonNull
    public final ImageButton ibPost;

    /**
     * Binding of the nested progress-loading include, built by IncludeProgressLoadingBinding.bind
     * on the child found under R.id.loadingView.
     */
    @NonNull
    public final IncludeProgressLoadingBinding loadingView;

    @NonNull
    public final TextInputLayout tilQuestionAnswerInput;

    private IncludeAddInfoBinding(@NonNull CardView rootView, @NonNull FontEditText etInput,
            @NonNull ImageButton ibPost, @NonNull IncludeProgressLoadingBinding loadingView,
            @NonNull TextInputLayout tilQuestionAnswerInput) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ibPost = ibPost;
        this.loadingView = loadingView;
        this.tilQuestionAnswerInput = tilQuestionAnswerInput;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAddInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asks to attach, so parent only
        // supplies layout parameters; the view is added by hand afterwards, which means a true
        // flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.include_add_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAddInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.etInput;
            FontEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ibPost;
            ImageButton ibPost = ViewBindings.findChildViewById(rootView, id);
            if (ibPost == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // The included layout is looked up as a plain View and then wrapped; any failure
            // inside the nested bind surfaces from that call instead of from the missing-id branch
            // below.
            IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

            id = R.id.tilQuestionAnswerInput;
            TextInputLayout tilQuestionAnswerInput = ViewBindings.findChildViewById(rootView, id);
            if (tilQuestionAnswerInput == null) {
                break missingId;
            }

            return new IncludeAddInfoBinding((CardView) rootView, etInput, ibPost, binding_loadingView,
                    tilQuestionAnswerInput);
        }
        // Reached only by break, with id still holding the last id tried; for example, if etInput
        // and ibPost are found but loadingView is not, the message names the loadingView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
