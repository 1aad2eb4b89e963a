/*
 * Binds a FrameLayout-rooted layout holding a LinearLayout, a ViewStub and a PlannedScrollView.
 * bind finds each by ID in that order and constructs the binding only when all three exist;
 * otherwise it throws with the resource name of the first missing one. The stub is held
 * unexpanded, so inflating its content is left to the caller.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.PlannedScrollView;

public final class FragmentCheckoutDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named like inflate's parent argument, but this is the LinearLayout found under R.id.parent,
   * not the container passed to inflate.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Refers to the stub itself; once ViewStub.inflate() runs, the stub leaves the hierarchy and
   * this field no longer points at on-screen content.
   */
  @NonNull
  public final ViewStub stubFragmentDeliveryDetailsEmptyScreen;

  @NonNull
  public final PlannedScrollView svFragmentDeliveryDetails;

  private FragmentCheckoutDeliveryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parent, @NonNull ViewStub stubFragmentDeliveryDetailsEmptyScreen,
      @NonNull PlannedScrollView svFragmentDeliveryDetails) {
    this.rootView = rootView;
    this.parent = parent;
    this.stubFragmentDeliveryDetailsEmptyScreen = stubFragmentDeliveryDetailsEmptyScreen;
    this.svFragmentDeliveryDetails = svFragmentDeliveryDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own FrameLayout root because attachment is done
    // separately; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutDeliveryDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent;
      LinearLayout parent = (LinearLayout) rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.stub_fragment_delivery_details_empty_screen;
      // The stub is found only while it is still in the hierarchy, so bind must run before it is
      // inflated.
      ViewStub stubFragmentDeliveryDetailsEmptyScreen = (ViewStub) rootView.findViewById(id);
      if (stubFragmentDeliveryDetailsEmptyScreen == null) {
        break missingId;
      }

      id = R.id.sv_fragment_delivery_details;
      PlannedScrollView svFragmentDeliveryDetails = (PlannedScrollView) rootView.findViewById(id);
      if (svFragmentDeliveryDetails == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new FragmentCheckoutDeliveryDetailsBinding((FrameLayout) rootView, parent,
          stubFragmentDeliveryDetailsEmptyScreen, svFragmentDeliveryDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
