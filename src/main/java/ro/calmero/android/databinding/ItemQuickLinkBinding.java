/*
 * Binds the quick-link card layout: the root card, also exposed as cvContainer, and one text view.
 * inflate hands the new tree to bind, which returns the binding or throws NullPointerException
 * with the resource name of the missing view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemQuickLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatTextView tvQuickFilterName;

  private ItemQuickLinkBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull AppCompatTextView tvQuickFilterName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvQuickFilterName = tvQuickFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cvContainer is the root itself, cast rather than looked up, so it can never be the view
      // reported as missing.
      CardView cvContainer = (CardView) rootView;

      id = R.id.tvQuickFilterName;
      // This text view uses the id tvQuickFilterName, the same id the quick-filter card binding
      // looks up.
      AppCompatTextView tvQuickFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFilterName == null) {
        break missingId;
      }

      // rootView is cast a second time here; both card arguments refer to the same object.
      return new ItemQuickLinkBinding((CardView) rootView, cvContainer, tvQuickFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
