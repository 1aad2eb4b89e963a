/*
 * Binds the include_product_out_of_stock layout, whose FrameLayout root holds a CardView and two
 * text views. The llParent field is not looked up; bind takes it from the root itself, so llParent
 * and getRoot return the same object. inflate creates a separate root, optionally attaches it to a
 * parent, and then binds it. The three child lookups run in order, and the first missing one
 * aborts with its resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductOutOfStockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvFashionLayyout;

  /**
   * Same object as rootView; it has no missing-id check because it comes from the cast in bind
   * rather than from a lookup.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvFashionContent;

  private IncludeProductOutOfStockBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvFashionLayyout, @NonNull FrameLayout llParent,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvFashionContent) {
    this.rootView = rootView;
    this.cvFashionLayyout = cvFashionLayyout;
    this.llParent = llParent;
    this.tvContent = tvContent;
    this.tvFashionContent = tvFashionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; false leaves attaching to the addView call that
    // follows.
    View root = inflater.inflate(R.layout.include_product_out_of_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductOutOfStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvFashionLayyout;
      CardView cvFashionLayyout = ViewBindings.findChildViewById(rootView, id);
      if (cvFashionLayyout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than searched for, so it can never be reported
      // missing; a root that isn't a FrameLayout throws ClassCastException here, before tvContent
      // is checked.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFashionContent;
      AppCompatTextView tvFashionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFashionContent == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts are of the same object, so they
      // succeed or fail together.
      return new IncludeProductOutOfStockBinding((FrameLayout) rootView, cvFashionLayyout, llParent,
          tvContent, tvFashionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
