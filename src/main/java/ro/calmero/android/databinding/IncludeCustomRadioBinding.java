/*
 * Gives typed access to the include_custom_radio layout: its radio button, title text and subtitle
 * text. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * required child once and throws if any is absent. It can also be called directly on a tree
 * inflated elsewhere. All fields are final and set once, so an instance always refers to one view
 * tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.FRegularTextView;

public final class IncludeCustomRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RadioButton rbSelection;

  @NonNull
  public final FLightTextView tvSubtitle;

  @NonNull
  public final FRegularTextView tvTitle;

  private IncludeCustomRadioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RadioButton rbSelection,
      @NonNull FLightTextView tvSubtitle, @NonNull FRegularTextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rbSelection = rbSelection;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCustomRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCustomRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching the view. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_custom_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCustomRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rbSelection;
      RadioButton rbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      FLightTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FRegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeCustomRadioBinding((LinearLayout) rootView, llContainer, rbSelection,
          tvSubtitle, tvTitle);
    }
    // id still holds the last id tried, which is the first one not found. getResourceName turns it
    // into a name such as package:id/tvSubtitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
