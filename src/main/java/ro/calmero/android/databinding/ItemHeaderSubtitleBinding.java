/*
 * Binds item_header_subtitle, a layout whose root is itself the NormalTextView, so getRoot and
 * tvHeaderTitle return the same object. bind therefore does no id lookup; it can fail only when
 * the root is null or is not a NormalTextView.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.NormalTextView;

public final class ItemHeaderSubtitleBinding implements ViewBinding {
  @NonNull
  private final NormalTextView rootView;

  @NonNull
  public final NormalTextView tvHeaderTitle;

  private ItemHeaderSubtitleBinding(@NonNull NormalTextView rootView,
      @NonNull NormalTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public NormalTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that suit
    // parent; a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_header_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSubtitleBinding bind(@NonNull View rootView) {
    // A null root fails at this point with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view, so it is cast rather than searched for; findChildViewById looks
    // only below the root.
    NormalTextView tvHeaderTitle = (NormalTextView) rootView;

    return new ItemHeaderSubtitleBinding((NormalTextView) rootView, tvHeaderTitle);
  }
}
