/*
 * Binds the bottom_sheet_all_categories_navigation layout: a search field, a RecyclerView and an
 * included header, under a LinearLayoutCompat root. inflate builds the view tree and passes it to
 * bind, which finds each required view by ID. bind wraps the included header in its own
 * IncludeSheetHeaderBinding and throws, naming the first ID it did not find, if any view is
 * absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class BottomSheetAllCategoriesNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatEditText etSearchBar;

    @NonNull
    public final RecyclerView rvAllCategoriesNavigations;

    /**
     * Holds a nested binding rather than a raw view: bind finds the include's root by ID and hands
     * it to IncludeSheetHeaderBinding.bind.
     */
    @NonNull
    public final IncludeSheetHeaderBinding topPart;

    private BottomSheetAllCategoriesNavigationBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText etSearchBar, @NonNull RecyclerView rvAllCategoriesNavigations,
            @NonNull IncludeSheetHeaderBinding topPart) {
        this.rootView = rootView;
        this.etSearchBar = etSearchBar;
        this.rvAllCategoriesNavigations = rvAllCategoriesNavigations;
        this.topPart = topPart;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAllCategoriesNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAllCategoriesNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next lines, so
        // bind always gets the inflated root. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.bottom_sheet_all_categories_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAllCategoriesNavigationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.etSearchBar;
            AppCompatEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (etSearchBar == null) {
                break missingId;
            }

            id = R.id.rvAllCategoriesNavigations;
            RecyclerView rvAllCategoriesNavigations = ViewBindings.findChildViewById(rootView, id);
            if (rvAllCategoriesNavigations == null) {
                break missingId;
            }

            id = R.id.topPart;
            // Looked up as a plain View and checked for null before it is wrapped, so a missing
            // include is reported under the topPart ID instead of failing inside the nested bind.
            View topPart = ViewBindings.findChildViewById(rootView, id);
            if (topPart == null) {
                break missingId;
            }
            IncludeSheetHeaderBinding binding_topPart = IncludeSheetHeaderBinding.bind(topPart);

            // A root that is not a LinearLayoutCompat throws ClassCastException here, after all
            // three lookups have succeeded.
            return new BottomSheetAllCategoriesNavigationBinding((LinearLayoutCompat) rootView, etSearchBar,
                    rvAllCategoriesNavigations, binding_topPart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
