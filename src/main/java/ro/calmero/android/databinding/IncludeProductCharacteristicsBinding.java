/*
 * Holds typed references to the views of the include_product_characteristics layout. Its root is a
 * ConstraintLayout containing a button, a plain View, a LinearLayout and a text view. Both inflate
 * overloads build the view tree without attaching it, optionally add it to a parent, and hand the
 * root to bind. bind looks up every child by ID, stopping at the first one missing, and casts the
 * root to ConstraintLayout when all are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductCharacteristicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnCharacteristicsMore;

  @NonNull
  public final View fadeCharacteristicsContentBottom;

  @NonNull
  public final LinearLayout llCharacteristicsContainer;

  @NonNull
  public final FontTextView tvCharacteristicsTitle;

  private IncludeProductCharacteristicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnCharacteristicsMore,
      @NonNull View fadeCharacteristicsContentBottom,
      @NonNull LinearLayout llCharacteristicsContainer,
      @NonNull FontTextView tvCharacteristicsTitle) {
    this.rootView = rootView;
    this.btnCharacteristicsMore = btnCharacteristicsMore;
    this.fadeCharacteristicsContentBottom = fadeCharacteristicsContentBottom;
    this.llCharacteristicsContainer = llCharacteristicsContainer;
    this.tvCharacteristicsTitle = tvCharacteristicsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductCharacteristicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while this method decides
    // attachment itself; the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.include_product_characteristics, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductCharacteristicsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on failure it holds the ID of the first absent view; the
    // order of these blocks decides which missing view is reported.
    missingId: {
      id = R.id.btnCharacteristicsMore;
      FontButton btnCharacteristicsMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCharacteristicsMore == null) {
        break missingId;
      }

      id = R.id.fadeCharacteristicsContentBottom;
      View fadeCharacteristicsContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (fadeCharacteristicsContentBottom == null) {
        break missingId;
      }

      id = R.id.llCharacteristicsContainer;
      LinearLayout llCharacteristicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCharacteristicsContainer == null) {
        break missingId;
      }

      id = R.id.tvCharacteristicsTitle;
      FontTextView tvCharacteristicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacteristicsTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; any other view type ends
      // in a ClassCastException here, after all children were found.
      return new IncludeProductCharacteristicsBinding((ConstraintLayout) rootView,
          btnCharacteristicsMore, fadeCharacteristicsContentBottom, llCharacteristicsContainer,
          tvCharacteristicsTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
