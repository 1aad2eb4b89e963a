/*
 * Builds a typed holder over the user card layout: inflate creates the view tree and passes it to
 * bind, or a caller hands an existing tree straight to bind. bind looks up the four required
 * children by id in a fixed order. It stops at the first child it cannot find and throws with that
 * id's resource name. A built object only returns the views it was given and keeps no other state.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class FragmentUserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddNewCard;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final RecyclerView rvUserCards;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentUserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddNewCard, @NonNull CardView cvBottom,
      @NonNull RecyclerView rvUserCards, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.cvBottom = cvBottom;
    this.rvUserCards = rvUserCards;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters; attaching
    // happens below, which keeps the return value the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_card, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnAddNewCard;
      MaterialButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.rvUserCards;
      RecyclerView rvUserCards = ViewBindings.findChildViewById(rootView, id);
      if (rvUserCards == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentUserCardBinding((ConstraintLayout) rootView, btnAddNewCard, cvBottom,
          rvUserCards, swipeRefresh);
    }
    // id still holds the last value assigned before the break, so it names the first missing view:
    // if btnAddNewCard is found but cvBottom is not, the message reports cvBottom's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
