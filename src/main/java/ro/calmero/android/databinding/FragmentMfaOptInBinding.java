/*
 * Inflates the fragment_mfa_opt_in layout and gathers seven views found under its root into final
 * fields, so callers reach each view without their own lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves each id in a fixed order and wraps the
 * loading area in its own binding. It calls the private constructor only once every lookup has
 * succeeded. After that nothing changes, and getRoot returns the same FrameLayout that bind
 * received.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentMfaOptInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDeactivate;

  @NonNull
  public final AppCompatTextView btnModifyNumber;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Holds the binding of the included progress layout rather than a raw view, so the views inside
   * it are reached through this nested object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMfaOptInBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnDeactivate, @NonNull AppCompatTextView btnModifyNumber,
      @NonNull ConstraintLayout content, @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDeactivate = btnDeactivate;
    this.btnModifyNumber = btnModifyNumber;
    this.content = content;
    this.loadingView = loadingView;
    this.tvHeader = tvHeader;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMfaOptInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container; use the
    // three-argument form when a parent must size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMfaOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. The parent is then used only to
    // build layout params, and the inflater returns the inflated root instead of the parent, which
    // is the view bind must search and cast. Because addView is called on parent, attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mfa_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaOptInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a view is missing, the break leaves id
    // naming that view for the code after the block. Ids are checked in the order listed, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.btnDeactivate;
      AppCompatTextView btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.btnModifyNumber;
      AppCompatTextView btnModifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyNumber == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because it is only passed on to
      // IncludeProgressLoadingBinding.bind, which builds the nested binding from it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type makes this line
      // throw ClassCastException rather than the NullPointerException below.
      return new FragmentMfaOptInBinding((FrameLayout) rootView, btnDeactivate, btnModifyNumber,
          content, binding_loadingView, tvHeader, tvPhoneNumber, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvTitle produces a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
