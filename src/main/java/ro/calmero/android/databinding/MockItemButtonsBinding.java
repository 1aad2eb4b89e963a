/*
 * Inflates the mock_item_buttons layout and holds its CardView root, three button views and a
 * ShimmerLayout, each found by id under the root. Creation runs inflate, then bind. bind either
 * assembles the binding from four successful lookups or stops at the first failed one and throws
 * with its resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;

/**
 * Constructed only through bind, so its four public fields are never null on a returned instance.
 */
public final class MockItemButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The three buttons are typed as plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View customHomeButton1;

  @NonNull
  public final View customHomeButton2;

  @NonNull
  public final View customHomeButton3;

  @NonNull
  public final ShimmerLayout parent;

  private MockItemButtonsBinding(@NonNull CardView rootView, @NonNull View customHomeButton1,
      @NonNull View customHomeButton2, @NonNull View customHomeButton3,
      @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.customHomeButton1 = customHomeButton1;
    this.customHomeButton2 = customHomeButton2;
    this.customHomeButton3 = customHomeButton3;
    this.parent = parent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the container because attachToRoot is false. parent
    // may be null, in which case no layout params are generated for the root.
    View root = inflater.inflate(R.layout.mock_item_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id left at the failing value, skipping the
    // constructor and falling through to the throw.
    missingId: {
      id = R.id.customHomeButton1;
      View customHomeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (customHomeButton1 == null) {
        break missingId;
      }

      id = R.id.customHomeButton2;
      View customHomeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (customHomeButton2 == null) {
        break missingId;
      }

      id = R.id.customHomeButton3;
      View customHomeButton3 = ViewBindings.findChildViewById(rootView, id);
      if (customHomeButton3 == null) {
        break missingId;
      }

      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new MockItemButtonsBinding((CardView) rootView, customHomeButton1, customHomeButton2,
          customHomeButton3, parent);
    }
    // Example: if customHomeButton2 is absent, id holds R.id.customHomeButton2 and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
