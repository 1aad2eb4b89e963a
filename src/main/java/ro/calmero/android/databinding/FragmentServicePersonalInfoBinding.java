/*
 * Gives the service personal-info form as typed fields. The form holds first-name, last-name and
 * personal-id inputs, each with its own layout, plus a checkbox, a continue button, a loading
 * layout and several text labels under a ScrollView root. Either inflate overload inflates the
 * layout and calls bind. Bind looks up all fourteen children by id in a fixed order and throws at
 * the first missing one. No public field is the root itself, so every field comes from a
 * successful lookup.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class FragmentServicePersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to this object; all of them are descendants found
   * by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatCheckBox cbInfo;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Found separately from tilFirstName. The binding records no link between an edit text and its
   * layout, so each must be used through its own field. The same holds for the last-name and
   * personal-id pairs.
   */
  @NonNull
  public final TextInputEditText tiedFirstName;

  @NonNull
  public final TextInputEditText tiedLastName;

  @NonNull
  public final TextInputEditText tiedPersonalId;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPersonalId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPersonalIdInfo;

  @NonNull
  public final AppCompatTextView tvPersonalInfoLabel;

  @NonNull
  public final AppCompatTextView tvServiceFranchiseInfo;

  /**
   * Only bind calls this, after all fourteen lookups have returned views, so none of the arguments
   * is null.
   */
  private FragmentServicePersonalInfoBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnContinue,
      @NonNull AppCompatCheckBox cbInfo, @NonNull FrameLayout loadingLayout,
      @NonNull TextInputEditText tiedFirstName, @NonNull TextInputEditText tiedLastName,
      @NonNull TextInputEditText tiedPersonalId, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPersonalId,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvPersonalIdInfo,
      @NonNull AppCompatTextView tvPersonalInfoLabel, @NonNull AppCompatTextView tvServiceFranchiseInfo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContinue = btnContinue;
    this.cbInfo = cbInfo;
    this.loadingLayout = loadingLayout;
    this.tiedFirstName = tiedFirstName;
    this.tiedLastName = tiedLastName;
    this.tiedPersonalId = tiedPersonalId;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPersonalId = tilPersonalId;
    this.toolbar = toolbar;
    this.tvPersonalIdInfo = tvPersonalIdInfo;
    this.tvPersonalInfoLabel = tvPersonalInfoLabel;
    this.tvServiceFranchiseInfo = tvServiceFranchiseInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the layout's own root is returned even when attaching. A non-null parent
    // is required when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_service_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below and stop at the first null. For example, tvServiceFranchiseInfo
   * is checked last, so its absence is reported only after the other thirteen lookups have
   * succeeded. If an earlier view is also missing, only that earlier one is named.
   */
  @NonNull
  public static FragmentServicePersonalInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The declared type comes from findChildViewById's generic return. A view with this id but
      // another class therefore throws ClassCastException here, not the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbInfo;
      AppCompatCheckBox cbInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbInfo == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tiedFirstName;
      TextInputEditText tiedFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tiedFirstName == null) {
        break missingId;
      }

      id = R.id.tiedLastName;
      TextInputEditText tiedLastName = ViewBindings.findChildViewById(rootView, id);
      if (tiedLastName == null) {
        break missingId;
      }

      id = R.id.tiedPersonalId;
      TextInputEditText tiedPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (tiedPersonalId == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilPersonalId;
      TextInputLayout tilPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (tilPersonalId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPersonalIdInfo;
      AppCompatTextView tvPersonalIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIdInfo == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfoLabel;
      AppCompatTextView tvPersonalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvServiceFranchiseInfo;
      AppCompatTextView tvServiceFranchiseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFranchiseInfo == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup has passed. A root of another
      // type therefore surfaces as ClassCastException only when all children are present.
      return new FragmentServicePersonalInfoBinding((ScrollView) rootView, appBarLayout, btnContinue,
          cbInfo, loadingLayout, tiedFirstName, tiedLastName, tiedPersonalId, tilFirstName,
          tilLastName, tilPersonalId, toolbar, tvPersonalIdInfo, tvPersonalInfoLabel,
          tvServiceFranchiseInfo);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
