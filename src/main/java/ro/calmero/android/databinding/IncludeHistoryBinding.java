/*
 * Wraps the history section, whose LinearLayout root doubles as llHistoryContent. The section
 * holds a more button, a no-history layout and a list title. Both inflate overloads inflate
 * R.layout.include_history and pass the view to bind. bind resolves the three children, casts the
 * root and builds the object with final references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

@SuppressWarnings("unused")
public final class IncludeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FontButton btnHistoryMore;
  @NonNull
  public final LinearLayout layoutNoHistory;
  @NonNull
  public final LinearLayout llHistoryContent;
  @NonNull
  public final FontTextView tvRecommendationListTypeTitle;

  private IncludeHistoryBinding(@NonNull final LinearLayout rootView,
      @NonNull final FontButton btnHistoryMore, @NonNull final LinearLayout layoutNoHistory,
      @NonNull final LinearLayout llHistoryContent,
      @NonNull final FontTextView tvRecommendationListTypeTitle) {
    this.rootView = rootView;
    this.btnHistoryMore = btnHistoryMore;
    this.layoutNoHistory = layoutNoHistory;
    this.llHistoryContent = llHistoryContent;
    this.tvRecommendationListTypeTitle = tvRecommendationListTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and the view is attached by addView afterwards, so
    // attachToParent true with a null parent fails at that call.
    var view = inflater.inflate(R.layout.include_history, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    // The lookup order is btn_history_more, layout_no_history, then
    // tv_recommendation_list_type_title, and the first absent id is the only one reported.
    missingId: {
      id = R.id.btn_history_more;
      var btnHistoryMore = (FontButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryMore == null) {
        break missingId;
      }

      id = R.id.layout_no_history;
      var layoutNoHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNoHistory == null) {
        break missingId;
      }

      // The root cast sits between the second and third lookups. A wrong root type surfaces as
      // ClassCastException only after the button and no-history layout are found, and before the
      // title is checked.
      var llHistoryContent = (LinearLayout) rootView;

      id = R.id.tv_recommendation_list_type_title;
      var tvRecommendationListTypeTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationListTypeTitle == null) {
        break missingId;
      }

      // rootView and llHistoryContent are the same LinearLayout, so both fields refer to one view.
      return new IncludeHistoryBinding((LinearLayout) rootView, btnHistoryMore, layoutNoHistory,
          llHistoryContent, tvRecommendationListTypeTitle);
    }
    // Example: the button and no-history layout resolve but the title does not, so id is
    // R.id.tv_recommendation_list_type_title and the message names it.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
