/*
 * Binds the external-auth permissions layout, a CardView root holding two included sections, one
 * for mandatory and one for optional permission scopes. bind finds each include as a plain view,
 * turns it into its own binding type, and builds the instance only if both exist. Otherwise it
 * throws a NullPointerException naming the missing id. Callers reach the inner views through the
 * two nested bindings rather than through direct fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentExternalAuthPermissionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IncludeExternalAuthMandatoryPermissionsBinding mandatoryScopes;

  @NonNull
  public final IncludeExternalAuthOptionalPermissionsBinding optionalScopes;

  private FragmentExternalAuthPermissionsBinding(@NonNull CardView rootView,
      @NonNull IncludeExternalAuthMandatoryPermissionsBinding mandatoryScopes,
      @NonNull IncludeExternalAuthOptionalPermissionsBinding optionalScopes) {
    this.rootView = rootView;
    this.mandatoryScopes = mandatoryScopes;
    this.optionalScopes = optionalScopes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalAuthPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CardView root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalAuthPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_external_auth_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalAuthPermissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mandatoryScopes;
      // findChildViewById looks only beneath the root and returns null if no descendant has this
      // id, which sends control to the exception.
      View mandatoryScopes = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryScopes == null) {
        break missingId;
      }
      // Bound before optionalScopes is looked up, so the optional lookup runs only after this bind
      // returns.
      IncludeExternalAuthMandatoryPermissionsBinding binding_mandatoryScopes = IncludeExternalAuthMandatoryPermissionsBinding.bind(mandatoryScopes);

      id = R.id.optionalScopes;
      View optionalScopes = ViewBindings.findChildViewById(rootView, id);
      if (optionalScopes == null) {
        break missingId;
      }
      IncludeExternalAuthOptionalPermissionsBinding binding_optionalScopes = IncludeExternalAuthOptionalPermissionsBinding.bind(optionalScopes);

      // Reached only when both sections were found; a root that is not a CardView fails this cast
      // with a ClassCastException.
      return new FragmentExternalAuthPermissionsBinding((CardView) rootView,
          binding_mandatoryScopes, binding_optionalScopes);
    }
    // If mandatoryScopes exists but optionalScopes does not, id is R.id.optionalScopes at this
    // point, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
