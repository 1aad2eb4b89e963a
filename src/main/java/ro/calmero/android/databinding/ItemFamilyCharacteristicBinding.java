/*
 * Binds item_family_characteristic to typed fields. The LinearLayoutCompat root doubles as
 * llContent, and bind looks up ivImage and tvName beneath it. Three fields therefore reach two
 * distinct child views plus the root itself. A binding is only ever built through bind, which
 * inflate also calls once the view tree exists.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemFamilyCharacteristicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final FontTextView tvName;

  private ItemFamilyCharacteristicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayoutCompat llContent,
      @NonNull FontTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation, so bind always receives the inflated root.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_family_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCharacteristicBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, since llContent is the root. The cast sits between the
      // two lookups. A wrong root type therefore throws ClassCastException only after ivImage was
      // found, and a missing ivImage is reported first.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.tvName;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFamilyCharacteristicBinding((LinearLayoutCompat) rootView, ivImage, llContent,
          tvName);
    }
    // The message names whichever of ivImage or tvName failed. For example, it ends in id/tvName
    // when the image exists but the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
