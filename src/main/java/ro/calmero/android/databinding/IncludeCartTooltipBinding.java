/*
 * Binds the include_cart_tooltip layout, a ConstraintLayout root with six required children, to
 * typed fields. inflate builds the tree without attaching, optionally adds it to parent and hands
 * the root to bind. bind casts the root, finds each child by id in turn and returns the binding,
 * or throws naming the first missing id. The root is exposed both as the private rootView and as
 * the public clTooltip.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

@SuppressWarnings("ALL")
public final class IncludeCartTooltipBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView: bind takes it from the cast root, so it has no lookup of its own
     * and can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout clTooltip;

    @NonNull
    public final FrameLayout flCircleParent;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageButton ibCart;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final FontTextView tvInfo;

    @NonNull
    public final FontTextView tvNewInfo;

    private IncludeCartTooltipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTooltip, @NonNull FrameLayout flCircleParent,
            @NonNull Guideline guideline, @NonNull ImageButton ibCart, @NonNull ImageView ivArrow,
            @NonNull FontTextView tvInfo, @NonNull FontTextView tvNewInfo) {
        this.rootView = rootView;
        this.clTooltip = clTooltip;
        this.flCircleParent = flCircleParent;
        this.guideline = guideline;
        this.ibCart = ibCart;
        this.ivArrow = ivArrow;
        this.tvInfo = tvInfo;
        this.tvNewInfo = tvNewInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCartTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false leaves the root unattached, and its layout attributes
        // are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCartTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; attaching, if requested, is
        // done by addView below.
        View root = inflater.inflate(R.layout.include_cart_tooltip, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCartTooltipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Throws ClassCastException if the root is not a ConstraintLayout; this happens before
            // any lookup, so it never reaches the missing-id message.
            ConstraintLayout clTooltip = (ConstraintLayout) rootView;

            id = R.id.flCircleParent;
            // Each result is cast to the declared type at the assignment, so a view of another
            // type under the id throws ClassCastException.
            FrameLayout flCircleParent = ViewBindings.findChildViewById(rootView, id);
            if (flCircleParent == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ibCart;
            ImageButton ibCart = ViewBindings.findChildViewById(rootView, id);
            if (ibCart == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            FontTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvNewInfo;
            FontTextView tvNewInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNewInfo == null) {
                break missingId;
            }

            // Repeats the cast made for clTooltip, so the two arguments are the same object.
            return new IncludeCartTooltipBinding((ConstraintLayout) rootView, clTooltip,
                    flCircleParent, guideline, ibCart, ivArrow, tvInfo, tvNewInfo);
        }
        // id holds the failed lookup. For example, if flCircleParent, guideline and ibCart are
        // found but ivArrow is not, id is R.id.ivArrow, and tvInfo and tvNewInfo are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
