/*
 * Binds the update-progress snackbar layout: inflate creates the view tree from the layout
 * resource, optionally adds it to a parent, then passes it to bind. bind looks up each required
 * child by id and fails fast if one is absent. The resulting object holds final references to the
 * root LinearLayout, the reopen button, the progress bar and two text views, so callers reach them
 * without their own lookups.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ProgressSnackbarUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnReopenApp;

  /**
   * Same object as the root; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout llProgresSnackBar;

  @NonNull
  public final ProgressBar pbUpdateProgressBar;

  @NonNull
  public final AppCompatTextView tvUpdateText;

  @NonNull
  public final AppCompatTextView tvValueUpdateText;

  private ProgressSnackbarUpdateAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnReopenApp, @NonNull LinearLayout llProgresSnackBar,
      @NonNull ProgressBar pbUpdateProgressBar, @NonNull AppCompatTextView tvUpdateText,
      @NonNull AppCompatTextView tvValueUpdateText) {
    this.rootView = rootView;
    this.btnReopenApp = btnReopenApp;
    this.llProgresSnackBar = llProgresSnackBar;
    this.pbUpdateProgressBar = pbUpdateProgressBar;
    this.tvUpdateText = tvUpdateText;
    this.tvValueUpdateText = tvValueUpdateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSnackbarUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressSnackbarUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_snackbar_update_app, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressSnackbarUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btnReopenApp;
      AppCompatTextView btnReopenApp = ViewBindings.findChildViewById(rootView, id);
      if (btnReopenApp == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast
      // instead.
      LinearLayout llProgresSnackBar = (LinearLayout) rootView;

      id = R.id.pbUpdateProgressBar;
      ProgressBar pbUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.tvUpdateText;
      AppCompatTextView tvUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateText == null) {
        break missingId;
      }

      id = R.id.tvValueUpdateText;
      AppCompatTextView tvValueUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUpdateText == null) {
        break missingId;
      }

      return new ProgressSnackbarUpdateAppBinding((LinearLayout) rootView, btnReopenApp,
          llProgresSnackBar, pbUpdateProgressBar, tvUpdateText, tvValueUpdateText);
    }
    // For example, a missing tvUpdateText gives a message ending in id/tvUpdateText, in the
    // package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
