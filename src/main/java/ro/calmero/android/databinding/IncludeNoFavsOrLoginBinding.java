/*
 * Binds a layout with a LinearLayout root that holds a button, two light-text views and an
 * included login layout. bind resolves the children in order and throws naming the first required
 * ID it does not find. It wraps the included layout's view in its own BtnLoginLayoutBinding rather
 * than storing the raw view. The inflate overloads only build the tree and optionally attach it
 * before delegating to bind.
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

import ro.calmero.android.R;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.FontButton;

public final class IncludeNoFavsOrLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnGoToProducts;

  /**
   * Holds the binding object built from the included view, not the view itself.
   */
  @NonNull
  public final BtnLoginLayoutBinding includeBtnLogin;

  @NonNull
  public final LinearLayout layoutInfoNologged;

  @NonNull
  public final FLightTextView tvAuthMessage;

  @NonNull
  public final FLightTextView txtEmptyTitle;

  private IncludeNoFavsOrLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton btnGoToProducts, @NonNull BtnLoginLayoutBinding includeBtnLogin,
      @NonNull LinearLayout layoutInfoNologged, @NonNull FLightTextView tvAuthMessage,
      @NonNull FLightTextView txtEmptyTitle) {
    this.rootView = rootView;
    this.btnGoToProducts = btnGoToProducts;
    this.includeBtnLogin = includeBtnLogin;
    this.layoutInfoNologged = layoutInfoNologged;
    this.tvAuthMessage = tvAuthMessage;
    this.txtEmptyTitle = txtEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoFavsOrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoFavsOrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_no_favs_or_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoFavsOrLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnGoToProducts;
      FontButton btnGoToProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProducts == null) {
        break missingId;
      }

      // The view is found as a plain View first, so the missing-ID check below covers it before it
      // is passed to BtnLoginLayoutBinding.bind.
      id = R.id.includeBtnLogin;
      View includeBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnLogin == null) {
        break missingId;
      }
      BtnLoginLayoutBinding binding_includeBtnLogin = BtnLoginLayoutBinding.bind(includeBtnLogin);

      // The root itself serves as this field, so layoutInfoNologged and getRoot are the same
      // LinearLayout.
      LinearLayout layoutInfoNologged = (LinearLayout) rootView;

      id = R.id.tvAuthMessage;
      FLightTextView tvAuthMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthMessage == null) {
        break missingId;
      }

      // The resource ID is txt_empty_title while the field is txtEmptyTitle, so searching the IDs
      // for the field name will not find it.
      id = R.id.txt_empty_title;
      FLightTextView txtEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      return new IncludeNoFavsOrLoginBinding((LinearLayout) rootView, btnGoToProducts,
          binding_includeBtnLogin, layoutInfoNologged, tvAuthMessage, txtEmptyTitle);
    }
    // For example, if the login view is missing, id holds R.id.includeBtnLogin and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
