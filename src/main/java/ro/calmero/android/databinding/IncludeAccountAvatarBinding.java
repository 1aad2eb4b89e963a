/*
 * Wraps the include_account_avatar layout so callers get typed references to its root frame and
 * its two circular image views without looking them up by id. Either inflate overload builds the
 * view tree and hands it to bind. bind can also be called directly on a tree inflated elsewhere.
 * It resolves both child ids in order and then builds the instance, whose final fields stay tied
 * to that one tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.calmero.android.R;

public final class IncludeAccountAvatarBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final CircleImageView ivAccountAvatar;

  @NonNull
  public final CircleImageView ivAccountAvatarEdit;

  private IncludeAccountAvatarBinding(@NonNull PercentFrameLayout rootView,
      @NonNull CircleImageView ivAccountAvatar, @NonNull CircleImageView ivAccountAvatarEdit) {
    this.rootView = rootView;
    this.ivAccountAvatar = ivAccountAvatar;
    this.ivAccountAvatarEdit = ivAccountAvatarEdit;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, the root gets default layout params rather than ones made by
   * a container.
   */
  @NonNull
  public static IncludeAccountAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAccountAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply the root's layout params
    // while this method decides on attachment; with attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.include_account_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAccountAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last searched for, so a break leaves it on the missing view; if
    // iv_account_avatar is found but iv_account_avatar_edit is not, the exception names
    // iv_account_avatar_edit.
    missingId: {
      id = R.id.iv_account_avatar;
      CircleImageView ivAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountAvatar == null) {
        break missingId;
      }

      id = R.id.iv_account_avatar_edit;
      CircleImageView ivAccountAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountAvatarEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a PercentFrameLayout, even if both
      // children were found.
      return new IncludeAccountAvatarBinding((PercentFrameLayout) rootView, ivAccountAvatar,
          ivAccountAvatarEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
