/*
 * Binds the saved-searches tutorial item, whose only required child is the agreement text view.
 * inflate builds the tree and passes its root to bind, which returns the holder or throws naming
 * the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class ItemSavedSearchesTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sole bound child; the root is kept only for getRoot.
   */
  @NonNull
  public final FRegularTextView iAgreeButton;

  private ItemSavedSearchesTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularTextView iAgreeButton) {
    this.rootView = rootView;
    this.iAgreeButton = iAgreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedSearchesTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedSearchesTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_saved_searches_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedSearchesTutorialBinding bind(@NonNull View rootView) {
    // With one required view the check runs inline, without a labeled block, and the same id is
    // read again to build the message.
    FRegularTextView iAgreeButton = rootView.findViewById(hu.emag.android.R.id.i_agree_button);
    if (iAgreeButton == null) {
      String missingId = rootView.getResources().getResourceName(hu.emag.android.R.id.i_agree_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    return new ItemSavedSearchesTutorialBinding((LinearLayout) rootView, iAgreeButton);
  }
}
