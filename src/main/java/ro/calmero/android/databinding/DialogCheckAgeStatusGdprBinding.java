/*
 * Binds the dialog_check_age_status_gdpr layout, a ScrollView root with two FontButtons, an
 * ImageView and a FontTextView, into final fields. bind checks the four children by id in field
 * order and throws on the first missing one. It fills containerGdpr with the root itself, so that
 * field and getRoot share one ScrollView. The inflate overloads only create the view tree and pass
 * it to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class DialogCheckAgeStatusGdprBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontButton btnDialogOver16;

  @NonNull
  public final ScrollView containerGdpr;

  @NonNull
  public final ImageView ivIconGdpr;

  @NonNull
  public final FontTextView tvDialogGdprDescription;

  @NonNull
  public final FontButton tvDialogUnder16;

  private DialogCheckAgeStatusGdprBinding(@NonNull ScrollView rootView,
      @NonNull FontButton btnDialogOver16, @NonNull ScrollView containerGdpr,
      @NonNull ImageView ivIconGdpr, @NonNull FontTextView tvDialogGdprDescription,
      @NonNull FontButton tvDialogUnder16) {
    this.rootView = rootView;
    this.btnDialogOver16 = btnDialogOver16;
    this.containerGdpr = containerGdpr;
    this.ivIconGdpr = ivIconGdpr;
    this.tvDialogGdprDescription = tvDialogGdprDescription;
    this.tvDialogUnder16 = tvDialogUnder16;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckAgeStatusGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckAgeStatusGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the ScrollView root, and attachment happens
    // through addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_age_status_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckAgeStatusGdprBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_dialog_over_16;
      FontButton btnDialogOver16 = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOver16 == null) {
        break missingId;
      }

      // containerGdpr is the root, taken by cast because findChildViewById never matches the root
      // itself. id is left at the previous value, and a root that is not a ScrollView throws
      // ClassCastException.
      ScrollView containerGdpr = (ScrollView) rootView;

      id = R.id.iv_icon_gdpr;
      ImageView ivIconGdpr = ViewBindings.findChildViewById(rootView, id);
      if (ivIconGdpr == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gdpr_description;
      FontTextView tvDialogGdprDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGdprDescription == null) {
        break missingId;
      }

      // The view under tv_dialog_under_16 must be a FontButton; a view of another class fails the
      // assignment with ClassCastException instead of being reported missing.
      id = R.id.tv_dialog_under_16;
      FontButton tvDialogUnder16 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUnder16 == null) {
        break missingId;
      }

      return new DialogCheckAgeStatusGdprBinding((ScrollView) rootView, btnDialogOver16,
          containerGdpr, ivIconGdpr, tvDialogGdprDescription, tvDialogUnder16);
    }
    // id holds the first failed lookup. If iv_icon_gdpr is absent, the message ends in
    // id/iv_icon_gdpr and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
