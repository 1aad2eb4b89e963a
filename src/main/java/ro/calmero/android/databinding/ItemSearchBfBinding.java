/*
 * Holds direct references to the views of the item_search_bf layout: two image views and two text
 * views under a ConstraintLayout root. Both inflate methods build the tree and end in bind. bind
 * resolves all four children by id and either returns a filled binding or throws, naming the first
 * absent one.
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

public final class ItemSearchBfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearchHistoryOrSuggestion;

  @NonNull
  public final AppCompatImageView ivSearchPlaceholder;

  @NonNull
  public final AppCompatTextView tvSearchLabel;

  @NonNull
  public final AppCompatTextView tvSearchSuggestion;

  /**
   * Private, so only bind creates instances, each with every view reference set.
   */
  private ItemSearchBfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSearchHistoryOrSuggestion,
      @NonNull AppCompatImageView ivSearchPlaceholder, @NonNull AppCompatTextView tvSearchLabel,
      @NonNull AppCompatTextView tvSearchSuggestion) {
    this.rootView = rootView;
    this.ivSearchHistoryOrSuggestion = ivSearchHistoryOrSuggestion;
    this.ivSearchPlaceholder = ivSearchPlaceholder;
    this.tvSearchLabel = tvSearchLabel;
    this.tvSearchSuggestion = tvSearchSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no container layout parameters for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attachToParent true, addView below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_search_bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBfBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported below.
    int id;
    // The four lookups run in field order; for a layout lacking both tvSearchLabel and
    // tvSearchSuggestion, the message names tvSearchLabel.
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

      id = R.id.tvSearchLabel;
      AppCompatTextView tvSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLabel == null) {
        break missingId;
      }

      id = R.id.tvSearchSuggestion;
      AppCompatTextView tvSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSuggestion == null) {
        break missingId;
      }

      // The cast requires the root of item_search_bf to be a ConstraintLayout.
      return new ItemSearchBfBinding((ConstraintLayout) rootView, ivSearchHistoryOrSuggestion,
          ivSearchPlaceholder, tvSearchLabel, tvSearchSuggestion);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
