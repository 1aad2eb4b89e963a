/*
 * Gives typed access to the views of one card layout: a divider, a RecyclerView for suborders and
 * two text views, all under a MaterialCardView root. inflate builds the tree and hands it to bind.
 * bind finds each child by id and builds the instance only if all four exist; otherwise it throws.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemAccountPreChatOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvSuborders;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvViewAll;

  private ItemAccountPreChatOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull RecyclerView rvSuborders, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvViewAll) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvSuborders = rvSuborders;
    this.tvHeader = tvHeader;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountPreChatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so the layout_ attributes
    // on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountPreChatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_pre_chat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountPreChatOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, rvSuborders, tvHeader, tvViewAll. The first one that
    // returns null exits the block with id still naming it, and that id feeds the message below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvSuborders;
      RecyclerView rvSuborders = ViewBindings.findChildViewById(rootView, id);
      if (rvSuborders == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      AppCompatTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type fails with
      // ClassCastException rather than with a missing-view error.
      return new ItemAccountPreChatOrderBinding((MaterialCardView) rootView, divider, rvSuborders,
          tvHeader, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
