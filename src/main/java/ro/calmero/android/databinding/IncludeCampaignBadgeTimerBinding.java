/*
 * Holds typed references to the views of the include_campaign_badge_timer layout so callers reach
 * each child without repeated id lookups. Both inflate overloads end in bind, which resolves five
 * children by id and builds the binding only if every one is found; otherwise it throws, naming
 * the first id that was missing. The root itself, cast to ConstraintLayout, is exposed twice: as
 * the private rootView returned by getRoot and as the public clParent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView;

@SuppressWarnings("ALL")
public final class IncludeCampaignBadgeTimerBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root instead of searching for a child, so
     * this field has no lookup that could fail.
     */
    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivCampaignLogo;

    @NonNull
    public final AppCompatTextView tvCampaign;

    @NonNull
    public final AppCompatTextView tvChildCampaignBadge;

    @NonNull
    public final FlashDealsTimerView tvTimer;

    private IncludeCampaignBadgeTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCampaignLogo, @NonNull AppCompatTextView tvCampaign, @NonNull AppCompatTextView tvChildCampaignBadge, @NonNull FlashDealsTimerView tvTimer) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivArrow = ivArrow;
        this.ivCampaignLogo = ivCampaignLogo;
        this.tvCampaign = tvCampaign;
        this.tvChildCampaignBadge = tvChildCampaignBadge;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeCampaignBadgeTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes take effect only once it is added to a parent that supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCampaignBadgeTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, which is the
        // view bind needs; parent, when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.include_campaign_badge_timer, parent, false);
        if (attachToParent) {
            // parent is nullable, so calling with attachToParent true and a null parent fails here
            // with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCampaignBadgeTimerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block, which skips the constructor call and falls
        // through to the error below.
        missingId: {
            // Throws ClassCastException when the root is not a ConstraintLayout, before any child
            // is looked up.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.ivArrow;
            // The generic result is cast to the declared type at this assignment, so a view of
            // another type under this id throws ClassCastException instead of being reported as
            // missing.
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivCampaignLogo;
            AppCompatImageView ivCampaignLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCampaignLogo == null) {
                break missingId;
            }

            id = R.id.tvCampaign;
            AppCompatTextView tvCampaign = ViewBindings.findChildViewById(rootView, id);
            if (tvCampaign == null) {
                break missingId;
            }

            id = R.id.tvChildCampaignBadge;
            AppCompatTextView tvChildCampaignBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvChildCampaignBadge == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            FlashDealsTimerView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            return new IncludeCampaignBadgeTimerBinding((ConstraintLayout) rootView, clParent,
                    ivArrow, ivCampaignLogo, tvCampaign, tvChildCampaignBadge, tvTimer);
        }
        // id still holds the id whose lookup failed. For example, if ivArrow and ivCampaignLogo
        // are found but tvCampaign is not, id is R.id.tvCampaign, and its full resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
