/*
 * Binds the item_user_card_add_new_card layout, a ConstraintLayout root with a MaterialButton and
 * an image view. Both inflate overloads lead to bind, which finds the button and then the image by
 * id, reports the first that is absent by resource name, and casts the root only after both are
 * found. Click handling and content for these views are set by callers through the public fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ItemUserCardAddNewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewCard;

  @NonNull
  public final AppCompatImageView ivCardEmpty;

  private ItemUserCardAddNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewCard, @NonNull AppCompatImageView ivCardEmpty) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.ivCardEmpty = ivCardEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCardAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCardAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false for the inflater so the view can be attached explicitly
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_user_card_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardAddNewCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // id records the lookup in progress: if btnAddNewCard is missing the message names it even
    // when ivCardEmpty is absent too.
    missingId: {
      id = R.id.btnAddNewCard;
      MaterialButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.ivCardEmpty;
      AppCompatImageView ivCardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCardEmpty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after both lookups succeed, so a wrong root
      // type gives ClassCastException, not the missing-view message.
      return new ItemUserCardAddNewCardBinding((ConstraintLayout) rootView, btnAddNewCard,
          ivCardEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package:type/name string used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
