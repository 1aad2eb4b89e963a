/*
 * Gives the services screen's views as typed fields: an app bar, a toolbar, a header, a linear
 * container for services and a disclaimer text, all under a ScrollView root. Either inflate
 * overload inflates the layout and hands the root to bind. Bind finds the five children in a fixed
 * order and throws an error naming the first id it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.components.ViewServiceHeader;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat llServices;

  /**
   * An app-defined view class. The lookup checks only presence; the class is enforced by the cast
   * implied by the generic return, which throws ClassCastException on a mismatch.
   */
  @NonNull
  public final ViewServiceHeader serviceHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  private FragmentServicesBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayoutCompat llServices,
      @NonNull ViewServiceHeader serviceHeader, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDisclaimer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.llServices = llServices;
    this.serviceHeader = serviceHeader;
    this.toolbar = toolbar;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root. When attachToParent is true the root is
    // then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup to return null ends the block. For example, a missing toolbar is reported
   * even if tvDisclaimer is also absent, because tvDisclaimer is checked after it.
   */
  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.llServices;
      LinearLayoutCompat llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.serviceHeader;
      ViewServiceHeader serviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all five lookups succeed, so a wrong root type
      // throws ClassCastException here.
      return new FragmentServicesBinding((ScrollView) rootView, appBarLayout, llServices,
          serviceHeader, toolbar, tvDisclaimer);
    }
    // Reached only by a break, so id is the failed lookup. getResourceName turns it into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
