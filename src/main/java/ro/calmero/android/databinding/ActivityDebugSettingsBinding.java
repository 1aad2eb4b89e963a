/*
 * Binds the debug settings screen: an app bar and toolbar, a token override group with switch,
 * text field and input layout, an API endpoint row with spinner and label, a clear-cart row with
 * progress bar and text, and several section header texts. inflate loads the layout and hands it
 * to bind, which looks up every required child below the root in a fixed order before constructing
 * the instance. Lookup stops at the first absent id and throws naming it, so a returned binding
 * has all fifteen view fields non-null. The root layout is exposed both through getRoot and as
 * llParent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ActivityDebugSettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatEditText etOverrideToken;

    /**
     * The API endpoint row container, kept apart from spinnerAPIEndpoint and tvApiEndpoint, which
     * are bound as separate fields.
     */
    @NonNull
    public final LinearLayout llAPIEndpoint;

    @NonNull
    public final LinearLayoutCompat llClearCart;

    /**
     * Points at the same object as rootView, because bind takes it from the root instead of
     * looking it up.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final ProgressBar pbClearCart;

    @NonNull
    public final AppCompatSpinner spinnerAPIEndpoint;

    @NonNull
    public final SwitchCompat switchOverrideToken;

    /**
     * The input layout and etOverrideToken are separate lookups; both ids must exist in the layout
     * even though the field sits inside the layout.
     */
    @NonNull
    public final TextInputLayout tilOverrideToken;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvApiEndpoint;

    @NonNull
    public final AppCompatTextView tvClearCartProgress;

    @NonNull
    public final AppCompatTextView tvDebugHeaderAbTests;

    @NonNull
    public final AppCompatTextView tvRemoteConfigPriceSettings;

    @NonNull
    public final AppCompatTextView tvRemoteConfigSettings;

    /**
     * Arguments are positional and five of them share the type AppCompatTextView, so a reordered
     * call would still compile and silently bind the wrong text views; bind's call must keep this
     * order.
     */
    private ActivityDebugSettingsBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull AppCompatEditText etOverrideToken,
        @NonNull LinearLayout llAPIEndpoint,
        @NonNull LinearLayoutCompat llClearCart,
        @NonNull LinearLayout llParent,
        @NonNull ProgressBar pbClearCart,
        @NonNull AppCompatSpinner spinnerAPIEndpoint,
        @NonNull SwitchCompat switchOverrideToken,
        @NonNull TextInputLayout tilOverrideToken,
        @NonNull Toolbar toolbar,
        @NonNull AppCompatTextView tvApiEndpoint,
        @NonNull AppCompatTextView tvClearCartProgress,
        @NonNull AppCompatTextView tvDebugHeaderAbTests,
        @NonNull AppCompatTextView tvRemoteConfigPriceSettings,
        @NonNull AppCompatTextView tvRemoteConfigSettings
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.etOverrideToken = etOverrideToken;
        this.llAPIEndpoint = llAPIEndpoint;
        this.llClearCart = llClearCart;
        this.llParent = llParent;
        this.pbClearCart = pbClearCart;
        this.spinnerAPIEndpoint = spinnerAPIEndpoint;
        this.switchOverrideToken = switchOverrideToken;
        this.tilOverrideToken = tilOverrideToken;
        this.toolbar = toolbar;
        this.tvApiEndpoint = tvApiEndpoint;
        this.tvClearCartProgress = tvClearCartProgress;
        this.tvDebugHeaderAbTests = tvDebugHeaderAbTests;
        this.tvRemoteConfigPriceSettings = tvRemoteConfigPriceSettings;
        this.tvRemoteConfigSettings = tvRemoteConfigSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent layout params, for callers that set it as
        // content themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugSettingsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is never left to the inflater; the parent, if any, only provides layout params
        // here, and addView below does the attaching. Passing attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup share one path, so an inflated layout missing a view throws the
        // same error as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each check assigns id before the lookup, so when any break fires, id names exactly the
        // view that was not found and not some earlier one.
        missingId: {
            // Lookups start from rootView and search its descendants, so views nested in rows such
            // as the clear-cart group are still found.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.etOverrideToken;
            AppCompatEditText etOverrideToken = ViewBindings.findChildViewById(rootView, id);
            if (etOverrideToken == null) {
                break missingId;
            }

            id = R.id.llAPIEndpoint;
            LinearLayout llAPIEndpoint = ViewBindings.findChildViewById(rootView, id);
            if (llAPIEndpoint == null) {
                break missingId;
            }

            id = R.id.llClearCart;
            LinearLayoutCompat llClearCart = ViewBindings.findChildViewById(rootView, id);
            if (llClearCart == null) {
                break missingId;
            }

            // No lookup and no id update: the root itself is used, so this step can only fail with
            // a ClassCastException when the root is not a LinearLayout.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.pbClearCart;
            ProgressBar pbClearCart = ViewBindings.findChildViewById(rootView, id);
            if (pbClearCart == null) {
                break missingId;
            }

            id = R.id.spinnerAPIEndpoint;
            AppCompatSpinner spinnerAPIEndpoint = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAPIEndpoint == null) {
                break missingId;
            }

            id = R.id.switchOverrideToken;
            SwitchCompat switchOverrideToken = ViewBindings.findChildViewById(rootView, id);
            if (switchOverrideToken == null) {
                break missingId;
            }

            // If this lookup fails, every earlier check passed; id equals R.id.tilOverrideToken
            // and the thrown message ends with that view's resource name.
            id = R.id.tilOverrideToken;
            TextInputLayout tilOverrideToken = ViewBindings.findChildViewById(rootView, id);
            if (tilOverrideToken == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvApiEndpoint;
            AppCompatTextView tvApiEndpoint = ViewBindings.findChildViewById(rootView, id);
            if (tvApiEndpoint == null) {
                break missingId;
            }

            id = R.id.tvClearCartProgress;
            AppCompatTextView tvClearCartProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCartProgress == null) {
                break missingId;
            }

            id = R.id.tvDebugHeaderAbTests;
            AppCompatTextView tvDebugHeaderAbTests = ViewBindings.findChildViewById(rootView, id);
            if (tvDebugHeaderAbTests == null) {
                break missingId;
            }

            id = R.id.tvRemoteConfigPriceSettings;
            AppCompatTextView tvRemoteConfigPriceSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteConfigPriceSettings == null) {
                break missingId;
            }

            id = R.id.tvRemoteConfigSettings;
            AppCompatTextView tvRemoteConfigSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteConfigSettings == null) {
                break missingId;
            }

            // The root is passed both as rootView and as llParent, so both fields refer to one
            // view.
            return new ActivityDebugSettingsBinding((LinearLayout) rootView, appBarLayout, etOverrideToken,
                llAPIEndpoint, llClearCart, llParent, pbClearCart, spinnerAPIEndpoint, switchOverrideToken,
                tilOverrideToken, toolbar, tvApiEndpoint, tvClearCartProgress, tvDebugHeaderAbTests,
                tvRemoteConfigPriceSettings, tvRemoteConfigSettings);
        }
        // getResourceName yields a package:id/entry string; a missing toolbar would report its
        // toolbar entry in that form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
