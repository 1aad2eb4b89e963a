/*
 * Binds the fragment_update_application layout, a RelativeLayout root with a Button, a CardView
 * and a headline text view. inflate creates the tree and hands it to bind. bind looks up the three
 * children by ID in order and builds the holder only when all are present; otherwise it throws,
 * naming the first missing ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentUpdateApplicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnForceUpdate;

  @NonNull
  public final CardView cvRoundMap;

  @NonNull
  public final AppCompatTextView tvHeadline;

  private FragmentUpdateApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnForceUpdate, @NonNull CardView cvRoundMap,
      @NonNull AppCompatTextView tvHeadline) {
    this.rootView = rootView;
    this.btnForceUpdate = btnForceUpdate;
    this.cvRoundMap = cvRoundMap;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_update_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateApplicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnForceUpdate;
      // Declared as android.widget.Button, so the child under this ID must be a Button or a
      // subclass, or the assignment throws ClassCastException.
      Button btnForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnForceUpdate == null) {
        break missingId;
      }

      id = R.id.cvRoundMap;
      CardView cvRoundMap = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundMap == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      AppCompatTextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new FragmentUpdateApplicationBinding((RelativeLayout) rootView, btnForceUpdate,
          cvRoundMap, tvHeadline);
    }
    // If btnForceUpdate and cvRoundMap are found but tvHeadline is not, id equals R.id.tvHeadline
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
