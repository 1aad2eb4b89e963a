/*
 * Binds the benefits card layout, whose MaterialCardView root holds a barrier, a group, an image,
 * a LinearLayoutCompat, a separator and three text views, to typed final fields. Each inflate
 * creates the view tree and passes it to bind. bind checks eight ids in a fixed order and builds
 * the binding only once all of them resolve, so every public field is non-null on a returned
 * instance. Callers keep the instance and use getRoot to place the card.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemProductDetailsGeniusBenefitsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing; it positions views constrained to it against the
   * edge of the views it references.
   */
  @NonNull
  public final Barrier barrierTop;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those views show or hide together.
   */
  @NonNull
  public final Group group30Days;

  @NonNull
  public final AppCompatImageView ivGenius;

  @NonNull
  public final LinearLayoutCompat llBenefits;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTry30;

  private ItemProductDetailsGeniusBenefitsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierTop, @NonNull Group group30Days, @NonNull AppCompatImageView ivGenius,
      @NonNull LinearLayoutCompat llBenefits, @NonNull View separator,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTry30) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.group30Days = group30Days;
    this.ivGenius = ivGenius;
    this.llBenefits = llBenefits;
    this.separator = separator;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTry30 = tvTry30;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGeniusBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGeniusBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout params without adding the
    // view; the attach step below then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_genius_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGeniusBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run barrierTop, group30Days, ivGenius, llBenefits, separator, tvSubtitle,
    // tvTitle, tvTry30, and the first miss breaks out with id set to it; if both tvTitle and
    // tvTry30 are absent, the error names tvTitle because it is checked first.
    missingId: {
      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.group30Days;
      Group group30Days = ViewBindings.findChildViewById(rootView, id);
      if (group30Days == null) {
        break missingId;
      }

      id = R.id.ivGenius;
      AppCompatImageView ivGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivGenius == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayoutCompat llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      id = R.id.tvTry30;
      AppCompatTextView tvTry30 = ViewBindings.findChildViewById(rootView, id);
      if (tvTry30 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a MaterialCardView.
      return new ItemProductDetailsGeniusBenefitsBinding((MaterialCardView) rootView, barrierTop,
          group30Days, ivGenius, llBenefits, separator, tvSubtitle, tvTitle, tvTry30);
    }
    // getResourceName turns the int id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
