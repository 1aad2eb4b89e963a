/*
 * Binds the item_home_qr_orders layout, a MaterialCardView root whose seven children become public
 * fields: a Barrier, a Space, two images and three text views. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves each child by id in the order barrier,
 * ivNotificationBubble, ivQr, space, tvActionText, tvBody, tvTitle. The binding is built only when
 * all seven resolve. Otherwise the first missing id is turned into its resource name and thrown in
 * a NullPointerException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemHomeQrOrdersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier and Space are layout helpers, yet bind still looks them up and requires them, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivNotificationBubble;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvActionText;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeQrOrdersBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivNotificationBubble, @NonNull AppCompatImageView ivQr,
      @NonNull Space space, @NonNull AppCompatTextView tvActionText,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivNotificationBubble = ivNotificationBubble;
    this.ivQr = ivQr;
    this.space = space;
    this.tvActionText = tvActionText;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeQrOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeQrOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_qr_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeQrOrdersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if barrier and ivNotificationBubble exist but
      // ivQr does not, the error names R.id.ivQr and the later four are never looked up.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivNotificationBubble;
      AppCompatImageView ivNotificationBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBubble == null) {
        break missingId;
      }

      id = R.id.ivQr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvActionText;
      AppCompatTextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed; the root cast to MaterialCardView can
      // still fail with a ClassCastException if the layout's root type changes.
      return new ItemHomeQrOrdersBinding((MaterialCardView) rootView, barrier,
          ivNotificationBubble, ivQr, space, tvActionText, tvBody, tvTitle);
    }
    // id holds the value set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
