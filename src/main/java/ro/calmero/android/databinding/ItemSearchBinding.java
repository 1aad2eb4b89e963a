/*
 * Holds direct references to the views of the item_search layout: two image views and two text
 * views under a ConstraintLayout root. It mirrors the item_search_bf binding, except that its
 * third view is tvSearchDepartment rather than tvSearchLabel, and the two classes share only the
 * ViewBinding interface. Both inflate methods end in bind, which resolves every child by id or
 * throws, naming the first missing one.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearchHistoryOrSuggestion;

  @NonNull
  public final AppCompatImageView ivSearchPlaceholder;

  @NonNull
  public final AppCompatTextView tvSearchDepartment;

  @NonNull
  public final AppCompatTextView tvSearchSuggestion;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSearchHistoryOrSuggestion,
      @NonNull AppCompatImageView ivSearchPlaceholder,
      @NonNull AppCompatTextView tvSearchDepartment, @NonNull AppCompatTextView tvSearchSuggestion) {
    this.rootView = rootView;
    this.ivSearchHistoryOrSuggestion = ivSearchHistoryOrSuggestion;
    this.ivSearchPlaceholder = ivSearchPlaceholder;
    this.tvSearchDepartment = tvSearchDepartment;
    this.tvSearchSuggestion = tvSearchSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.ivSearchHistoryOrSuggestion;
      AppCompatImageView ivSearchHistoryOrSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHistoryOrSuggestion == null) {
        break missingId;
      }

      id = R.id.ivSearchPlaceholder;
      AppCompatImageView ivSearchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchPlaceholder == null) {
        break missingId;
      }

      // Checked third, so it is reported only when both image views were found and it is absent.
      id = R.id.tvSearchDepartment;
      AppCompatTextView tvSearchDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDepartment == null) {
        break missingId;
      }

      id = R.id.tvSearchSuggestion;
      AppCompatTextView tvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggestion == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ItemSearchBinding((ConstraintLayout) rootView, ivSearchHistoryOrSuggestion,
          ivSearchPlaceholder, tvSearchDepartment, tvSearchSuggestion);
    }
    // The id left from the failed lookup is turned into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
