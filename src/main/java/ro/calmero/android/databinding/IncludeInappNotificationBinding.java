/*
 * Binds the in-app notification layout into one object with a typed field for each child. The
 * layout is a ConstraintLayout root holding two barriers, a details button, a dismiss image
 * button, a logo image, and title and content text views. Both inflate overloads end in bind, and
 * callers may also pass an already inflated root straight to bind. bind looks up the children by
 * id in a fixed order and builds the object only when all are found; the first missing one stops
 * the search and is reported by resource name in a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeInappNotificationBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed as ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierNotificationContentBottom;

  @NonNull
  public final Barrier barrierNotificationHeaderBottom;

  @NonNull
  public final FontButton btnNotificationDetails;

  @NonNull
  public final ImageButton ibNotificationDismiss;

  @NonNull
  public final ImageView ivNotificationLogo;

  @NonNull
  public final FontTextView tvNotificationContent;

  @NonNull
  public final FontTextView tvNotificationTitle;

  /**
   * Private, so an instance can only come from bind, which calls this only after every lookup has
   * returned a view.
   */
  private IncludeInappNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierNotificationContentBottom,
      @NonNull Barrier barrierNotificationHeaderBottom,
      @NonNull FontButton btnNotificationDetails, @NonNull ImageButton ibNotificationDismiss,
      @NonNull ImageView ivNotificationLogo, @NonNull FontTextView tvNotificationContent,
      @NonNull FontTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.barrierNotificationContentBottom = barrierNotificationContentBottom;
    this.barrierNotificationHeaderBottom = barrierNotificationHeaderBottom;
    this.btnNotificationDetails = btnNotificationDetails;
    this.ibNotificationDismiss = ibNotificationDismiss;
    this.ivNotificationLogo = ivNotificationLogo;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its layout attributes get no params from
    // a container; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInappNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for: the parent only supplies layout
    // params, so the returned root is always this layout's own view, never the parent.
    View root = inflater.inflate(R.layout.include_inapp_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInappNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures: a null lookup breaks out with id still
    // set to that view, while full success returns from inside and never reaches the throw.
    missingId: {
      id = R.id.barrier_notification_content_bottom;
      Barrier barrierNotificationContentBottom = rootView.findViewById(id);
      if (barrierNotificationContentBottom == null) {
        break missingId;
      }

      id = R.id.barrier_notification_header_bottom;
      Barrier barrierNotificationHeaderBottom = rootView.findViewById(id);
      if (barrierNotificationHeaderBottom == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.btnNotificationDetails;
      FontButton btnNotificationDetails = rootView.findViewById(id);
      if (btnNotificationDetails == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ibNotificationDismiss;
      ImageButton ibNotificationDismiss = rootView.findViewById(id);
      if (ibNotificationDismiss == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivNotificationLogo;
      ImageView ivNotificationLogo = rootView.findViewById(id);
      if (ivNotificationLogo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvNotificationContent;
      FontTextView tvNotificationContent = rootView.findViewById(id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvNotificationTitle;
      FontTextView tvNotificationTitle = rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given is not a ConstraintLayout, even after
      // all seven lookups have passed.
      return new IncludeInappNotificationBinding((ConstraintLayout) rootView,
          barrierNotificationContentBottom, barrierNotificationHeaderBottom, btnNotificationDetails,
          ibNotificationDismiss, ivNotificationLogo, tvNotificationContent, tvNotificationTitle);
    }
    // For example, if both barriers are found but the details button is not, id holds the button's
    // id and getResourceName turns it into a package:type/entry name for the message; later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
