/*
 * Holds typed references to the ads consent layout: a LinearLayout root with a toolbar, two
 * switches, their two detail text views and a save control. inflate builds the layout and passes
 * it to bind. bind checks all six child ids in declared order and constructs the holder only when
 * every one is found. At the first missing view, bind stops and throws a NullPointerException
 * carrying that view's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ActivityGoogleAdsConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the layout entry with this id must be that type or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView btnSave;

  /**
   * The two switches are separate fields, and bind does not link their states.
   */
  @NonNull
  public final SwitchCompat switchGoogleAds;

  @NonNull
  public final SwitchCompat switchGoogleAdsPersonalisation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvGoogleAdsDetails;

  @NonNull
  public final AppCompatTextView tvGoogleAdsPersonalisationDetails;

  private ActivityGoogleAdsConsentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSave, @NonNull SwitchCompat switchGoogleAds,
      @NonNull SwitchCompat switchGoogleAdsPersonalisation, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvGoogleAdsDetails,
      @NonNull AppCompatTextView tvGoogleAdsPersonalisationDetails) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.switchGoogleAds = switchGoogleAds;
    this.switchGoogleAdsPersonalisation = switchGoogleAdsPersonalisation;
    this.toolbar = toolbar;
    this.tvGoogleAdsDetails = tvGoogleAdsDetails;
    this.tvGoogleAdsPersonalisationDetails = tvGoogleAdsPersonalisationDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleAdsConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleAdsConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root that bind expects. addView attaches
    // it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_google_ads_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleAdsConsentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; when several views are absent, only the first one found missing
    // is reported.
    missingId: {
      id = R.id.btnSave;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.switchGoogleAds;
      SwitchCompat switchGoogleAds = ViewBindings.findChildViewById(rootView, id);
      if (switchGoogleAds == null) {
        break missingId;
      }

      id = R.id.switchGoogleAdsPersonalisation;
      SwitchCompat switchGoogleAdsPersonalisation = ViewBindings.findChildViewById(rootView, id);
      if (switchGoogleAdsPersonalisation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGoogleAdsDetails;
      AppCompatTextView tvGoogleAdsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAdsDetails == null) {
        break missingId;
      }

      id = R.id.tvGoogleAdsPersonalisationDetails;
      AppCompatTextView tvGoogleAdsPersonalisationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAdsPersonalisationDetails == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityGoogleAdsConsentBinding((LinearLayout) rootView, btnSave,
          switchGoogleAds, switchGoogleAdsPersonalisation, toolbar, tvGoogleAdsDetails,
          tvGoogleAdsPersonalisationDetails);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
