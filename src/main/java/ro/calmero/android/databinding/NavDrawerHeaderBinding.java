/*
 * Binds the nav_drawer_header layout and gives typed access to the avatar, the username and email
 * texts with their container, and the login and signup controls with their container. inflate
 * builds the view tree and passes it to bind. bind finds the seven child views by id in a fixed
 * order and throws on the first one missing. Otherwise it returns an instance holding them and the
 * root LinearLayout. Both the username group and the login-buttons group exist in every instance,
 * since bind requires all of them.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class NavDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView emailTextview;

  @NonNull
  public final FontTextView loginButton;

  /**
   * Holds loginButton and signupButton by layout; it is looked up by its own id, so a header
   * missing this container fails even if both buttons are present.
   */
  @NonNull
  public final LinearLayout loginButtonsLayout;

  @NonNull
  public final FontTextView signupButton;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Container for usernameTextview, required just like the texts inside it.
   */
  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final FontTextView usernameTextview;

  private NavDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView emailTextview, @NonNull FontTextView loginButton,
      @NonNull LinearLayout loginButtonsLayout, @NonNull FontTextView signupButton,
      @NonNull CircleImageView userAvatar, @NonNull LinearLayout usernameLayout,
      @NonNull FontTextView usernameTextview) {
    this.rootView = rootView;
    this.emailTextview = emailTextview;
    this.loginButton = loginButton;
    this.loginButtonsLayout = loginButtonsLayout;
    this.signupButton = signupButton;
    this.userAvatar = userAvatar;
    this.usernameLayout = usernameLayout;
    this.usernameTextview = usernameTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attach, so the root is built with
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it create the root's layout params without attaching; attaching is
    // done by the next step only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.nav_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the view that was missing; if
    // email_textview and login_button exist but login_buttons_layout does not, the exception
    // reports login_buttons_layout.
    missingId: {
      id = R.id.email_textview;
      FontTextView emailTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailTextview == null) {
        break missingId;
      }

      id = R.id.login_button;
      FontTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_buttons_layout;
      LinearLayout loginButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonsLayout == null) {
        break missingId;
      }

      id = R.id.signup_button;
      FontTextView signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_textview;
      FontTextView usernameTextview = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, after all seven
      // lookups have succeeded.
      return new NavDrawerHeaderBinding((LinearLayout) rootView, emailTextview, loginButton,
          loginButtonsLayout, signupButton, userAvatar, usernameLayout, usernameTextview);
    }
    // Builds the message from the resource name of the id left by the failed lookup, so the error
    // points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
