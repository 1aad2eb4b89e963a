/*
 * Wraps a dropdown popup layout: a card holding a list of numbers. bind reuses the card root as
 * cvLayDropdown and finds the ListView by id, so the only failures are a missing list or a root of
 * the wrong type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ListNumberPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root. bind assigns the cast root view here rather than looking it up.
   */
  @NonNull
  public final CardView cvLayDropdown;

  @NonNull
  public final ListView lvNumbers;

  private ListNumberPopupBinding(@NonNull CardView rootView, @NonNull CardView cvLayDropdown,
      @NonNull ListView lvNumbers) {
    this.rootView = rootView;
    this.cvLayDropdown = cvLayDropdown;
    this.lvNumbers = lvNumbers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNumberPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNumberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the card itself, not the parent, as the
    // view handed to bind. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.list_number_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNumberPopupBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a CardView fails with ClassCastException
    // even when lv_numbers exists.
    CardView cvLayDropdown = (CardView) rootView;

    // There is only one lookup, so the failure is handled inline instead of with a labeled block.
    // The message names lv_numbers.
    int id = R.id.lv_numbers;
    ListView lvNumbers = ViewBindings.findChildViewById(rootView, id);
    if (lvNumbers == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListNumberPopupBinding((CardView) rootView, cvLayDropdown, lvNumbers);
  }
}
