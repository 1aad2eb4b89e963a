/*
 * Holds typed references to the product questions layout's views so callers reach them without
 * repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_product_questions and hands its root to bind. bind searches the root's
 * children by id, one view after another, and builds an instance only if every required view is
 * found. The root itself serves as the flContent view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class ActivityProductQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a separate child: bind casts the root to FrameLayout and stores it here, so flContent and
   * getRoot() refer to one view.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvProductQuestions;

  @NonNull
  public final View scrimView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProductQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flContent,
      @NonNull RecyclerView rvProductQuestions, @NonNull View scrimView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContent = flContent;
    this.rvProductQuestions = rvProductQuestions;
    this.scrimView = scrimView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root stays detached and takes no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching stays false here and is done below with addView, and only when asked for.
    View root = inflater.inflate(R.layout.activity_product_questions, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductQuestionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id in id before searching, so leaving this block leaves id naming the
    // first view not found. For example, if appBarLayout is found but rvProductQuestions is not,
    // the break runs at rvProductQuestions, the later lookups are skipped and the message names
    // rvProductQuestions.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This line looks nothing up, so id is unchanged. If the root is not a FrameLayout the cast
      // throws ClassCastException instead of the missing-view error.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.rvProductQuestions;
      RecyclerView rvProductQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvProductQuestions == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityProductQuestionsBinding((FrameLayout) rootView, appBarLayout, flContent,
          rvProductQuestions, scrimView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
