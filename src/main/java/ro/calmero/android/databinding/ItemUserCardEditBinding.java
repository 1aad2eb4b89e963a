/*
 * Binds the item_user_card_edit layout, a CardView root holding a Barrier, a logo image and seven
 * text views: expiry date, name, main card and tvMask1 to tvMask4. Both inflate overloads pass the
 * inflated tree to bind, which can also take an existing tree. bind performs nine id lookups in a
 * fixed order, stops at the first absent child and names it in the exception, and casts the root
 * to CardView only after every lookup succeeds. getRoot returns that card for adding to a
 * hierarchy or an adapter.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemUserCardEditBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier draws nothing itself but is a View, so it is found by id like the others and its
   * absence fails the bind just the same.
   */
  @NonNull
  public final Barrier barrierCardMask;

  @NonNull
  public final AppCompatImageView ivCardLogo;

  @NonNull
  public final AppCompatTextView tvCardExpDate;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvMainCard;

  /**
   * The four tvMask fields are separate views, each checked on its own; tvMask1 through tvMask4
   * are looked up in numeric order.
   */
  @NonNull
  public final AppCompatTextView tvMask1;

  @NonNull
  public final AppCompatTextView tvMask2;

  @NonNull
  public final AppCompatTextView tvMask3;

  @NonNull
  public final AppCompatTextView tvMask4;

  private ItemUserCardEditBinding(@NonNull CardView rootView, @NonNull Barrier barrierCardMask,
      @NonNull AppCompatImageView ivCardLogo, @NonNull AppCompatTextView tvCardExpDate,
      @NonNull AppCompatTextView tvCardName, @NonNull AppCompatTextView tvMainCard,
      @NonNull AppCompatTextView tvMask1, @NonNull AppCompatTextView tvMask2,
      @NonNull AppCompatTextView tvMask3, @NonNull AppCompatTextView tvMask4) {
    this.rootView = rootView;
    this.barrierCardMask = barrierCardMask;
    this.ivCardLogo = ivCardLogo;
    this.tvCardExpDate = tvCardExpDate;
    this.tvCardName = tvCardName;
    this.tvMainCard = tvMainCard;
    this.tvMask1 = tvMask1;
    this.tvMask2 = tvMask2;
    this.tvMask3 = tvMask3;
    this.tvMask4 = tvMask4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // Because id is assigned before each search, leaving the block reports the first gap in
    // declaration order: if tvCardName and tvMask3 are both missing, tvCardName is named and the
    // five later lookups are skipped.
    missingId: {
      id = R.id.barrierCardMask;
      // The lookup is generic, so a view of another class carrying this id fails at this
      // assignment rather than as a missing view.
      Barrier barrierCardMask = ViewBindings.findChildViewById(rootView, id);
      if (barrierCardMask == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.tvCardExpDate;
      AppCompatTextView tvCardExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpDate == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvMainCard;
      AppCompatTextView tvMainCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMainCard == null) {
        break missingId;
      }

      // Each mask lookup is independent; a layout holding only some of the four still fails at the
      // first one absent.
      id = R.id.tvMask1;
      AppCompatTextView tvMask1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMask1 == null) {
        break missingId;
      }

      id = R.id.tvMask2;
      AppCompatTextView tvMask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMask2 == null) {
        break missingId;
      }

      id = R.id.tvMask3;
      AppCompatTextView tvMask3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMask3 == null) {
        break missingId;
      }

      id = R.id.tvMask4;
      AppCompatTextView tvMask4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMask4 == null) {
        break missingId;
      }

      // The CardView cast runs only after all nine lookups pass, so a root of another type
      // surfaces as ClassCastException, not the missing-view message.
      return new ItemUserCardEditBinding((CardView) rootView, barrierCardMask, ivCardLogo,
          tvCardExpDate, tvCardName, tvMainCard, tvMask1, tvMask2, tvMask3, tvMask4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the id's package:type/name string so the message points to the
    // layout entry that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
