/*
 * Wraps the tutorial_view layout: a LinearLayout root holding a content container, a dismiss area,
 * two button texts, a content text and an icon. inflate creates the root and delegates to bind.
 * bind collects the six children in a fixed order and gives up at the first absent one, throwing
 * with its id name, so a returned binding always has every field set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class TutorialViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final View dismissArea;

  @NonNull
  public final FontTextView tutorialButton1;

  @NonNull
  public final FontTextView tutorialButton2;

  @NonNull
  public final FontTextView tutorialContent;

  @NonNull
  public final ImageView tutorialIcon;

  private TutorialViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull View dismissArea,
      @NonNull FontTextView tutorialButton1, @NonNull FontTextView tutorialButton2,
      @NonNull FontTextView tutorialContent, @NonNull ImageView tutorialIcon) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dismissArea = dismissArea;
    this.tutorialButton1 = tutorialButton1;
    this.tutorialButton2 = tutorialButton2;
    this.tutorialContent = tutorialContent;
    this.tutorialIcon = tutorialIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs the root's layout params only. Attaching, when requested, happens on the next
    // line, and a null parent would then fail.
    View root = inflater.inflate(R.layout.tutorial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup follows the same pattern: record the id, search under rootView, and break to
    // the error path if nothing is found. The error path uses the id recorded last, which is the
    // missing view's id.
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dismiss_area;
      // The dismiss area is typed as a plain View, so any kind of view carrying this id is
      // accepted.
      View dismissArea = ViewBindings.findChildViewById(rootView, id);
      if (dismissArea == null) {
        break missingId;
      }

      id = R.id.tutorial_button_1;
      FontTextView tutorialButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton1 == null) {
        break missingId;
      }

      id = R.id.tutorial_button_2;
      FontTextView tutorialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton2 == null) {
        break missingId;
      }

      id = R.id.tutorial_content;
      FontTextView tutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContent == null) {
        break missingId;
      }

      id = R.id.tutorial_icon;
      ImageView tutorialIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after the children were found.
      return new TutorialViewBinding((LinearLayout) rootView, contentView, dismissArea,
          tutorialButton1, tutorialButton2, tutorialContent, tutorialIcon);
    }
    // Turns the numeric id into its resource name so the exception names, for example,
    // tutorial_icon when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
