/*
 * Binds a MaterialCardView holding a title and a linear container for returns entries. inflate
 * creates the card and passes it to bind. bind looks up the container and then the title, and
 * throws on the first one missing, naming its resource. An instance therefore always has both
 * child references set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemAccountChatClaimsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llReturns;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAccountChatClaimsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llReturns, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llReturns = llReturns;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChatClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChatClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; when attachToParent is true the card is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_account_chat_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChatClaimsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is searched first; if both views are missing, the error names this ID.
      id = R.id.llReturns;
      LinearLayout llReturns = ViewBindings.findChildViewById(rootView, id);
      if (llReturns == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root and throws ClassCastException for any other
      // type.
      return new ItemAccountChatClaimsBinding((MaterialCardView) rootView, llReturns, tvTitle);
    }
    // For example, if llReturns exists but tvTitle does not, id equals R.id.tvTitle, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
