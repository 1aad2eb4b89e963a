/*
 * Binds the fragment_reserve_in_showroom layout, whose root is a ScrollView, to final typed
 * fields. inflate turns the layout into a detached view tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each required child by id in a fixed order and wraps the
 * included schedule layout in its own binding. It constructs the object only when nothing is
 * missing; otherwise it throws NullPointerException carrying the resource name of the first
 * missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class FragmentReserveInShowroomBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnChooseShowroom;

  @NonNull
  public final AppCompatButton btnReserveInShowroom;

  @NonNull
  public final ShapeableImageView ivProductImage;

  /**
   * Holds the included schedule layout through its own binding type, not as a raw view.
   */
  @NonNull
  public final IncludeShowroomScheduleBinding schedule;

  @NonNull
  public final TextInputEditText tiedEmail;

  @NonNull
  public final TextInputEditText tiedName;

  @NonNull
  public final TextInputEditText tiedPhone;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentReserveInShowroomBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnChooseShowroom, @NonNull AppCompatButton btnReserveInShowroom,
      @NonNull ShapeableImageView ivProductImage, @NonNull IncludeShowroomScheduleBinding schedule,
      @NonNull TextInputEditText tiedEmail, @NonNull TextInputEditText tiedName,
      @NonNull TextInputEditText tiedPhone, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPhone,
      @NonNull AppCompatTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.btnChooseShowroom = btnChooseShowroom;
    this.btnReserveInShowroom = btnReserveInShowroom;
    this.ivProductImage = ivProductImage;
    this.schedule = schedule;
    this.tiedEmail = tiedEmail;
    this.tiedName = tiedName;
    this.tiedPhone = tiedPhone;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveInShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveInShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects;
    // the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reserve_in_showroom, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveInShowroomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Storing id ahead of each lookup lets a break carry the failing id out of the block; if
      // both btnChooseShowroom and tilPhone are missing, the message names btnChooseShowroom.
      id = R.id.btnChooseShowroom;
      MaterialButton btnChooseShowroom = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseShowroom == null) {
        break missingId;
      }

      id = R.id.btnReserveInShowroom;
      AppCompatButton btnReserveInShowroom = ViewBindings.findChildViewById(rootView, id);
      if (btnReserveInShowroom == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.schedule;
      // The include is found as a plain View and handed to the schedule binding's bind below.
      View schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }
      IncludeShowroomScheduleBinding binding_schedule = IncludeShowroomScheduleBinding.bind(schedule);

      id = R.id.tiedEmail;
      TextInputEditText tiedEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiedEmail == null) {
        break missingId;
      }

      id = R.id.tiedName;
      TextInputEditText tiedName = ViewBindings.findChildViewById(rootView, id);
      if (tiedName == null) {
        break missingId;
      }

      id = R.id.tiedPhone;
      TextInputEditText tiedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiedPhone == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a different root type throws ClassCastException.
      return new FragmentReserveInShowroomBinding((ScrollView) rootView, btnChooseShowroom,
          btnReserveInShowroom, ivProductImage, binding_schedule, tiedEmail, tiedName, tiedPhone,
          tilEmail, tilName, tilPhone, tvTermsAndConditions);
    }
    // Only reached by a break: getResourceName maps id to a name such as package:id/tiedEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
