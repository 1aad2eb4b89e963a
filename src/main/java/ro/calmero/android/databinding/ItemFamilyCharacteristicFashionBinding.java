/*
 * Binds item_family_characteristic_fashion to six typed child views under a LinearLayoutCompat
 * root. These are two plain View borders, a dashed-line View, a ShapeableImageView and two text
 * views. inflate produces the tree and delegates to bind, which resolves the ids in a fixed order
 * and stops at the first missing one. A binding therefore exists only when all six children were
 * found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class ItemFamilyCharacteristicFashionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View imageBorder;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final View textBorder;

  @NonNull
  public final View textDashedLine;

  @NonNull
  public final AppCompatTextView tvImageName;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemFamilyCharacteristicFashionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View imageBorder, @NonNull ShapeableImageView ivImage, @NonNull View textBorder,
      @NonNull View textDashedLine, @NonNull AppCompatTextView tvImageName,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imageBorder = imageBorder;
    this.ivImage = ivImage;
    this.textBorder = textBorder;
    this.textDashedLine = textDashedLine;
    this.tvImageName = tvImageName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCharacteristicFashionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCharacteristicFashionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is a separate step so that bind
    // always receives the inflated root rather than the parent. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_family_characteristic_fashion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCharacteristicFashionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept in 'id' for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. With both
      // textBorder and tvName missing, the block is left at textBorder and tvName is never
      // checked.
      id = R.id.imageBorder;
      View imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.textBorder;
      View textBorder = ViewBindings.findChildViewById(rootView, id);
      if (textBorder == null) {
        break missingId;
      }

      id = R.id.textDashedLine;
      View textDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (textDashedLine == null) {
        break missingId;
      }

      id = R.id.tvImageName;
      AppCompatTextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayoutCompat. It runs
      // only after every child was found.
      return new ItemFamilyCharacteristicFashionBinding((LinearLayoutCompat) rootView, imageBorder,
          ivImage, textBorder, textDashedLine, tvImageName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
