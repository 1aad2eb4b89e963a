/*
 * Binds the empty screen of the delivery details fragment: a RelativeLayout root with a button, an
 * icon, a body text and a title text. inflate builds the tree and optionally attaches it, then
 * bind finds the four children by id. Any child it cannot find stops binding with a
 * NullPointerException carrying that id's resource name, and the root is cast to RelativeLayout
 * only once all four are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeFragmentDeliveryDetailsEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton btnEmptyGotoCourier;

  @NonNull
  public final ImageView ivEmptyDeliveryIcon;

  @NonNull
  public final FontTextView tvEmptyBody;

  @NonNull
  public final FontTextView tvEmptyTitle;

  private IncludeFragmentDeliveryDetailsEmptyScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton btnEmptyGotoCourier, @NonNull ImageView ivEmptyDeliveryIcon,
      @NonNull FontTextView tvEmptyBody, @NonNull FontTextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmptyGotoCourier = btnEmptyGotoCourier;
    this.ivEmptyDeliveryIcon = ivEmptyDeliveryIcon;
    this.tvEmptyBody = tvEmptyBody;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentDeliveryDetailsEmptyScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentDeliveryDetailsEmptyScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_fragment_delivery_details_empty_screen, parent, false);
    // Attaching here, after the inflater has returned the layout's own root, keeps root pointing
    // at that view rather than at parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentDeliveryDetailsEmptyScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is button, icon, body, title, so the first absent one decides the reported id.
    missingId: {
      id = R.id.btn_empty_goto_courier;
      FontButton btnEmptyGotoCourier = rootView.findViewById(id);
      if (btnEmptyGotoCourier == null) {
        break missingId;
      }

      id = R.id.iv_empty_delivery_icon;
      ImageView ivEmptyDeliveryIcon = rootView.findViewById(id);
      if (ivEmptyDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.tv_empty_body;
      FontTextView tvEmptyBody = rootView.findViewById(id);
      if (tvEmptyBody == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      FontTextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new IncludeFragmentDeliveryDetailsEmptyScreenBinding((RelativeLayout) rootView,
          btnEmptyGotoCourier, ivEmptyDeliveryIcon, tvEmptyBody, tvEmptyTitle);
    }
    // For instance, a layout lacking only the title yields a message naming the resource ending in
    // id/tv_empty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
