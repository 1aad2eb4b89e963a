/*
 * Binds the compare heads-up bar: a RelativeLayout with a caption, two product image holders, two
 * separators and two close buttons, all of them required. ActivitySelectCompareProductBinding
 * calls this bind on its included view. Any missing view here therefore also aborts that outer
 * bind, with this layout's id in the message.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class CompareHeadsUpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView compareText;

  @NonNull
  public final ImageView firstProductHolder;

  @NonNull
  public final ImageView secondProductHolder;

  /**
   * separator1 and separator2 are typed as plain View, so a view of any class with those ids
   * passes.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * The close buttons are typed as ImageView; a view of another class with these ids makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView xButton1;

  @NonNull
  public final ImageView xButton2;

  private CompareHeadsUpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView compareText, @NonNull ImageView firstProductHolder,
      @NonNull ImageView secondProductHolder, @NonNull View separator1, @NonNull View separator2,
      @NonNull ImageView xButton1, @NonNull ImageView xButton2) {
    this.rootView = rootView;
    this.compareText = compareText;
    this.firstProductHolder = firstProductHolder;
    this.secondProductHolder = secondProductHolder;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.xButton1 = xButton1;
    this.xButton2 = xButton2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareHeadsUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as from the one-argument overload, the root is inflated without parent
    // layout params and not attached.
    View root = inflater.inflate(R.layout.compare_heads_up_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareHeadsUpLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The seven lookups run in field order; the first one that returns null ends the block with id
    // still naming that view.
    missingId: {
      id = R.id.compare_text;
      FontTextView compareText = ViewBindings.findChildViewById(rootView, id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.first_product_holder;
      ImageView firstProductHolder = ViewBindings.findChildViewById(rootView, id);
      if (firstProductHolder == null) {
        break missingId;
      }

      id = R.id.second_product_holder;
      ImageView secondProductHolder = ViewBindings.findChildViewById(rootView, id);
      if (secondProductHolder == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.x_button_1;
      ImageView xButton1 = ViewBindings.findChildViewById(rootView, id);
      if (xButton1 == null) {
        break missingId;
      }

      id = R.id.x_button_2;
      ImageView xButton2 = ViewBindings.findChildViewById(rootView, id);
      if (xButton2 == null) {
        break missingId;
      }

      // A RelativeLayout root is required. When this is bound as the include of the select-compare
      // screen, the included view itself must be that RelativeLayout.
      return new CompareHeadsUpLayoutBinding((RelativeLayout) rootView, compareText,
          firstProductHolder, secondProductHolder, separator1, separator2, xButton1, xButton2);
    }
    // For example, if x_button_2 alone is absent, the message ends with ":id/x_button_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
