/*
 * Binds one saved search list row: a LinearLayout root with a radio button for selection, an
 * options image, an inner LinearLayout and a text view for the search name. Both inflate overloads
 * end in bind. bind resolves the four children in a fixed order and either builds the binding or
 * throws for the first id it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class SavedSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton filterSelectRadioButton;

  @NonNull
  public final ImageView ibOptions;

  /**
   * If the root itself carries this id, findViewById returns the root and this field and rootView
   * hold the same view.
   */
  @NonNull
  public final LinearLayout layoutSavedSearchItem;

  @NonNull
  public final FRegularTextView txtSearchName;

  private SavedSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton filterSelectRadioButton, @NonNull ImageView ibOptions,
      @NonNull LinearLayout layoutSavedSearchItem, @NonNull FRegularTextView txtSearchName) {
    this.rootView = rootView;
    this.filterSelectRadioButton = filterSelectRadioButton;
    this.ibOptions = ibOptions;
    this.layoutSavedSearchItem = layoutSavedSearchItem;
    this.txtSearchName = txtSearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.saved_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id left in `id`.
    int id;
    missingId: {
      id = R.id.filter_select_radio_button;
      RadioButton filterSelectRadioButton = rootView.findViewById(id);
      if (filterSelectRadioButton == null) {
        break missingId;
      }

      id = R.id.ib_options;
      ImageView ibOptions = rootView.findViewById(id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.layout_savedSearchItem;
      LinearLayout layoutSavedSearchItem = rootView.findViewById(id);
      if (layoutSavedSearchItem == null) {
        break missingId;
      }

      id = R.id.txt_searchName;
      FRegularTextView txtSearchName = rootView.findViewById(id);
      if (txtSearchName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The four children may sit anywhere below it, since
      // findViewById searches the whole subtree.
      return new SavedSearchItemBinding((LinearLayout) rootView, filterSelectRadioButton, ibOptions,
          layoutSavedSearchItem, txtSearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
