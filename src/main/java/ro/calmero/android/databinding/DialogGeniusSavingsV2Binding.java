/*
 * Binds the views of the dialog_genius_savings_v2 layout to typed final fields rooted at a
 * ConstraintLayout. inflate creates the tree and, when asked, adds it to a parent before handing
 * it to bind. bind looks up ten required children one after another and builds the object only
 * when all of them are present. The first child it cannot find stops the lookups, and that child's
 * resource name goes into a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogGeniusSavingsV2Binding implements ViewBinding {
  /**
   * The layout's top-level view, taken from the argument to bind by a ConstraintLayout cast and
   * returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView rather than a button class, so the view under this id in the
   * layout must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView btnShowGeniusOffer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGeniusLogo;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvDisclaimerTitle;

  @NonNull
  public final AppCompatTextView tvEstimatedSavings;

  @NonNull
  public final AppCompatTextView tvSavingsBody;

  @NonNull
  public final AppCompatTextView tvSavingsHeadline;

  @NonNull
  public final AppCompatTextView tvSavingsHeadlineTitle;

  /**
   * Private; the only caller is bind, which passes it views that are already known to be non-null.
   */
  private DialogGeniusSavingsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnShowGeniusOffer, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGeniusLogo, @NonNull RecyclerView rvBenefits,
      @NonNull Space spaceTop, @NonNull AppCompatTextView tvDisclaimerTitle,
      @NonNull AppCompatTextView tvEstimatedSavings, @NonNull AppCompatTextView tvSavingsBody,
      @NonNull AppCompatTextView tvSavingsHeadline,
      @NonNull AppCompatTextView tvSavingsHeadlineTitle) {
    this.rootView = rootView;
    this.btnShowGeniusOffer = btnShowGeniusOffer;
    this.ivClose = ivClose;
    this.ivGeniusLogo = ivGeniusLogo;
    this.rvBenefits = rvBenefits;
    this.spaceTop = spaceTop;
    this.tvDisclaimerTitle = tvDisclaimerTitle;
    this.tvEstimatedSavings = tvEstimatedSavings;
    this.tvSavingsBody = tvSavingsBody;
    this.tvSavingsHeadline = tvSavingsHeadline;
    this.tvSavingsHeadlineTitle = tvSavingsHeadlineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeniusSavingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned without a container and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeniusSavingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so bind always gets the layout root.
    // The parent only supplies layout params, and adding the view to it is done separately just
    // below.
    View root = inflater.inflate(R.layout.dialog_genius_savings_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeniusSavingsV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The order of steps decides which id is reported. If spaceTop and tvSavingsBody were both
    // absent, four lookups succeed, the fifth breaks, and only spaceTop is named.
    missingId: {
      id = R.id.btnShowGeniusOffer;
      AppCompatTextView btnShowGeniusOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnShowGeniusOffer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGeniusLogo;
      AppCompatImageView ivGeniusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGeniusLogo == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      // A Space is still required, so removing it from the layout makes bind throw even though it
      // draws nothing.
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerTitle;
      AppCompatTextView tvDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.tvEstimatedSavings;
      AppCompatTextView tvEstimatedSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedSavings == null) {
        break missingId;
      }

      id = R.id.tvSavingsBody;
      AppCompatTextView tvSavingsBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsBody == null) {
        break missingId;
      }

      id = R.id.tvSavingsHeadline;
      AppCompatTextView tvSavingsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsHeadline == null) {
        break missingId;
      }

      id = R.id.tvSavingsHeadlineTitle;
      AppCompatTextView tvSavingsHeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsHeadlineTitle == null) {
        break missingId;
      }

      // Runs only after all ten checks pass; the ConstraintLayout cast on the root is the last
      // thing that can fail.
      return new DialogGeniusSavingsV2Binding((ConstraintLayout) rootView, btnShowGeniusOffer,
          ivClose, ivGeniusLogo, rvBenefits, spaceTop, tvDisclaimerTitle, tvEstimatedSavings,
          tvSavingsBody, tvSavingsHeadline, tvSavingsHeadlineTitle);
    }
    // Resolves the recorded id to its package:type/entry name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
