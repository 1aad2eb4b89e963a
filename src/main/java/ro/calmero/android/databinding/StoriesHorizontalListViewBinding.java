/*
 * Binds a layout whose root is itself the RecyclerView, so bind needs no child lookups and only
 * casts the root. inflate creates the view detached, adds it to the parent when asked, and returns
 * the binding. rvStories and getRoot refer to the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class StoriesHorizontalListViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvStories;

  private StoriesHorizontalListViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesHorizontalListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesHorizontalListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stories_horizontal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesHorizontalListViewBinding bind(@NonNull View rootView) {
    // Checked here because no lookup follows that would fail on null. The exception message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView rvStories = (RecyclerView) rootView;

    return new StoriesHorizontalListViewBinding((RecyclerView) rootView, rvStories);
  }
}
