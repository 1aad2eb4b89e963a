/*
 * Holds typed references to the seven views of a panel under a ConstraintLayout root: a logo
 * image, two LinearLayoutCompat containers and four text views. inflate creates the tree, attaches
 * it to a parent only when asked, and passes it to bind. bind looks up each view by ID in a fixed
 * order and builds the binding once all seven are present, otherwise throwing with the name of the
 * first missing one. The fields are final, so a binding stays tied to the tree it was created
 * from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePaymentBnpl2InfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llBudgetContainer;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final AppCompatTextView tvBudgetDescription;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvInstallmentDescription;

  @NonNull
  public final AppCompatTextView tvMonth;

  private IncludePaymentBnpl2InfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat llBudgetContainer,
      @NonNull LinearLayoutCompat llContainer, @NonNull AppCompatTextView tvBudgetDescription,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvInstallmentDescription,
      @NonNull AppCompatTextView tvMonth) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llBudgetContainer = llBudgetContainer;
    this.llContainer = llContainer;
    this.tvBudgetDescription = tvBudgetDescription;
    this.tvDay = tvDay;
    this.tvInstallmentDescription = tvInstallmentDescription;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentBnpl2InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentBnpl2InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always receives the layout's own root, whether or not
    // a parent is given. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_payment_bnpl2_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentBnpl2InfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order logo, budget container, container, budget description, day,
    // installment description, month. The first null ends the block, so views after it are not
    // looked up at all.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of the root, so these containers need not be
      // its direct children.
      id = R.id.llBudgetContainer;
      LinearLayoutCompat llBudgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBudgetContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvBudgetDescription;
      AppCompatTextView tvBudgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetDescription == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvInstallmentDescription;
      AppCompatTextView tvInstallmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDescription == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which keeps the @NonNull fields true. The
      // cast of the root to ConstraintLayout happens last.
      return new IncludePaymentBnpl2InfoBinding((ConstraintLayout) rootView, ivLogo,
          llBudgetContainer, llContainer, tvBudgetDescription, tvDay, tvInstallmentDescription,
          tvMonth);
    }
    // For example, if tvDay is missing, id holds R.id.tvDay, because each earlier lookup
    // reassigned id and succeeded. getResourceName then gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
