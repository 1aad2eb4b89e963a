/*
 * Binds vouchers_item, a MaterialCardView with two buttons and three text views. inflate creates
 * the card and passes the root to bind, which looks up each child in declaration order, stops at
 * the first absent one and throws an exception carrying its resource name. The fields are final
 * and set only in the private constructor, which only bind calls.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class VouchersItemBinding implements ViewBinding {
    /**
     * Private; returned by getRoot as a MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Both buttons are AppCompatButton; a view of another class under either id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnDetails;

    @NonNull
    public final AppCompatTextView tvExpiration;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    private VouchersItemBinding(@NonNull MaterialCardView rootView,
                                @NonNull AppCompatButton btnApply,
                                @NonNull AppCompatButton btnDetails,
                                @NonNull AppCompatTextView tvExpiration,
                                @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnDetails = btnDetails;
        this.tvExpiration = tvExpiration;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VouchersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attaching; the caller adds the card itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VouchersItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only supplies layout parameters; addView below attaches
        // when attachToParent is true and throws if parent is null.
        View root = inflater.inflate(R.layout.vouchers_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VouchersItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.btnApply;
            AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            // Each step sets id first so that, if this search returns null, the break leaves
            // R.id.btnDetails for the message.
            id = R.id.btnDetails;
            AppCompatButton btnDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnDetails == null) {
                break missingId;
            }

            id = R.id.tvExpiration;
            AppCompatTextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiration == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five children were found; the root cast throws ClassCastException if it is not a
            // MaterialCardView.
            return new VouchersItemBinding((MaterialCardView) rootView, btnApply, btnDetails,
                    tvExpiration, tvInfo, tvTitle);
        }
        // Example: without tvInfo, three lookups succeed, id is R.id.tvInfo, tvTitle is not
        // searched, and the message ends with id/tvInfo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
