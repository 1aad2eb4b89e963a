/*
 * Holds the root LinearLayoutCompat of a card-benefit row together with its icon and text views.
 * The inflate overloads create the layout unattached, optionally add it to a parent, and pass the
 * new root to bind. bind finds both children by ID and casts the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewNewCardBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBenefit;

  @NonNull
  public final AppCompatTextView tvBenefit;

  private ViewNewCardBenefitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBenefit, @NonNull AppCompatTextView tvBenefit) {
    this.rootView = rootView;
    this.ivBenefit = ivBenefit;
    this.tvBenefit = tvBenefit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewCardBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that produces a detached view, which the caller adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewCardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; an attachToParent of true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_new_card_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewCardBenefitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBenefit;
      AppCompatImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      AppCompatTextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException here, after both children were found.
      return new ViewNewCardBenefitBinding((LinearLayoutCompat) rootView, ivBenefit, tvBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
