/*
 * Gives typed access to include_external_auth_mandatory_permissions: two buttons, a logo, two
 * LinearLayoutCompat containers and five text views under a LinearLayoutCompat root. inflate
 * builds the tree detached, optionally attaches it, and calls bind. bind requires all ten children
 * in field order before building the instance. Lookup is done once, so callers read the final
 * fields instead of searching the tree again.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeExternalAuthMandatoryPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The buttons are exposed as is. This class sets no listeners, so click handling belongs to
   * whoever holds the binding.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * bind only checks that the container exists. This class never adds children to llExistingScopes
   * or llScopes.
   */
  @NonNull
  public final LinearLayoutCompat llExistingScopes;

  @NonNull
  public final LinearLayoutCompat llScopes;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvExistingScopes;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has found.
   */
  private IncludeExternalAuthMandatoryPermissionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat llExistingScopes,
      @NonNull LinearLayoutCompat llScopes, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvExistingScopes, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTermsAndConditions, @NonNull AppCompatTextView tvUserEmail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivLogo = ivLogo;
    this.llExistingScopes = llExistingScopes;
    this.llScopes = llScopes;
    this.tvDescription = tvDescription;
    this.tvExistingScopes = tvExistingScopes;
    this.tvName = tvName;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvUserEmail = tvUserEmail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExternalAuthMandatoryPermissionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root gets no layout params from a container until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExternalAuthMandatoryPermissionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.include_external_auth_mandatory_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExternalAuthMandatoryPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ten lookups run in field order, and the first absent id ends the block. With both
      // button ids missing, only btnCancel is reported.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llExistingScopes;
      LinearLayoutCompat llExistingScopes = ViewBindings.findChildViewById(rootView, id);
      if (llExistingScopes == null) {
        break missingId;
      }

      id = R.id.llScopes;
      LinearLayoutCompat llScopes = ViewBindings.findChildViewById(rootView, id);
      if (llScopes == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExistingScopes;
      AppCompatTextView tvExistingScopes = ViewBindings.findChildViewById(rootView, id);
      if (tvExistingScopes == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      // The result is assigned to AppCompatTextView. A view with this id of another class fails
      // with ClassCastException instead of null.
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. A root that is not a LinearLayoutCompat
      // is noticed last.
      return new IncludeExternalAuthMandatoryPermissionsBinding((LinearLayoutCompat) rootView,
          btnCancel, btnConfirm, ivLogo, llExistingScopes, llScopes, tvDescription,
          tvExistingScopes, tvName, tvTermsAndConditions, tvUserEmail);
    }
    // id holds the first id not found, turned into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
