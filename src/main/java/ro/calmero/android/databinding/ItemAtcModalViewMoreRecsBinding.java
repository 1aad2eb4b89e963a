/*
 * Wraps a layout whose root is a single AppCompatButton, exposed both through getRoot and as
 * btnRecommendationsViewMore, which refer to the same object. inflate creates the button and
 * passes it to bind, which casts it without any id lookup.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemAtcModalViewMoreRecsBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton btnRecommendationsViewMore;

  private ItemAtcModalViewMoreRecsBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton btnRecommendationsViewMore) {
    this.rootView = rootView;
    this.btnRecommendationsViewMore = btnRecommendationsViewMore;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtcModalViewMoreRecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtcModalViewMoreRecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the button. addView below attaches it when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_atc_modal_view_more_recs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtcModalViewMoreRecsBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a null rootView from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton btnRecommendationsViewMore = (AppCompatButton) rootView;

    return new ItemAtcModalViewMoreRecsBinding((AppCompatButton) rootView,
        btnRecommendationsViewMore);
  }
}
