/*
 * Binds a MaterialCardView listing returns, with a title, a view-all link, a separator and a
 * linear container for entries. inflate creates the card and delegates to bind. bind resolves the
 * four children in a fixed order and stops at the first one missing. It throws with that view's
 * resource name, so an instance always holds all four references.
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

public final class ItemAccountChatReturnsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llReturns;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewAll;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemAccountChatReturnsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llReturns, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvViewAll, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.llReturns = llReturns;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChatReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChatReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the add below runs when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_chat_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChatReturnsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups is container, title, view-all link, separator; id tracks the current one
      // for the error path.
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

      id = R.id.tvViewAll;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // The separator is read as a plain View, so any view type carrying this ID satisfies the
      // lookup.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ItemAccountChatReturnsBinding((MaterialCardView) rootView, llReturns, tvTitle,
          tvViewAll, viewSeparator);
    }
    // For example, if the first three views are found but the separator is not, id is
    // R.id.viewSeparator, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
