/*
 * Binds include_fashion_color_sprites, a HorizontalScrollView whose only required child is the
 * llSprites LinearLayoutCompat. With a single lookup, bind tests it directly without a labeled
 * block. It throws a NullPointerException carrying the resource name when the child is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeFashionColorSpritesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayoutCompat llSprites;

  private IncludeFashionColorSpritesBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayoutCompat llSprites) {
    this.rootView = rootView;
    this.llSprites = llSprites;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFashionColorSpritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFashionColorSpritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attaching is done below. attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.include_fashion_color_sprites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFashionColorSpritesBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.llSprites;
    LinearLayoutCompat llSprites = ViewBindings.findChildViewById(rootView, id);
    if (llSprites == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a HorizontalScrollView. It runs
    // after the lookup, so a missing llSprites is reported first.
    return new IncludeFashionColorSpritesBinding((HorizontalScrollView) rootView, llSprites);
  }
}
