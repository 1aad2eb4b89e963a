/*
 * Binds the item_microsite_categories_title layout: a LinearLayoutCompat root with two
 * AppCompatTextView children, tvMoreLabel and tvTitle. inflate creates the tree and calls bind.
 * bind finds both children by id and builds the binding only if both exist. Otherwise it throws
 * with the first missing id's name.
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

import ro.calmero.android.R;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemMicrositeCategoriesTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvMoreLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMicrositeCategoriesTitleBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatTextView tvMoreLabel, @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvMoreLabel = tvMoreLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeCategoriesTitleBinding inflate(@NonNull final LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeCategoriesTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent only supplies layout parameters. Attachment happens via addView, so a null
    // parent combined with attachToParent true cannot be attached.
    final View view = inflater.inflate(R.layout.item_microsite_categories_title, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMicrositeCategoriesTitleBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. For
    // example, a layout lacking only tvTitle yields a message naming tvTitle.
    missingId: {
      id = R.id.tvMoreLabel;
      final AppCompatTextView tvMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line runs only after both text views are found. The cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ItemMicrositeCategoriesTitleBinding((LinearLayoutCompat) rootView, tvMoreLabel,
          tvTitle);
    }
    // The failed id is turned into its readable resource name, in package:type/entry form, for the
    // exception.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
