/*
 * Binds the item_home_stories layout, whose root is a StoriesHorizontalListView, and offers that
 * one view both through getRoot and as storiesListView. Either inflate overload inflates the
 * layout, optionally attaches it, and calls bind, which rejects null and casts the root; no child
 * lookup takes place.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.stories.presentation.view.StoriesHorizontalListView;

public final class ItemHomeStoriesBinding implements ViewBinding {
  @NonNull
  private final StoriesHorizontalListView rootView;

  @NonNull
  public final StoriesHorizontalListView storiesListView;

  private ItemHomeStoriesBinding(@NonNull StoriesHorizontalListView rootView,
      @NonNull StoriesHorizontalListView storiesListView) {
    this.rootView = rootView;
    this.storiesListView = storiesListView;
  }

  @Override
  @NonNull
  public StoriesHorizontalListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_stories, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list view is the root itself, so both fields always refer to the same object.
    StoriesHorizontalListView storiesListView = (StoriesHorizontalListView) rootView;

    return new ItemHomeStoriesBinding((StoriesHorizontalListView) rootView, storiesListView);
  }
}
