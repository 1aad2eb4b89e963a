/*
 * Wraps the view tree of the favourite-list creation screen in one object that exposes its app
 * bar, toolbar, title field, default switch and two included radio layouts as typed fields. Both
 * inflate overloads end in bind, which looks up each required child by id below the root and
 * builds the instance. A missing child makes bind throw, so any instance that exists has every
 * field set. The shorter inflate delegates with no parent, and the longer one may attach the new
 * root to a given parent before binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityCreateFavoriteListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Holds the binding object of an included layout, not a plain view; the views inside that
     * layout are reached through its own fields.
     */
    @NonNull
    public final IncludeCustomRadioBinding radioPrivate;

    @NonNull
    public final IncludeCustomRadioBinding radioPublic;

    @NonNull
    public final SwitchCompat swIsDefault;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText tvFavListTitle;

    /**
     * Private so that instances come only from bind, which guarantees every argument was found in
     * the tree.
     */
    private ActivityCreateFavoriteListBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull IncludeCustomRadioBinding radioPrivate,
        @NonNull IncludeCustomRadioBinding radioPublic,
        @NonNull SwitchCompat swIsDefault,
        @NonNull Toolbar toolbar,
        @NonNull EditText tvFavListTitle
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.radioPrivate = radioPrivate;
        this.radioPublic = radioPublic;
        this.swIsDefault = swIsDefault;
        this.toolbar = toolbar;
        this.tvFavListTitle = tvFavListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container; the caller must place it
        // itself, for example by setting it as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateFavoriteListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater never attaches here; a non-null parent only supplies layout params, and
        // attaching is done by addView below. When attachToParent is true the parent must be
        // non-null, or the addView call fails.
        View root = inflater.inflate(R.layout.activity_create_favorite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateFavoriteListBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block and skips the return, so control
        // only reaches the throw below when a required view is absent.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.radioPrivate;
            View radioPrivate = ViewBindings.findChildViewById(rootView, id);
            if (radioPrivate == null) {
                break missingId;
            }
            // The included layout is found as a plain View by its include id, then handed to the
            // nested binding's own bind to wrap its children.
            IncludeCustomRadioBinding binding_radioPrivate = IncludeCustomRadioBinding.bind(radioPrivate);

            id = R.id.radioPublic;
            View radioPublic = ViewBindings.findChildViewById(rootView, id);
            if (radioPublic == null) {
                break missingId;
            }
            IncludeCustomRadioBinding binding_radioPublic = IncludeCustomRadioBinding.bind(radioPublic);

            id = R.id.swIsDefault;
            SwitchCompat swIsDefault = ViewBindings.findChildViewById(rootView, id);
            if (swIsDefault == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFavListTitle;
            EditText tvFavListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFavListTitle == null) {
                break missingId;
            }

            return new ActivityCreateFavoriteListBinding((LinearLayout) rootView, appBarLayout,
                binding_radioPrivate, binding_radioPublic, swIsDefault, toolbar, tvFavListTitle);
        }
        // The id variable still holds the id whose lookup failed, so the message names the first
        // missing view; if only the toolbar were absent, the message would end with its resource
        // name in package:id/toolbar form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
