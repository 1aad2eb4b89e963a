/*
 * Binds the item_user_social_linked_accounts layout, with a ConstraintLayout root, two
 * SwitchCompat toggles and a title text, to typed fields. The inflate overloads produce the root
 * view, and bind resolves the three children by id before building the binding. If any child is
 * missing, bind throws and no binding is created.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemUserSocialLinkedAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchFacebook;

  @NonNull
  public final SwitchCompat switchGoogle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemUserSocialLinkedAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchFacebook, @NonNull SwitchCompat switchGoogle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.switchFacebook = switchFacebook;
    this.switchGoogle = switchGoogle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSocialLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSocialLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches explicitly through addView, so attachToParent true
    // depends on a non-null parent.
    View root = inflater.inflate(R.layout.item_user_social_linked_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSocialLinkedAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order switchFacebook, switchGoogle, tvTitle. The id left in place at a
    // break is the first one not found, and it is what the exception reports.
    missingId: {
      id = R.id.switchFacebook;
      SwitchCompat switchFacebook = ViewBindings.findChildViewById(rootView, id);
      if (switchFacebook == null) {
        break missingId;
      }

      id = R.id.switchGoogle;
      SwitchCompat switchGoogle = ViewBindings.findChildViewById(rootView, id);
      if (switchGoogle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a wrongly typed root surfaces as ClassCastException only
      // after all three children are found.
      return new ItemUserSocialLinkedAccountsBinding((ConstraintLayout) rootView, switchFacebook,
          switchGoogle, tvTitle);
    }
    // The numeric id becomes its resource name in the message, so a layout missing switchGoogle
    // yields a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
