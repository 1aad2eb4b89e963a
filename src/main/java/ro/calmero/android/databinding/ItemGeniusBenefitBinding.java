/*
 * Binds the item_genius_benefit layout, a ConstraintLayout holding an icon and two text views, to
 * final fields. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in order, and returns a binding only when all are present. Otherwise it throws with the
 * resource name of the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemGeniusBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBenefitIcon;

  @NonNull
  public final AppCompatTextView tvBenefitDescription;

  @NonNull
  public final AppCompatTextView tvBenefitTitle;

  /**
   * Private; only bind constructs instances, after checking that all three views exist.
   */
  private ItemGeniusBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBenefitIcon,
      @NonNull AppCompatTextView tvBenefitDescription,
      @NonNull AppCompatTextView tvBenefitTitle) {
    this.rootView = rootView;
    this.ivBenefitIcon = ivBenefitIcon;
    this.tvBenefitDescription = tvBenefitDescription;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeniusBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeniusBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_genius_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeniusBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null result breaks to the error path with id naming that view; if only tvBenefitTitle is
    // missing, the first two lookups pass and id holds R.id.tvBenefitTitle.
    missingId: {
      id = R.id.ivBenefitIcon;
      AppCompatImageView ivBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tvBenefitDescription;
      AppCompatTextView tvBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDescription == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      AppCompatTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException at this cast.
      return new ItemGeniusBenefitBinding((ConstraintLayout) rootView, ivBenefitIcon,
          tvBenefitDescription, tvBenefitTitle);
    }
    // Reached only through a break; the id becomes its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
