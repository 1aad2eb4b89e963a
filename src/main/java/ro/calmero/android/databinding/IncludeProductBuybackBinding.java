/*
 * Gives typed access to the four views of the include_product_buyback layout: a title, a subtitle,
 * an enroll checkbox and a more button, all inside a ConstraintLayout root. The inflate overloads
 * create the view tree and delegate to bind. bind resolves every child in a fixed order and stops
 * at the first one that is absent. Callers therefore get either a fully populated binding or an
 * exception, never a binding with a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductBuybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnBuyBackMore;

  @NonNull
  public final AppCompatCheckBox cbBuyBackEnroll;

  @NonNull
  public final FontTextView tvBuyBackSubtitle;

  @NonNull
  public final FontTextView tvBuyBackTitle;

  private IncludeProductBuybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnBuyBackMore, @NonNull AppCompatCheckBox cbBuyBackEnroll,
      @NonNull FontTextView tvBuyBackSubtitle, @NonNull FontTextView tvBuyBackTitle) {
    this.rootView = rootView;
    this.btnBuyBackMore = btnBuyBackMore;
    this.cbBuyBackEnroll = cbBuyBackEnroll;
    this.tvBuyBackSubtitle = tvBuyBackSubtitle;
    this.tvBuyBackTitle = tvBuyBackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBuybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductBuybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_product_buyback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductBuybackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both the checkbox and the title were missing, the message
    // would name cbBuyBackEnroll, because the block is left at the first null.
    missingId: {
      id = R.id.btnBuyBackMore;
      FontButton btnBuyBackMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyBackMore == null) {
        break missingId;
      }

      id = R.id.cbBuyBackEnroll;
      AppCompatCheckBox cbBuyBackEnroll = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyBackEnroll == null) {
        break missingId;
      }

      id = R.id.tvBuyBackSubtitle;
      FontTextView tvBuyBackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBackSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBuyBackTitle;
      FontTextView tvBuyBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBackTitle == null) {
        break missingId;
      }

      return new IncludeProductBuybackBinding((ConstraintLayout) rootView, btnBuyBackMore,
          cbBuyBackEnroll, tvBuyBackSubtitle, tvBuyBackTitle);
    }
    // getResourceName turns the numeric id into a package:id/name string. When the title view is
    // absent, for example, the message ends in id/tvBuyBackTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
