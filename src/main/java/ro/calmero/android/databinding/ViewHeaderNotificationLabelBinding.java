/*
 * Binds a single header label text view inflated directly into a container the caller supplies.
 * inflate attaches the layout to that container, and bind looks up the label inside it, throwing a
 * NullPointerException with the resource name if it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("all")
public final class ViewHeaderNotificationLabelBinding implements ViewBinding {
  /**
   * This is the caller's container or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvHeaderNotificationLabel;

  private ViewHeaderNotificationLabelBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvHeaderNotificationLabel) {
    this.rootView = rootView;
    this.tvHeaderNotificationLabel = tvHeaderNotificationLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderNotificationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container fails immediately with the message "parent", since it is both the inflation
    // target and the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent is what gets bound.
    inflater.inflate(R.layout.view_header_notification_label, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderNotificationLabelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.tvHeaderNotificationLabel when the break is
    // taken.
    missingId: {
      id = R.id.tvHeaderNotificationLabel;
      AppCompatTextView tvHeaderNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderNotificationLabel == null) {
        break missingId;
      }

      return new ViewHeaderNotificationLabelBinding(rootView, tvHeaderNotificationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
