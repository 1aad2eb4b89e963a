/*
 * Holds typed references to the views of the dialog_payment_method_unavailable layout so callers
 * can reach them without their own id lookups. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind finds each of the nine child views by id, checks that it is present,
 * and hands them with the root to the private constructor. A caller may also call bind directly on
 * a view tree it inflated itself. The root must be a ConstraintLayout and every listed id must
 * resolve under it, or no binding is created.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * Each field is final and set once, and the constructor is private, so bind is the only path that
 * creates an instance.
 */
public final class DialogPaymentMethodUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPaymentUnavailable;

  @NonNull
  public final FrameLayout cvRoundMap;

  @NonNull
  public final AppCompatImageView ivCircleBackground;

  @NonNull
  public final AppCompatImageView ivCircleImg;

  @NonNull
  public final AppCompatImageView ivWalletLogo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTopSeparator;

  private DialogPaymentMethodUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPaymentUnavailable, @NonNull FrameLayout cvRoundMap,
      @NonNull AppCompatImageView ivCircleBackground, @NonNull AppCompatImageView ivCircleImg,
      @NonNull AppCompatImageView ivWalletLogo, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.cvPaymentUnavailable = cvPaymentUnavailable;
    this.cvRoundMap = cvRoundMap;
    this.ivCircleBackground = ivCircleBackground;
    this.ivCircleImg = ivCircleImg;
    this.ivWalletLogo = ivWalletLogo;
    this.llContainer = llContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and it gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params for the root, while the addView below
    // decides attachment. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_payment_method_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodUnavailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order and stop at the first failure, so only the first missing id is
    // reported. For example, if tvMessage is absent, id still holds R.id.tvMessage, the tvTitle
    // and viewTopSeparator checks never run, and the message reads "Missing required view with ID:
    // <package>:id/tvMessage".
    missingId: {
      id = R.id.cvPaymentUnavailable;
      CardView cvPaymentUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentUnavailable == null) {
        break missingId;
      }

      id = R.id.cvRoundMap;
      // The local is typed FrameLayout, so the view under this id must be a FrameLayout or the
      // assignment throws a ClassCastException.
      FrameLayout cvRoundMap = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundMap == null) {
        break missingId;
      }

      id = R.id.ivCircleBackground;
      AppCompatImageView ivCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBackground == null) {
        break missingId;
      }

      id = R.id.ivCircleImg;
      AppCompatImageView ivCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleImg == null) {
        break missingId;
      }

      id = R.id.ivWalletLogo;
      AppCompatImageView ivWalletLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletLogo == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTopSeparator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after every child lookup has succeeded.
      return new DialogPaymentMethodUnavailableBinding((ConstraintLayout) rootView,
          cvPaymentUnavailable, cvRoundMap, ivCircleBackground, ivCircleImg, ivWalletLogo,
          llContainer, tvMessage, tvTitle, viewTopSeparator);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // view. NullPointerException is unchecked, so callers are not forced to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
