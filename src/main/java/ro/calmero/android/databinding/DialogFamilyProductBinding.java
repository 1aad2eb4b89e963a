/*
 * Gives callers typed references to the views of the dialog_family_product layout, so they need no
 * repeated lookups by id. An instance comes from inflate, which builds the view tree and passes
 * its root to bind, or from bind directly on a tree that is already inflated. bind resolves each
 * required child by id in a fixed order and wraps the two separator includes in their own
 * SeparatorBinding objects. Only after every child is found does it call the private constructor.
 * If any child is absent, no instance is made and the thrown exception names the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogFamilyProductBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to CardView by the cast there; getRoot hands it
   * back so the caller can show or attach the whole layout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Exposed as a SeparatorBinding over the included view rather than as a raw View;
   * topLabelSeparator is handled the same way.
   */
  @NonNull
  public final SeparatorBinding bottomLabelSeparator;

  @NonNull
  public final ConstraintLayout clDialogFamilyAction;

  @NonNull
  public final FrameLayout flRvContainer;

  @NonNull
  public final AppCompatImageView ivDialogFamilyClose;

  @NonNull
  public final AppCompatImageView ivFamilyOptionsIcon;

  @NonNull
  public final RecyclerView rvFamilyDialog;

  @NonNull
  public final SeparatorBinding topLabelSeparator;

  @NonNull
  public final AppCompatTextView tvDialogFamilyAction;

  @NonNull
  public final AppCompatTextView tvDialogFamilyTopLabel;

  /**
   * Private, so every instance comes from bind after all nine child lookups have succeeded; each
   * field is final and set once here.
   */
  private DialogFamilyProductBinding(@NonNull CardView rootView,
      @NonNull SeparatorBinding bottomLabelSeparator,
      @NonNull ConstraintLayout clDialogFamilyAction, @NonNull FrameLayout flRvContainer,
      @NonNull AppCompatImageView ivDialogFamilyClose,
      @NonNull AppCompatImageView ivFamilyOptionsIcon, @NonNull RecyclerView rvFamilyDialog,
      @NonNull SeparatorBinding topLabelSeparator, @NonNull AppCompatTextView tvDialogFamilyAction,
      @NonNull AppCompatTextView tvDialogFamilyTopLabel) {
    this.rootView = rootView;
    this.bottomLabelSeparator = bottomLabelSeparator;
    this.clDialogFamilyAction = clDialogFamilyAction;
    this.flRvContainer = flRvContainer;
    this.ivDialogFamilyClose = ivDialogFamilyClose;
    this.ivFamilyOptionsIcon = ivFamilyOptionsIcon;
    this.rvFamilyDialog = rvFamilyDialog;
    this.topLabelSeparator = topLabelSeparator;
    this.tvDialogFamilyAction = tvDialogFamilyAction;
    this.tvDialogFamilyTopLabel = tvDialogFamilyTopLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static DialogFamilyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding it. The add happens in the next step, so bind receives the layout
    // root itself, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_family_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: it must be a CardView for the final cast, and
   * each of the nine ids must resolve beneath it.
   */
  @NonNull
  public static DialogFamilyProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each step sets id before its lookup, so on a break id holds the first missing view. For
    // example, if only rvFamilyDialog is absent, five lookups succeed, the sixth breaks with id
    // set to R.id.rvFamilyDialog, and the last three are never tried.
    missingId: {
      id = R.id.bottomLabelSeparator;
      View bottomLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelSeparator == null) {
        break missingId;
      }
      // Binding the include as soon as it is found means anything SeparatorBinding.bind throws
      // surfaces before the later lookups run.
      SeparatorBinding bottomLabelSeparatorBinding = SeparatorBinding.bind(bottomLabelSeparator);

      id = R.id.clDialogFamilyAction;
      ConstraintLayout clDialogFamilyAction = ViewBindings.findChildViewById(rootView, id);
      if (clDialogFamilyAction == null) {
        break missingId;
      }

      id = R.id.flRvContainer;
      FrameLayout flRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRvContainer == null) {
        break missingId;
      }

      id = R.id.ivDialogFamilyClose;
      AppCompatImageView ivDialogFamilyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFamilyClose == null) {
        break missingId;
      }

      id = R.id.ivFamilyOptionsIcon;
      AppCompatImageView ivFamilyOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyOptionsIcon == null) {
        break missingId;
      }

      id = R.id.rvFamilyDialog;
      RecyclerView rvFamilyDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyDialog == null) {
        break missingId;
      }

      id = R.id.topLabelSeparator;
      View topLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topLabelSeparator == null) {
        break missingId;
      }
      SeparatorBinding topLabelSeparatorBinding = SeparatorBinding.bind(topLabelSeparator);

      id = R.id.tvDialogFamilyAction;
      AppCompatTextView tvDialogFamilyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFamilyAction == null) {
        break missingId;
      }

      id = R.id.tvDialogFamilyTopLabel;
      AppCompatTextView tvDialogFamilyTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFamilyTopLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. If the root is some other kind of view, the
      // CardView cast throws ClassCastException instead of the missing-view exception.
      return new DialogFamilyProductBinding((CardView) rootView, bottomLabelSeparatorBinding,
          clDialogFamilyAction, flRvContainer, ivDialogFamilyClose, ivFamilyOptionsIcon,
          rvFamilyDialog, topLabelSeparatorBinding, tvDialogFamilyAction, tvDialogFamilyTopLabel);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message, so no
    // partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
