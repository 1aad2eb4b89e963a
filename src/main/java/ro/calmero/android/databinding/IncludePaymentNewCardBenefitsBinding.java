/*
 * Wraps the new-card benefits layout with typed references to its barrier, benefits list,
 * save-card switch and two text views, so callers avoid repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each required child in a fixed
 * order and builds the binding, or throws an exception naming the first child it cannot find. The
 * root is exposed twice: once through getRoot and once as clNewCardBenefits.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePaymentNewCardBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView, because bind takes it from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clNewCardBenefits;

  @NonNull
  public final LinearLayoutCompat llBenefits;

  @NonNull
  public final SwitchCompat swSaveCard;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private IncludePaymentNewCardBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clNewCardBenefits,
      @NonNull LinearLayoutCompat llBenefits, @NonNull SwitchCompat swSaveCard,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clNewCardBenefits = clNewCardBenefits;
    this.llBenefits = llBenefits;
    this.swSaveCard = swSaveCard;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentNewCardBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentNewCardBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. Because of that, attachToParent set to true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.include_payment_new_card_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentNewCardBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this labelled block with id still holding that child's id, and
    // only a complete run reaches the return. Checking stops at the first miss, so if both
    // llBenefits and tvTitle were absent, only llBenefits would be reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // There is no lookup here and id is not updated. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout clNewCardBenefits = (ConstraintLayout) rootView;

      id = R.id.llBenefits;
      LinearLayoutCompat llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.swSaveCard;
      SwitchCompat swSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (swSaveCard == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludePaymentNewCardBenefitsBinding((ConstraintLayout) rootView, barrier,
          clNewCardBenefits, llBenefits, swSaveCard, tvSubtitle, tvTitle);
    }
    // Reached only through a break, and turns the stored numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
