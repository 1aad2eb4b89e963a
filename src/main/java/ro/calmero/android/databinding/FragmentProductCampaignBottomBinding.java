/*
 * Wraps the inflated product campaign bottom layout, rooted at a LinearLayoutCompat, and exposes
 * its close icon, campaign list, title and slide indicator as typed final fields. inflate builds
 * the root from the layout resource and passes it to bind. bind looks up each child by id and
 * returns a fully populated binding, or throws a NullPointerException naming the first id that is
 * missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentProductCampaignBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The root itself, not a child. bind assigns it from the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final RecyclerView rvCampaignList;

  @NonNull
  public final AppCompatTextView tvCampaignTitle;

  @NonNull
  public final View viewSlideIndicator;

  private FragmentProductCampaignBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llContainer,
      @NonNull RecyclerView rvCampaignList, @NonNull AppCompatTextView tvCampaignTitle,
      @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.rvCampaignList = rvCampaignList;
    this.tvCampaignTitle = tvCampaignTitle;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCampaignBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with addView.
   * Inflation itself never attaches the root.
   */
  @NonNull
  public static FragmentProductCampaignBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_campaign_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup so that, after a break out of the labeled block, it names the
   * child that was not found.
   */
  @NonNull
  public static FragmentProductCampaignBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs after ivClose is found, so a missing ivClose is reported before a wrong
      // root type would be detected.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      id = R.id.rvCampaignList;
      RecyclerView rvCampaignList = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaignList == null) {
        break missingId;
      }

      id = R.id.tvCampaignTitle;
      AppCompatTextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      // Reached only when ivClose, rvCampaignList, tvCampaignTitle and viewSlideIndicator were all
      // found.
      return new FragmentProductCampaignBottomBinding((LinearLayoutCompat) rootView, ivClose,
          llContainer, rvCampaignList, tvCampaignTitle, viewSlideIndicator);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
