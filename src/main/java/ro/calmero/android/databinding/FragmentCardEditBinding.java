/*
 * Gives callers typed, non-null references to the views of the fragment_card_edit layout. inflate
 * builds the view tree from that layout and passes its root to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind looks up each of eight child views by ID and throws,
 * with the missing view's resource name, as soon as one is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class FragmentCardEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteCard;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final AppCompatEditText etCardName;

  @NonNull
  public final SwitchCompat switchMainCard;

  @NonNull
  public final TextInputLayout tilCardName;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final ViewPager2 viewPagerUserCards;

  private FragmentCardEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteCard, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvBottom,
      @NonNull AppCompatEditText etCardName, @NonNull SwitchCompat switchMainCard,
      @NonNull TextInputLayout tilCardName, @NonNull AppCompatTextView tvInfo,
      @NonNull ViewPager2 viewPagerUserCards) {
    this.rootView = rootView;
    this.btnDeleteCard = btnDeleteCard;
    this.btnSave = btnSave;
    this.clRoot = clRoot;
    this.cvBottom = cvBottom;
    this.etCardName = etCardName;
    this.switchMainCard = switchMainCard;
    this.tilCardName = tilCardName;
    this.tvInfo = tvInfo;
    this.viewPagerUserCards = viewPagerUserCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and attaches nothing; the caller is responsible
    // for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the explicit addView below is the only place the
    // root gets attached; a true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup sets id first, so a break jumps past the return with id still naming the view
    // that was not found, and checks stop at the first failure.
    missingId: {
      id = R.id.btnDeleteCard;
      MaterialButton btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Not looked up: the root view is the clRoot element, and the cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.etCardName;
      AppCompatEditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.switchMainCard;
      SwitchCompat switchMainCard = ViewBindings.findChildViewById(rootView, id);
      if (switchMainCard == null) {
        break missingId;
      }

      id = R.id.tilCardName;
      TextInputLayout tilCardName = ViewBindings.findChildViewById(rootView, id);
      if (tilCardName == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.viewPagerUserCards;
      ViewPager2 viewPagerUserCards = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUserCards == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both fields end up referring to
      // the same object.
      return new FragmentCardEditBinding((ConstraintLayout) rootView, btnDeleteCard, btnSave,
          clRoot, cvBottom, etCardName, switchMainCard, tilCardName, tvInfo, viewPagerUserCards);
    }
    // Resolves the numeric ID back to its name, for example ro.calmero.android:id/tvInfo, so the
    // message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
