/*
 * Holds typed references to the rupture selection layout: a LinearLayout root with an app bar, a
 * toolbar, a department name label and a RecyclerView of menus. inflate creates the layout and
 * passes it to bind. bind looks up the four children in order and throws, naming the first missing
 * one; the holder is built only when all are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;

public final class ActivityRuptureSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvRuptureMenus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDepartmentName;

  private ActivityRuptureSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvRuptureMenus,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDepartmentName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvRuptureMenus = rvRuptureMenus;
    this.toolbar = toolbar;
    this.tvDepartmentName = tvDepartmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuptureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuptureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in addView, so bind receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_rupture_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuptureSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the exception
    // below, with id still set to the failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvRuptureMenus;
      RecyclerView rvRuptureMenus = ViewBindings.findChildViewById(rootView, id);
      if (rvRuptureMenus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDepartmentName;
      AppCompatTextView tvDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      // Requires the root element to be a LinearLayout; any other type fails the cast.
      return new ActivityRuptureSelectionBinding((LinearLayout) rootView, appBarLayout,
          rvRuptureMenus, toolbar, tvDepartmentName);
    }
    // Resolves the missing id to its resource name. For example, a missing label puts the full
    // resource name of tvDepartmentName in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
