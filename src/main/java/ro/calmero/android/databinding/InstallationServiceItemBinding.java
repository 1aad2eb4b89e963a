/*
 * Binds a list item whose ConstraintLayout root holds a radio button and an availability text.
 * inflate creates the view tree and hands it to bind. bind finds each child in a fixed order,
 * stops at the first one missing and throws with that resource name. clFamilyOptions and the root
 * are the same view object, so changes made through one show on the other.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class InstallationServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFamilyOptions;

  @NonNull
  public final AppCompatRadioButton rbCheck;

  @NonNull
  public final AppCompatTextView tvAvailability;

  private InstallationServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFamilyOptions, @NonNull AppCompatRadioButton rbCheck,
      @NonNull AppCompatTextView tvAvailability) {
    this.rootView = rootView;
    this.clFamilyOptions = clFamilyOptions;
    this.rbCheck = rbCheck;
    this.tvAvailability = tvAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallationServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallationServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.installation_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallationServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is exposed by casting rather than by a lookup, because the child search looks
      // only below rootView. A root of any other type throws ClassCastException here.
      ConstraintLayout clFamilyOptions = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      id = R.id.rbCheck;
      AppCompatRadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      AppCompatTextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      return new InstallationServiceItemBinding((ConstraintLayout) rootView, clFamilyOptions,
          rbCheck, tvAvailability);
    }
    // For example, if rbCheck is found but tvAvailability is not, id equals R.id.tvAvailability
    // here, and the exception message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
