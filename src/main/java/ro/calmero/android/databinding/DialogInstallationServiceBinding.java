/*
 * Collects the views of the dialog_installation_service layout, a CardView root with thirteen
 * required children, into one object. Callers build it with inflate, which creates the tree and
 * delegates to bind, or call bind on an existing root. bind finds the children by id in a fixed
 * order. It also wraps three of them, two separators and a loading include, in their own binding
 * classes, so those fields expose the included views' bindings instead of raw views. The
 * constructor runs only when every lookup succeeds; otherwise the first missing id is reported in
 * a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class DialogInstallationServiceBinding implements ViewBinding {
  /**
   * Root of the layout, set from the argument to bind after a CardView cast; cvAtc is a separate
   * CardView found beneath it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a Lottie animation view, so the layout must place a LottieAnimationView or subclass
   * under this id.
   */
  @NonNull
  public final LottieAnimationView atcAnimationView;

  @NonNull
  public final SeparatorBinding bottomLabelSeparator;

  @NonNull
  public final CardView cvAtc;

  @NonNull
  public final FrameLayout flRvContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivProduct;

  /**
   * Holds the binding of the included loading layout, not the included root view, so its own child
   * views are reached through this field.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingLayout;

  @NonNull
  public final RecyclerView rvInstallationServices;

  @NonNull
  public final SeparatorBinding topLabelSeparator;

  @NonNull
  public final AppCompatTextView tvAtc;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind constructs instances, after checking each of the thirteen children for
   * null.
   */
  private DialogInstallationServiceBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView atcAnimationView,
      @NonNull SeparatorBinding bottomLabelSeparator, @NonNull CardView cvAtc,
      @NonNull FrameLayout flRvContainer, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeableImageView ivProduct, @NonNull IncludeProgressLoadingBinding loadingLayout,
      @NonNull RecyclerView rvInstallationServices, @NonNull SeparatorBinding topLabelSeparator,
      @NonNull AppCompatTextView tvAtc, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvProductTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.atcAnimationView = atcAnimationView;
    this.bottomLabelSeparator = bottomLabelSeparator;
    this.cvAtc = cvAtc;
    this.flRvContainer = flRvContainer;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.loadingLayout = loadingLayout;
    this.rvInstallationServices = rvInstallationServices;
    this.topLabelSeparator = topLabelSeparator;
    this.tvAtc = tvAtc;
    this.tvMessage = tvMessage;
    this.tvProductTitle = tvProductTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build the root's layout params; with attachToRoot
    // false the returned view is the layout root, which is what bind expects. Attaching is done by
    // hand in the next step.
    View root = inflater.inflate(R.layout.dialog_installation_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallationServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The id is stored before each lookup, so a break carries the first absent view. If only
    // loadingLayout is missing, six lookups succeed, the seventh breaks with R.id.loadingLayout,
    // and the remaining six are skipped.
    missingId: {
      id = R.id.atcAnimationView;
      LottieAnimationView atcAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (atcAnimationView == null) {
        break missingId;
      }

      id = R.id.bottomLabelSeparator;
      View bottomLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelSeparator == null) {
        break missingId;
      }
      // Binding the separator right away means anything SeparatorBinding.bind throws comes before
      // the later lookups, including the loading include.
      SeparatorBinding bottomLabelSeparatorBinding = SeparatorBinding.bind(bottomLabelSeparator);

      id = R.id.cvAtc;
      CardView cvAtc = ViewBindings.findChildViewById(rootView, id);
      if (cvAtc == null) {
        break missingId;
      }

      id = R.id.flRvContainer;
      FrameLayout flRvContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRvContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Includes are looked up as plain Views and then bound. Only the include's root id is
      // checked here; checking its inner views is left to IncludeProgressLoadingBinding.bind.
      IncludeProgressLoadingBinding loadingLayoutBinding = IncludeProgressLoadingBinding.bind(loadingLayout);

      id = R.id.rvInstallationServices;
      RecyclerView rvInstallationServices = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallationServices == null) {
        break missingId;
      }

      id = R.id.topLabelSeparator;
      View topLabelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topLabelSeparator == null) {
        break missingId;
      }
      SeparatorBinding topLabelSeparatorBinding = SeparatorBinding.bind(topLabelSeparator);

      id = R.id.tvAtc;
      AppCompatTextView tvAtc = ViewBindings.findChildViewById(rootView, id);
      if (tvAtc == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppCompatTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass; the wrapped bindings, not the raw include
      // views, go into the three include fields.
      return new DialogInstallationServiceBinding((CardView) rootView, atcAnimationView,
          bottomLabelSeparatorBinding, cvAtc, flRvContainer, ivClose, ivProduct, loadingLayoutBinding,
          rvInstallationServices, topLabelSeparatorBinding, tvAtc, tvMessage, tvProductTitle,
          tvTitle);
    }
    // Converts the recorded id to its package:type/entry name for the message, so no partly filled
    // instance escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
