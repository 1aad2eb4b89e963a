/*
 * Binds the delivery marker info layout: the LinearLayoutCompat root, which is also exposed as
 * llParent, an edit icon, header, title, distance and estimation texts, and a ViewDeliveryPromo
 * component. inflate builds the tree from R.layout.item_delivery_marker_info and passes it to
 * bind. bind resolves six children by id in a fixed order and returns a binding only if all are
 * found, otherwise throwing with the first missing id. Every field is final and set once in the
 * private constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryPromo;

public final class ItemDeliveryMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Same object as rootView: bind takes it by casting the root, not by searching for an id.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvEstimation;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A project view type; bind only locates it and casts it, and any setup of its content happens
   * elsewhere.
   */
  @NonNull
  public final ViewDeliveryPromo viewDeliveryPromo;

  private ItemDeliveryMarkerInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull LinearLayoutCompat llParent,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvEstimation,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewDeliveryPromo viewDeliveryPromo) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llParent = llParent;
    this.tvDistance = tvDistance;
    this.tvEstimation = tvEstimation;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.viewDeliveryPromo = viewDeliveryPromo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivEdit, tvDistance, tvEstimation, tvHeader, tvTitle, viewDeliveryPromo; the
    // first miss breaks out with id naming it. If only tvHeader is absent, the message names
    // tvHeader and tvTitle is never searched.
    missingId: {
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The root is cast only after ivEdit is found, so a missing ivEdit is reported before a root
      // that is not a LinearLayoutCompat; any later miss comes after this cast.
      LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEstimation;
      AppCompatTextView tvEstimation = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimation == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The element with this id must be a ViewDeliveryPromo; a view of another class would fail
      // the cast at this assignment instead of being reported as missing.
      id = R.id.viewDeliveryPromo;
      ViewDeliveryPromo viewDeliveryPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryPromo == null) {
        break missingId;
      }

      return new ItemDeliveryMarkerInfoBinding((LinearLayoutCompat) rootView, ivEdit, llParent,
          tvDistance, tvEstimation, tvHeader, tvTitle, viewDeliveryPromo);
    }
    // A missing child is reported by resource name in a NullPointerException rather than leaving a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
