/*
 * Gives typed access to the views of the activity_add_review layout. inflate builds the view tree
 * and hands its root to bind. bind searches the views under that root for each required id in
 * field order and, once all are found, passes them with the root to the private constructor. The
 * resulting fields are final, so they keep pointing at the same views for the binding's lifetime.
 * The first absent id ends bind with a NullPointerException naming it. clParent is not looked up
 * but is the root itself, which must be a ConstraintLayout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewReviewCharacteristics;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads end
 * in bind.
 */
public final class ActivityAddReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnPublish;

  @NonNull
  public final FrameLayout btnPublishContainer;

  @NonNull
  public final AppCompatButton btnReviewRecommendation;

  @NonNull
  public final CardView cardViewExistingReview;

  @NonNull
  public final ViewReviewCharacteristics characteristics;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CardView cvAddFittingOptions;

  @NonNull
  public final CardView cvAddReviewInfo;

  @NonNull
  public final CardView cvDescription;

  @NonNull
  public final CardView cvGalleryInfo;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etEditTitle;

  @NonNull
  public final FeatureFlagRatingBarView rbRating;

  @NonNull
  public final RadioGroup rgFitOptions;

  @NonNull
  public final RecyclerView rvReviewPictures;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilEditTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAddPicture;

  @NonNull
  public final AppCompatTextView tvDisclaimerTermsAndCondition;

  @NonNull
  public final AppCompatTextView tvDuplicateReviewInfo;

  @NonNull
  public final AppCompatTextView tvGalleryHeader;

  @NonNull
  public final AppCompatTextView tvRatingError;

  /**
   * Typed as plain TextView, unlike most text fields here. bind casts the found view to this type,
   * so the layout's view at this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView tvReviewDescriptionHeader;

  @NonNull
  public final AppCompatTextView tvSizedFitHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleHeader;

  private ActivityAddReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnPublish,
      @NonNull FrameLayout btnPublishContainer, @NonNull AppCompatButton btnReviewRecommendation,
      @NonNull CardView cardViewExistingReview, @NonNull ViewReviewCharacteristics characteristics,
      @NonNull ConstraintLayout clParent, @NonNull CardView cvAddFittingOptions,
      @NonNull CardView cvAddReviewInfo, @NonNull CardView cvDescription,
      @NonNull CardView cvGalleryInfo, @NonNull CardView cvTitle,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etEditTitle,
      @NonNull FeatureFlagRatingBarView rbRating, @NonNull RadioGroup rgFitOptions,
      @NonNull RecyclerView rvReviewPictures, @NonNull RecyclerView rvSuggestions,
      @NonNull ScrollView scrollContent, @NonNull TextInputLayout tilDescription,
      @NonNull TextInputLayout tilEditTitle, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAddPicture,
      @NonNull AppCompatTextView tvDisclaimerTermsAndCondition,
      @NonNull AppCompatTextView tvDuplicateReviewInfo, @NonNull AppCompatTextView tvGalleryHeader,
      @NonNull AppCompatTextView tvRatingError, @NonNull TextView tvReviewDescriptionHeader,
      @NonNull AppCompatTextView tvSizedFitHeader, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTitleHeader) {
    // Pure assignment in parameter order. The argument order in bind's return must match this
    // signature, because several parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPublish = btnPublish;
    this.btnPublishContainer = btnPublishContainer;
    this.btnReviewRecommendation = btnReviewRecommendation;
    this.cardViewExistingReview = cardViewExistingReview;
    this.characteristics = characteristics;
    this.clParent = clParent;
    this.cvAddFittingOptions = cvAddFittingOptions;
    this.cvAddReviewInfo = cvAddReviewInfo;
    this.cvDescription = cvDescription;
    this.cvGalleryInfo = cvGalleryInfo;
    this.cvTitle = cvTitle;
    this.etDescription = etDescription;
    this.etEditTitle = etEditTitle;
    this.rbRating = rbRating;
    this.rgFitOptions = rgFitOptions;
    this.rvReviewPictures = rvReviewPictures;
    this.rvSuggestions = rvSuggestions;
    this.scrollContent = scrollContent;
    this.tilDescription = tilDescription;
    this.tilEditTitle = tilEditTitle;
    this.toolbar = toolbar;
    this.tvAddPicture = tvAddPicture;
    this.tvDisclaimerTermsAndCondition = tvDisclaimerTermsAndCondition;
    this.tvDuplicateReviewInfo = tvDuplicateReviewInfo;
    this.tvGalleryHeader = tvGalleryHeader;
    this.tvRatingError = tvRatingError;
    this.tvReviewDescriptionHeader = tvReviewDescriptionHeader;
    this.tvSizedFitHeader = tvSizedFitHeader;
    this.tvTitle = tvTitle;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No copy or lookup: each call returns the same view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the inflater build layout params for the root without adding it. A
   * null parent with attachToParent true throws NullPointerException at addView, while a null
   * parent with false is accepted.
   */
  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_review, parent, false);
    // Attaching here rather than through the inflater keeps root as the inflated view. With
    // attachToRoot true, LayoutInflater returns parent instead, and bind would start from the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout without one of the required ids therefore fails at inflate time with bind's
    // exception.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. Each id is searched among the views below rootView,
   * not rootView itself, in the order the fields are declared. Example: if btnPublish and tvTitle
   * are both absent, the message names only btnPublish, since it is checked first.
   */
  @NonNull
  public static ActivityAddReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Success leaves the block only through the return at its end, so code after the block runs
    // only after a break, with id holding the absent view's id.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so this assignment casts to the declared type. A view of
      // another class at this id throws ClassCastException instead of reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      AppCompatButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnPublishContainer;
      FrameLayout btnPublishContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishContainer == null) {
        break missingId;
      }

      id = R.id.btnReviewRecommendation;
      AppCompatButton btnReviewRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewRecommendation == null) {
        break missingId;
      }

      id = R.id.cardViewExistingReview;
      CardView cardViewExistingReview = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExistingReview == null) {
        break missingId;
      }

      id = R.id.characteristics;
      ViewReviewCharacteristics characteristics = ViewBindings.findChildViewById(rootView, id);
      if (characteristics == null) {
        break missingId;
      }

      // No lookup: the root is cast to ConstraintLayout, so a root of any other class throws
      // ClassCastException here. That happens after the six lookups above have passed and before
      // the card views are checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.cvAddFittingOptions;
      CardView cvAddFittingOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvAddFittingOptions == null) {
        break missingId;
      }

      id = R.id.cvAddReviewInfo;
      CardView cvAddReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvAddReviewInfo == null) {
        break missingId;
      }

      id = R.id.cvDescription;
      CardView cvDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }

      id = R.id.cvGalleryInfo;
      CardView cvGalleryInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvGalleryInfo == null) {
        break missingId;
      }

      id = R.id.cvTitle;
      CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEditTitle;
      TextInputEditText etEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEditTitle == null) {
        break missingId;
      }

      id = R.id.rbRating;
      FeatureFlagRatingBarView rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rgFitOptions;
      RadioGroup rgFitOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgFitOptions == null) {
        break missingId;
      }

      id = R.id.rvReviewPictures;
      RecyclerView rvReviewPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewPictures == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilEditTitle;
      TextInputLayout tilEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilEditTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddPicture;
      AppCompatTextView tvAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPicture == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerTermsAndCondition;
      AppCompatTextView tvDisclaimerTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.tvDuplicateReviewInfo;
      AppCompatTextView tvDuplicateReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateReviewInfo == null) {
        break missingId;
      }

      id = R.id.tvGalleryHeader;
      AppCompatTextView tvGalleryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryHeader == null) {
        break missingId;
      }

      id = R.id.tvRatingError;
      AppCompatTextView tvRatingError = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingError == null) {
        break missingId;
      }

      id = R.id.tvReviewDescriptionHeader;
      TextView tvReviewDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.tvSizedFitHeader;
      AppCompatTextView tvSizedFitHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSizedFitHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitleHeader is the last id checked, so its absence is reported only when every earlier
      // view exists.
      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again for the root field,
      // giving the same object already stored as clParent.
      return new ActivityAddReviewBinding((ConstraintLayout) rootView, appBarLayout, btnPublish,
          btnPublishContainer, btnReviewRecommendation, cardViewExistingReview, characteristics,
          clParent, cvAddFittingOptions, cvAddReviewInfo, cvDescription, cvGalleryInfo, cvTitle,
          etDescription, etEditTitle, rbRating, rgFitOptions, rvReviewPictures, rvSuggestions,
          scrollContent, tilDescription, tilEditTitle, toolbar, tvAddPicture,
          tvDisclaimerTermsAndCondition, tvDuplicateReviewInfo, tvGalleryHeader, tvRatingError,
          tvReviewDescriptionHeader, tvSizedFitHeader, tvTitle, tvTitleHeader);
    }
    // getResourceName gives the id in package:type/name form for the message. It throws
    // Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with btnPublish absent, the message is the fixed prefix followed by that id's full
    // resource name, ending in id/btnPublish.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
