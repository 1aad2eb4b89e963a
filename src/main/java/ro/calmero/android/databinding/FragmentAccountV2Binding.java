/*
 * Holds typed references to every required child of the second account screen layout, which has a
 * ConstraintLayout root. The children include layout helpers, cards, images, text views, custom
 * notification views and two included sub-layouts. Both inflate overloads funnel into bind, which
 * resolves the views one at a time in a fixed order and returns an instance only once all of them
 * exist. The included layouts are wrapped in their own binding objects, so their inner views are
 * reached through loadingLayout and loadingView. Every reference is final and set once, in the
 * private constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.account.presentation.view.custom.HeaderNotificationsView;
import ro.calmero.android.cleancode.ui.ViewNotificationBell;
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationView;

public final class FragmentAccountV2Binding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout helper that draws nothing, yet bind still requires it like any other
     * child, so removing it from the layout makes bind throw.
     */
    public final Barrier barrierCards;
    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup; the same holds
     * for fakeView.
     */
    public final View bkGradient;
    public final CardView cvButtons;
    public final InfoNotificationView cvLiveChat;
    public final CardView cvLogin;
    public final View fakeView;
    public final AppCompatImageView ivAccountEdit;
    public final AppCompatImageView ivAccountProfileEmagGenius;
    public final ShapeableImageView ivUserAvatar;
    public final LinearLayoutCompat llHeaderContainer;
    /**
     * A binding object, not a view: its root is the child with id R.id.loadingLayout, and its own
     * children are resolved by LoadingViewAccountBinding.bind.
     */
    public final LoadingViewAccountBinding loadingLayout;
    /**
     * Like loadingLayout, this wraps an included layout; its root carries R.id.loadingView and its
     * children are resolved by IncludeProgressLoadingBinding.bind.
     */
    public final IncludeProgressLoadingBinding loadingView;
    public final RecyclerView rvAccount;
    public final AppCompatTextView tvAccountClientDateInfo;
    public final AppCompatTextView tvAccountLogin;
    public final AppCompatTextView tvAccountLoginLabel;
    public final AppCompatTextView tvAccountUserName;
    public final HeaderNotificationsView viewHeaderNotifications;
    public final ViewNotificationBell viewNotificationBell;

    /**
     * Private, so instances come only from bind, which passes an argument here only after checking
     * it is non-null.
     */
    private FragmentAccountV2Binding(ConstraintLayout rootView, Barrier barrierCards, View bkGradient, CardView cvButtons, InfoNotificationView cvLiveChat, CardView cvLogin, View fakeView, AppCompatImageView ivAccountEdit, AppCompatImageView ivAccountProfileEmagGenius, ShapeableImageView ivUserAvatar, LinearLayoutCompat llHeaderContainer, LoadingViewAccountBinding loadingLayout, IncludeProgressLoadingBinding loadingView, RecyclerView rvAccount, AppCompatTextView tvAccountClientDateInfo, AppCompatTextView tvAccountLogin, AppCompatTextView tvAccountLoginLabel, AppCompatTextView tvAccountUserName, HeaderNotificationsView viewHeaderNotifications, ViewNotificationBell viewNotificationBell) {
        this.rootView = rootView;
        this.barrierCards = barrierCards;
        this.bkGradient = bkGradient;
        this.cvButtons = cvButtons;
        this.cvLiveChat = cvLiveChat;
        this.cvLogin = cvLogin;
        this.fakeView = fakeView;
        this.ivAccountEdit = ivAccountEdit;
        this.ivAccountProfileEmagGenius = ivAccountProfileEmagGenius;
        this.ivUserAvatar = ivUserAvatar;
        this.llHeaderContainer = llHeaderContainer;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.rvAccount = rvAccount;
        this.tvAccountClientDateInfo = tvAccountClientDateInfo;
        this.tvAccountLogin = tvAccountLogin;
        this.tvAccountLoginLabel = tvAccountLoginLabel;
        this.tvAccountUserName = tvAccountUserName;
        this.viewHeaderNotifications = viewHeaderNotifications;
        this.viewNotificationBell = viewNotificationBell;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAccountV2Binding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAccountV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because the parent is used
        // only for layout parameters during inflation. The view is attached afterwards with
        // addView, so a null viewGroup with attachToParent true fails at that call.
        View inflate = layoutInflater.inflate(R.layout.fragment_account_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after attaching, so if a lookup fails the inflated view stays in viewGroup
        // although no binding is returned.
        return bind(inflate);
    }

    /**
     * Each required view gets one nested check, in declaration order. The first null ends the
     * walk, skips every later lookup and drops to the throw at the end.
     */
    public static FragmentAccountV2Binding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found.
        int id = R.id.barrierCards;
        // findChildViewById searches only the descendants of view, so the root itself cannot
        // satisfy any of these ids.
        Barrier barrierCards = ViewBindings.findChildViewById(view, id);
        if (barrierCards != null) {
            id = R.id.bkGradient;
            View bkGradient = ViewBindings.findChildViewById(view, id);
            if (bkGradient != null) {
                id = R.id.cvButtons;
                CardView cvButtons = ViewBindings.findChildViewById(view, id);
                if (cvButtons != null) {
                    id = R.id.cvLiveChat;
                    InfoNotificationView cvLiveChat = ViewBindings.findChildViewById(view, id);
                    if (cvLiveChat != null) {
                        id = R.id.cvLogin;
                        CardView cvLogin = ViewBindings.findChildViewById(view, id);
                        if (cvLogin != null) {
                            id = R.id.fakeView;
                            View fakeView = ViewBindings.findChildViewById(view, id);
                            if (fakeView != null) {
                                id = R.id.ivAccountEdit;
                                AppCompatImageView ivAccountEdit = ViewBindings.findChildViewById(view, id);
                                if (ivAccountEdit != null) {
                                    id = R.id.ivAccountProfileEmagGenius;
                                    AppCompatImageView ivAccountProfileEmagGenius = ViewBindings.findChildViewById(view, id);
                                    if (ivAccountProfileEmagGenius != null) {
                                        id = R.id.ivUserAvatar;
                                        ShapeableImageView ivUserAvatar = ViewBindings.findChildViewById(view, id);
                                        if (ivUserAvatar != null) {
                                            id = R.id.llHeaderContainer;
                                            LinearLayoutCompat llHeaderContainer = ViewBindings.findChildViewById(view, id);
                                            if (llHeaderContainer != null) {
                                                id = R.id.loadingLayout;
                                                // The include root is fetched as a plain View first;
                                                // if it is absent, id still holds R.id.loadingLayout
                                                // and the message names it.
                                                View loadingLayoutView = ViewBindings.findChildViewById(view, id);
                                                if (loadingLayoutView != null) {
                                                    // Binding the include can throw its own exception
                                                    // for a child missing inside it. id plays no part in
                                                    // that case, so the message comes from
                                                    // LoadingViewAccountBinding.bind rather than from
                                                    // the throw below.
                                                    LoadingViewAccountBinding loadingLayout = LoadingViewAccountBinding.bind(loadingLayoutView);
                                                    id = R.id.loadingView;
                                                    View loadingViewView = ViewBindings.findChildViewById(view, id);
                                                    if (loadingViewView != null) {
                                                        // As with loadingLayout, a missing child inside this
                                                        // include fails inside
                                                        // IncludeProgressLoadingBinding.bind, before
                                                        // rvAccount is looked up.
                                                        IncludeProgressLoadingBinding loadingView = IncludeProgressLoadingBinding.bind(loadingViewView);
                                                        id = R.id.rvAccount;
                                                        RecyclerView rvAccount = ViewBindings.findChildViewById(view, id);
                                                        if (rvAccount != null) {
                                                            id = R.id.tvAccountClientDateInfo;
                                                            AppCompatTextView tvAccountClientDateInfo = ViewBindings.findChildViewById(view, id);
                                                            if (tvAccountClientDateInfo != null) {
                                                                id = R.id.tvAccountLogin;
                                                                AppCompatTextView tvAccountLogin = ViewBindings.findChildViewById(view, id);
                                                                if (tvAccountLogin != null) {
                                                                    id = R.id.tvAccountLoginLabel;
                                                                    AppCompatTextView tvAccountLoginLabel = ViewBindings.findChildViewById(view, id);
                                                                    if (tvAccountLoginLabel != null) {
                                                                        id = R.id.tvAccountUserName;
                                                                        AppCompatTextView tvAccountUserName = ViewBindings.findChildViewById(view, id);
                                                                        if (tvAccountUserName != null) {
                                                                            id = R.id.viewHeaderNotifications;
                                                                            HeaderNotificationsView viewHeaderNotifications = ViewBindings.findChildViewById(view, id);
                                                                            if (viewHeaderNotifications != null) {
                                                                                id = R.id.viewNotificationBell;
                                                                                ViewNotificationBell viewNotificationBell = ViewBindings.findChildViewById(view, id);
                                                                                if (viewNotificationBell != null) {
                                                                                    // The cast runs only after every lookup succeeds, so
                                                                                    // a root of another type passes all the checks and
                                                                                    // then fails here with ClassCastException.
                                                                                    return new FragmentAccountV2Binding((ConstraintLayout) view, barrierCards, bkGradient, cvButtons, cvLiveChat, cvLogin, fakeView, ivAccountEdit, ivAccountProfileEmagGenius, ivUserAvatar, llHeaderContainer, loadingLayout, loadingView, rvAccount, tvAccountClientDateInfo, tvAccountLogin, tvAccountLoginLabel, tvAccountUserName, viewHeaderNotifications, viewNotificationBell);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if the layout lacks
        // tvAccountLogin, the checks pass through tvAccountClientDateInfo and id is then
        // R.id.tvAccountLogin. The message ends with that id's full resource name from
        // getResourceName, and tvAccountLoginLabel and the later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
