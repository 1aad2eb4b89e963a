/*
 * Wraps the item_auth_scopes_description layout, whose LinearLayoutCompat root holds one text
 * view, tvScopes. Both inflate overloads end in bind, which finds that view and fails at once if
 * it is absent, so a returned holder always carries non-null views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemAuthScopesDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvScopes;

  private ItemAuthScopesDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvScopes) {
    this.rootView = rootView;
    this.tvScopes = tvScopes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthScopesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthScopesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose, so root is the layout's own root and not parent; parent is
    // still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.item_auth_scopes_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthScopesDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvScopes;
      AppCompatTextView tvScopes = ViewBindings.findChildViewById(rootView, id);
      if (tvScopes == null) {
        break missingId;
      }

      return new ItemAuthScopesDescriptionBinding((LinearLayoutCompat) rootView, tvScopes);
    }
    // Reached only through a break; id then names the view that was not found, as in the case
    // where tvScopes is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
