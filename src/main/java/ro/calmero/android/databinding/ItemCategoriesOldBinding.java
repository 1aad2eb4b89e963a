/*
 * Binds a category row whose root is a ConstraintLayout containing a divider, an ImageView and a
 * FontTextView. bind finds the three children by id in order and throws NullPointerException
 * naming the first missing one. It exposes the root twice: as the private rootView returned by
 * getRoot, and as the public layoutCategory. The inflate overloads differ only in whether a parent
 * supplies layout params and receives the view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCategoriesOldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup without a cast
     * failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgCategory;

    /**
     * The same object as rootView, not a child found by id, so changes made through either
     * reference affect one view.
     */
    @NonNull
    public final ConstraintLayout layoutCategory;

    @NonNull
    public final FontTextView tvCategoryName;

    private ItemCategoriesOldBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView imgCategory, @NonNull ConstraintLayout layoutCategory,
            @NonNull FontTextView tvCategoryName) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgCategory = imgCategory;
        this.layoutCategory = layoutCategory;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoriesOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoriesOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the row's ConstraintLayout root, which bind
        // needs to cast.
        View root = inflater.inflate(R.layout.item_categories_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoriesOldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = hu.emag.android.R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = hu.emag.android.R.id.imgCategory;
            ImageView imgCategory = rootView.findViewById(id);
            if (imgCategory == null) {
                break missingId;
            }

            // No lookup is made here: the root itself is cast, so this view cannot be missing and
            // id is left unchanged, and a failure in the next lookup still reports the
            // tvCategoryName id.
            ConstraintLayout layoutCategory = (ConstraintLayout) rootView;

            id = hu.emag.android.R.id.tvCategoryName;
            FontTextView tvCategoryName = rootView.findViewById(id);
            if (tvCategoryName == null) {
                break missingId;
            }

            return new ItemCategoriesOldBinding((ConstraintLayout) rootView, divider, imgCategory,
                    layoutCategory, tvCategoryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
