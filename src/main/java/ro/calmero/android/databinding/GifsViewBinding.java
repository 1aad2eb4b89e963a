/*
 * Binds a layout whose views are added straight into a caller's ViewGroup, so that group becomes
 * the binding's root. inflate requires a parent, adds the layout's views to it, then calls bind on
 * the parent. bind finds the header text and the gift list by id and throws with the first missing
 * id's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class GifsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat llGifts;

  @NonNull
  public final AppCompatTextView tvHeader;

  private GifsViewBinding(@NonNull View rootView, @NonNull LinearLayoutCompat llGifts,
      @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.llGifts = llGifts;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GifsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent; binding over parent means
    // getRoot returns the caller's ViewGroup, not a new view.
    inflater.inflate(R.layout.gifs_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GifsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.llGifts;
      LinearLayoutCompat llGifts = ViewBindings.findChildViewById(rootView, id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new GifsViewBinding(rootView, llGifts, tvHeader);
    }
    // id holds the failing step's id, so a missing tvHeader is reported even if llGifts was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
