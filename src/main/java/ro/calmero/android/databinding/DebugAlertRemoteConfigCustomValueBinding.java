/*
 * Gives typed access to debug_alert_remote_config_custom_value, a LinearLayoutCompat holding an
 * edit text, a switch and a Material TextInputLayout. The view tree comes either from inflate,
 * which always routes through bind, or from a caller's own view passed to bind directly. bind
 * requires all three ids to be present and throws with the resource name of the first one that is
 * not.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontEditText;

public final class DebugAlertRemoteConfigCustomValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FontEditText etRemoteConfigCustomValue;

  @NonNull
  public final SwitchCompat scValue;

  /**
   * This field and etRemoteConfigCustomValue are found independently by id; bind does not check
   * that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout tilRemoteConfigCustomValue;

  /**
   * Private, so instances come only from bind once every view is confirmed non-null.
   */
  private DebugAlertRemoteConfigCustomValueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FontEditText etRemoteConfigCustomValue, @NonNull SwitchCompat scValue,
      @NonNull TextInputLayout tilRemoteConfigCustomValue) {
    this.rootView = rootView;
    this.etRemoteConfigCustomValue = etRemoteConfigCustomValue;
    this.scValue = scValue;
    this.tilRemoteConfigCustomValue = tilRemoteConfigCustomValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugAlertRemoteConfigCustomValueBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent for layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugAlertRemoteConfigCustomValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment is done by the addView below when requested,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_alert_remote_config_custom_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugAlertRemoteConfigCustomValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed; the code
    // after the block is reached only then.
    missingId: {
      id = R.id.etRemoteConfigCustomValue;
      FontEditText etRemoteConfigCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (etRemoteConfigCustomValue == null) {
        break missingId;
      }

      id = R.id.scValue;
      SwitchCompat scValue = ViewBindings.findChildViewById(rootView, id);
      if (scValue == null) {
        break missingId;
      }

      id = R.id.tilRemoteConfigCustomValue;
      TextInputLayout tilRemoteConfigCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (tilRemoteConfigCustomValue == null) {
        break missingId;
      }

      // The root cast happens last; a root of another type throws ClassCastException instead of
      // the missing-view exception.
      return new DebugAlertRemoteConfigCustomValueBinding((LinearLayoutCompat) rootView,
          etRemoteConfigCustomValue, scValue, tilRemoteConfigCustomValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if scValue is absent, the message ends with the resource name of scValue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
