/*
 * Binds the fragment_register_genius_trial layout, whose root is a ConstraintLayout, to final
 * typed fields. inflate produces the view tree and passes it to bind. bind looks up each required
 * child in a fixed order, wraps the included loading layout in its own binding and only then calls
 * the private constructor. The first child not found stops the lookups and its id is reported in a
 * NullPointerException, so a returned binding holds every looked-up view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentRegisterGeniusTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatCheckBox cbAcceptGeniusTrial;

  /**
   * Refers to the same object as rootView, since bind fills it from the root itself rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final AppCompatImageView ivLogoEmag;

  @NonNull
  public final AppCompatImageView ivLogoFashionDays;

  @NonNull
  public final AppCompatImageView ivLogoFreshful;

  @NonNull
  public final AppCompatImageView ivLogoWolt;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llPlatforms;

  /**
   * The included loading layout, exposed through its own binding type rather than as a plain view.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentRegisterGeniusTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatCheckBox cbAcceptGeniusTrial,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivGeniusLogo,
      @NonNull AppCompatImageView ivLogoEmag, @NonNull AppCompatImageView ivLogoFashionDays,
      @NonNull AppCompatImageView ivLogoFreshful, @NonNull AppCompatImageView ivLogoWolt,
      @NonNull LinearLayout llBenefits, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llPlatforms, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbAcceptGeniusTrial = cbAcceptGeniusTrial;
    this.clRoot = clRoot;
    this.ivGeniusLogo = ivGeniusLogo;
    this.ivLogoEmag = ivLogoEmag;
    this.ivLogoFashionDays = ivLogoFashionDays;
    this.ivLogoFreshful = ivLogoFreshful;
    this.ivLogoWolt = ivLogoWolt;
    this.llBenefits = llBenefits;
    this.llButtons = llButtons;
    this.llPlatforms = llPlatforms;
    this.loadingLayout = loadingLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterGeniusTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root stays detached and gets no layout params from any
    // container; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterGeniusTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent only supplies layout params here, and
    // attaching is done explicitly below. This way bind receives the layout's own root rather than
    // the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_register_genius_trial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; calling with attachToParent true and parent null throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterGeniusTrialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a break leaves the block, id still
      // holds the view that was missing. With both btnContinue and tvTitle absent, only
      // btnContinue is reported.
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbAcceptGeniusTrial;
      AppCompatCheckBox cbAcceptGeniusTrial = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptGeniusTrial == null) {
        break missingId;
      }

      // No lookup is needed: the root itself serves as clRoot, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoEmag;
      AppCompatImageView ivLogoEmag = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEmag == null) {
        break missingId;
      }

      id = R.id.ivLogoFashionDays;
      AppCompatImageView ivLogoFashionDays = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoFashionDays == null) {
        break missingId;
      }

      id = R.id.ivLogoFreshful;
      AppCompatImageView ivLogoFreshful = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoFreshful == null) {
        break missingId;
      }

      id = R.id.ivLogoWolt;
      AppCompatImageView ivLogoWolt = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWolt == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llPlatforms;
      LinearLayout llPlatforms = ViewBindings.findChildViewById(rootView, id);
      if (llPlatforms == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Found as a plain View, the include's root; the binding below resolves the views inside it.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingLayout = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRegisterGeniusTrialBinding((ConstraintLayout) rootView, btnContinue,
          cbAcceptGeniusTrial, clRoot, ivGeniusLogo, ivLogoEmag, ivLogoFashionDays, ivLogoFreshful,
          ivLogoWolt, llBenefits, llButtons, llPlatforms, binding_loadingLayout, tvTitle);
    }
    // Reached only through a break; turns the recorded id into a resource name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
