/*
 * Binds the activity_account_crop_avatar layout, rooted in a LinearLayout, to its app bar, crop
 * image view and toolbar, and also exposes the root a second time as layoutRoot. inflate builds
 * the tree, attaches it to parent only when asked, and calls bind. bind searches the three child
 * ids in order and throws on the first one missing, naming its resource.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.isseiaoki.simplecropview.CropImageView;

import ro.calmero.android.R;

/**
 * A view binding class for the view resource `/res/layout/activity_account_crop_avatar.xml`.
 */
public final class ActivityAccountCropAvatarBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CropImageView ivImageToCrop;

    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * This holds the same LinearLayout as layoutRoot, since bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityAccountCropAvatarBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CropImageView ivImageToCrop,
            @NonNull LinearLayout layoutRoot,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivImageToCrop = ivImageToCrop;
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCropAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountCropAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using attach false keeps parent for layout params only. The addView call below does the
        // attaching, and it needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_crop_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCropAvatarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order is appBarLayout, iv_image_to_crop, then toolbar. If the first two are found
        // and toolbar is not, id ends as R.id.toolbar and the message names toolbar.
        missingId:
        {
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id = R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            CropImageView ivImageToCrop = ViewBindings.findChildViewById(rootView, id = R.id.iv_image_to_crop);
            if (ivImageToCrop == null) {
                break missingId;
            }

            // layoutRoot is the root itself, so it needs no lookup and cannot trigger a break. The
            // cast throws ClassCastException for a root that is not a LinearLayout.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityAccountCropAvatarBinding((LinearLayout) rootView, appBarLayout, ivImageToCrop, layoutRoot, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
