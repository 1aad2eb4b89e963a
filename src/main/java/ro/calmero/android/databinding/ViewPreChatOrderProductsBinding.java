/*
 * Binds the one RecyclerView of the pre-chat order products layout, whose views are inflated
 * straight into a caller-supplied parent; inflate adds them and bind then searches that parent, so
 * the parent serves as the binding's root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewPreChatOrderProductsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvProductsImages;

  private ViewPreChatOrderProductsBinding(@NonNull View rootView,
      @NonNull RecyclerView rvProductsImages) {
    this.rootView = rootView;
    this.rvProductsImages = rvProductsImages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreChatOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the views need a parent to be added to and bind needs
    // it to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pre_chat_order_products, parent);
    // Searches parent itself, since the inflated views were attached to it rather than returned
    // under a separate root.
    return bind(parent);
  }

  @NonNull
  public static ViewPreChatOrderProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.rvProductsImages;
      RecyclerView rvProductsImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsImages == null) {
        break missingId;
      }

      return new ViewPreChatOrderProductsBinding(rootView, rvProductsImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
