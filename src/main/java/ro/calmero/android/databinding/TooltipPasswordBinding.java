/*
 * Gives typed access to the tooltip_password layout: a ConstraintLayout root holding two
 * RecyclerViews and two text views. inflate loads the layout and hands the root to bind, which
 * finds the four children by id. Each of those four is required, and the first one missing aborts
 * with an exception naming its id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class TooltipPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPasswordValidationRules;

  @NonNull
  public final RecyclerView rvPasswordValidationRulesColors;

  @NonNull
  public final AppCompatTextView tvPasswordRulesInfo;

  @NonNull
  public final AppCompatTextView tvScoreText;

  private TooltipPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPasswordValidationRules,
      @NonNull RecyclerView rvPasswordValidationRulesColors,
      @NonNull AppCompatTextView tvPasswordRulesInfo,
      @NonNull AppCompatTextView tvScoreText) {
    this.rootView = rootView;
    this.rvPasswordValidationRules = rvPasswordValidationRules;
    this.rvPasswordValidationRulesColors = rvPasswordValidationRulesColors;
    this.tvPasswordRulesInfo = tvPasswordRulesInfo;
    this.tvScoreText = tvScoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation. Adding to the parent happens
    // afterwards and only when asked, so a null parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.tooltip_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the view that was not found. For example, if rvPasswordValidationRulesColors is
    // absent, the block is left right after that lookup, and the id reported is
    // rvPasswordValidationRulesColors.
    missingId: {
      id = R.id.rvPasswordValidationRules;
      RecyclerView rvPasswordValidationRules = ViewBindings.findChildViewById(rootView, id);
      if (rvPasswordValidationRules == null) {
        break missingId;
      }

      id = R.id.rvPasswordValidationRulesColors;
      RecyclerView rvPasswordValidationRulesColors = ViewBindings.findChildViewById(rootView, id);
      if (rvPasswordValidationRulesColors == null) {
        break missingId;
      }

      id = R.id.tvPasswordRulesInfo;
      AppCompatTextView tvPasswordRulesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRulesInfo == null) {
        break missingId;
      }

      id = R.id.tvScoreText;
      AppCompatTextView tvScoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreText == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new TooltipPasswordBinding((ConstraintLayout) rootView, rvPasswordValidationRules,
          rvPasswordValidationRulesColors, tvPasswordRulesInfo, tvScoreText);
    }
    // The resource name for id is built only on the failure path, so successful binds never pay
    // for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
