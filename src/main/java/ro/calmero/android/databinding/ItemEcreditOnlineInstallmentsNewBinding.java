/*
 * Binds the item_ecredit_online_installments_new layout to final fields: a CardView root with an
 * expand text view, a constraint group, two images, a RecyclerView, a spinner, three text views
 * and two plain views. inflate builds the view tree and hands its root to bind. bind resolves the
 * eleven children in declaration order and constructs the binding, or throws with the resource
 * name of the first one that is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemEcreditOnlineInstallmentsNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnExpand;

  /**
   * Setting visibility on this Group applies it to each view the layout lists in the group, so
   * those views toggle as one.
   */
  @NonNull
  public final Group groupExpandableContent;

  @NonNull
  public final AppCompatImageView ivLogoEcredit;

  @NonNull
  public final AppCompatImageView ivSpinnerSelector;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; the caller supplies both
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rvEcreditInstallments;

  @NonNull
  public final AppCompatSpinner spinnerEcreditInstallment;

  @NonNull
  public final FontTextView tvEcreditInstallmentLabel;

  @NonNull
  public final FontTextView tvEcreditOnlineInstallment;

  @NonNull
  public final FontTextView tvEcreditOnlineLabel;

  /**
   * Typed as plain View, so only base View methods such as listeners and visibility are available
   * without a cast.
   */
  @NonNull
  public final View viewExpandHitArea;

  @NonNull
  public final View viewInstallmentDivider;

  /**
   * Private; bind is the only path in, and it passes views already checked for null.
   */
  private ItemEcreditOnlineInstallmentsNewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnExpand, @NonNull Group groupExpandableContent,
      @NonNull AppCompatImageView ivLogoEcredit, @NonNull AppCompatImageView ivSpinnerSelector,
      @NonNull RecyclerView rvEcreditInstallments,
      @NonNull AppCompatSpinner spinnerEcreditInstallment,
      @NonNull FontTextView tvEcreditInstallmentLabel,
      @NonNull FontTextView tvEcreditOnlineInstallment, @NonNull FontTextView tvEcreditOnlineLabel,
      @NonNull View viewExpandHitArea, @NonNull View viewInstallmentDivider) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.groupExpandableContent = groupExpandableContent;
    this.ivLogoEcredit = ivLogoEcredit;
    this.ivSpinnerSelector = ivSpinnerSelector;
    this.rvEcreditInstallments = rvEcreditInstallments;
    this.spinnerEcreditInstallment = spinnerEcreditInstallment;
    this.tvEcreditInstallmentLabel = tvEcreditInstallmentLabel;
    this.tvEcreditOnlineInstallment = tvEcreditOnlineInstallment;
    this.tvEcreditOnlineLabel = tvEcreditOnlineLabel;
    this.viewExpandHitArea = viewExpandHitArea;
    this.viewInstallmentDivider = viewInstallmentDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcreditOnlineInstallmentsNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps default layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcreditOnlineInstallmentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below so that bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_ecredit_online_installments_new, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcreditOnlineInstallmentsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out with id naming the missing view. If spinnerEcreditInstallment
    // is absent, five lookups succeed first, id equals R.id.spinnerEcreditInstallment, and the
    // error reports that name.
    missingId: {
      id = R.id.btnExpand;
      AppCompatTextView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.groupExpandableContent;
      Group groupExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandableContent == null) {
        break missingId;
      }

      id = R.id.ivLogoEcredit;
      AppCompatImageView ivLogoEcredit = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEcredit == null) {
        break missingId;
      }

      id = R.id.ivSpinnerSelector;
      AppCompatImageView ivSpinnerSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerSelector == null) {
        break missingId;
      }

      id = R.id.rvEcreditInstallments;
      RecyclerView rvEcreditInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rvEcreditInstallments == null) {
        break missingId;
      }

      id = R.id.spinnerEcreditInstallment;
      AppCompatSpinner spinnerEcreditInstallment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEcreditInstallment == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentLabel;
      FontTextView tvEcreditInstallmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditOnlineInstallment;
      FontTextView tvEcreditOnlineInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditOnlineInstallment == null) {
        break missingId;
      }

      id = R.id.tvEcreditOnlineLabel;
      FontTextView tvEcreditOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditOnlineLabel == null) {
        break missingId;
      }

      id = R.id.viewExpandHitArea;
      View viewExpandHitArea = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandHitArea == null) {
        break missingId;
      }

      id = R.id.viewInstallmentDivider;
      View viewInstallmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallmentDivider == null) {
        break missingId;
      }

      // The cast demands a CardView root; any other root type throws ClassCastException once the
      // lookups pass.
      return new ItemEcreditOnlineInstallmentsNewBinding((CardView) rootView, btnExpand,
          groupExpandableContent, ivLogoEcredit, ivSpinnerSelector, rvEcreditInstallments,
          spinnerEcreditInstallment, tvEcreditInstallmentLabel, tvEcreditOnlineInstallment,
          tvEcreditOnlineLabel, viewExpandHitArea, viewInstallmentDivider);
    }
    // Only reached by a break; the int id is turned into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
