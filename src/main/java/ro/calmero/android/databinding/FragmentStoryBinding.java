/*
 * Binds the fragment_story layout, whose CardView root holds text, images, a StoriesProgressBar,
 * an ExoPlayer PlayerView and an included product layout. inflate builds the tree and passes it to
 * bind, which checks each required child by ID in a fixed order and stops at the first one not
 * found. When every lookup succeeds, the views go to the private constructor and the fields expose
 * them as non-null references. cvParent and getRoot both return the root CardView.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.stories.presentation.view.StoriesProgressBar;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The same object as rootView; it is taken from the root, not looked up among its children.
   */
  @NonNull
  public final CardView cvParent;

  /**
   * Typed as a plain View, like touchy, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivMuteToggle;

  /**
   * Binding of the included product layout, not a View; its own fields give access to that
   * layout's children.
   */
  @NonNull
  public final ItemStoryProductRecBinding llProduct;

  @NonNull
  public final StoriesProgressBar progressBar;

  @NonNull
  public final View touchy;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final PlayerView videoView;

  private FragmentStoryBinding(@NonNull CardView rootView, @NonNull AppCompatTextView button,
      @NonNull ConstraintLayout clContent, @NonNull CardView cvParent, @NonNull View gradient,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivMuteToggle, @NonNull ItemStoryProductRecBinding llProduct,
      @NonNull StoriesProgressBar progressBar, @NonNull View touchy,
      @NonNull AppCompatTextView tvTitle, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.button = button;
    this.clContent = clContent;
    this.cvParent = cvParent;
    this.gradient = gradient;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivMuteToggle = ivMuteToggle;
    this.llProduct = llProduct;
    this.progressBar = progressBar;
    this.touchy = touchy;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always works on this new root. With attachToParent true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root CardView serves as cvParent. findChildViewById searches only below the root, so a
      // lookup by ID would not return the root itself.
      CardView cvParent = (CardView) rootView;

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMuteToggle;
      AppCompatImageView ivMuteToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteToggle == null) {
        break missingId;
      }

      id = R.id.llProduct;
      View llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }
      // Runs as soon as llProduct is found, so an exception from the included layout's bind is
      // raised before progressBar and the later IDs are checked.
      ItemStoryProductRecBinding binding_llProduct = ItemStoryProductRecBinding.bind(llProduct);

      id = R.id.progressBar;
      StoriesProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.touchy;
      View touchy = ViewBindings.findChildViewById(rootView, id);
      if (touchy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters; cvParent and the first argument refer
      // to the same CardView.
      return new FragmentStoryBinding((CardView) rootView, button, clContent, cvParent, gradient,
          ivClose, ivImage, ivMuteToggle, binding_llProduct, progressBar, touchy, tvTitle,
          videoView);
    }
    // With eleven children looked up, id names the first one missing in lookup order. For example,
    // if button and clContent exist but gradient does not, the message uses the resource name of
    // R.id.gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
