/*
 * Binds item_checkout_payment_method, a LinearLayout row with a selection radio button, name and
 * message texts, per-method logo containers for cards, Bnpl and Ecredit, an info icon and a
 * ViewStub for extra content. bind resolves eighteen children by id in order and builds the
 * binding only when all of them are present; one absent id makes it throw a NullPointerException
 * naming that id. layoutContent is not looked up at all: it is the root itself, so it and
 * getRoot() refer to the same view. Both inflate overloads end in bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class ItemCheckoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A radio button despite the ck prefix; bind looks it up as AppCompatRadioButton, so the view
   * under ck_paymentSelect must be of that type.
   */
  @NonNull
  public final AppCompatRadioButton ckPaymentSelect;

  @NonNull
  public final ImageView ivCardMaestr0;

  @NonNull
  public final ImageView ivCardMasterCard;

  @NonNull
  public final ImageView ivCardVisa;

  @NonNull
  public final AppCompatImageView ivLogoBnpl;

  @NonNull
  public final ImageView ivLogoEcredit;

  @NonNull
  public final ImageView ivPaymentInfo;

  @NonNull
  public final ImageView ivPaymentLogoSmall;

  /**
   * Same object as rootView, not a separate child, so changes made through it apply to the whole
   * row.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPaymentName;

  @NonNull
  public final LinearLayout llContainerBnpl;

  @NonNull
  public final LinearLayout llContainerCardMaestro;

  @NonNull
  public final LinearLayout llContainerCardMasterCard;

  @NonNull
  public final LinearLayout llContainerCardVisa;

  @NonNull
  public final LinearLayout llContainerEcredit;

  @NonNull
  public final LinearLayout llContainerLogos;

  @NonNull
  public final FRegularTextView tvPaymentMessage;

  @NonNull
  public final FRegularTextView tvPaymentName;

  /**
   * Holds the stub as found at bind time; once the stub is inflated it removes itself from the
   * hierarchy, and this field still points at the detached stub, not at the content that replaced
   * it.
   */
  @NonNull
  public final ViewStub vsAuxInfos;

  /**
   * Parameter order must match the call in bind: many arguments share the LinearLayout or
   * ImageView type, so a swapped pair would still compile and bind the wrong views.
   */
  private ItemCheckoutPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton ckPaymentSelect, @NonNull ImageView ivCardMaestr0,
      @NonNull ImageView ivCardMasterCard, @NonNull ImageView ivCardVisa,
      @NonNull AppCompatImageView ivLogoBnpl, @NonNull ImageView ivLogoEcredit,
      @NonNull ImageView ivPaymentInfo, @NonNull ImageView ivPaymentLogoSmall,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutPaymentName,
      @NonNull LinearLayout llContainerBnpl, @NonNull LinearLayout llContainerCardMaestro,
      @NonNull LinearLayout llContainerCardMasterCard, @NonNull LinearLayout llContainerCardVisa,
      @NonNull LinearLayout llContainerEcredit, @NonNull LinearLayout llContainerLogos,
      @NonNull FRegularTextView tvPaymentMessage, @NonNull FRegularTextView tvPaymentName,
      @NonNull ViewStub vsAuxInfos) {
    this.rootView = rootView;
    this.ckPaymentSelect = ckPaymentSelect;
    this.ivCardMaestr0 = ivCardMaestr0;
    this.ivCardMasterCard = ivCardMasterCard;
    this.ivCardVisa = ivCardVisa;
    this.ivLogoBnpl = ivLogoBnpl;
    this.ivLogoEcredit = ivLogoEcredit;
    this.ivPaymentInfo = ivPaymentInfo;
    this.ivPaymentLogoSmall = ivPaymentLogoSmall;
    this.layoutContent = layoutContent;
    this.layoutPaymentName = layoutPaymentName;
    this.llContainerBnpl = llContainerBnpl;
    this.llContainerCardMaestro = llContainerCardMaestro;
    this.llContainerCardMasterCard = llContainerCardMasterCard;
    this.llContainerCardVisa = llContainerCardVisa;
    this.llContainerEcredit = llContainerEcredit;
    this.llContainerLogos = llContainerLogos;
    this.tvPaymentMessage = tvPaymentMessage;
    this.tvPaymentName = tvPaymentName;
    this.vsAuxInfos = vsAuxInfos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true it is added to parent afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_checkout_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, at any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.ck_paymentSelect;
      AppCompatRadioButton ckPaymentSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckPaymentSelect == null) {
        break missingId;
      }

      id = R.id.ivCardMaestr0;
      ImageView ivCardMaestr0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMaestr0 == null) {
        break missingId;
      }

      id = R.id.ivCardMasterCard;
      ImageView ivCardMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMasterCard == null) {
        break missingId;
      }

      id = R.id.ivCardVisa;
      ImageView ivCardVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivCardVisa == null) {
        break missingId;
      }

      id = R.id.ivLogoBnpl;
      AppCompatImageView ivLogoBnpl = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoBnpl == null) {
        break missingId;
      }

      id = R.id.ivLogoEcredit;
      ImageView ivLogoEcredit = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEcredit == null) {
        break missingId;
      }

      // Ids in this layout mix underscores and camel case (iv_paymentInfo next to ivLogoEcredit)
      // while the fields are all camel case, so match against the layout by the id shown here.
      id = R.id.iv_paymentInfo;
      ImageView ivPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentInfo == null) {
        break missingId;
      }

      id = R.id.iv_paymentLogoSmall;
      ImageView ivPaymentLogoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentLogoSmall == null) {
        break missingId;
      }

      // No lookup or null check: the root itself serves as layoutContent, so this step cannot
      // reach the missing-id path and id keeps R.id.iv_paymentLogoSmall until the next assignment.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.layout_payment_name;
      LinearLayout layoutPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentName == null) {
        break missingId;
      }

      id = R.id.llContainerBnpl;
      LinearLayout llContainerBnpl = ViewBindings.findChildViewById(rootView, id);
      if (llContainerBnpl == null) {
        break missingId;
      }

      id = R.id.llContainerCardMaestro;
      LinearLayout llContainerCardMaestro = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCardMaestro == null) {
        break missingId;
      }

      id = R.id.llContainerCardMasterCard;
      LinearLayout llContainerCardMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCardMasterCard == null) {
        break missingId;
      }

      id = R.id.llContainerCardVisa;
      LinearLayout llContainerCardVisa = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCardVisa == null) {
        break missingId;
      }

      id = R.id.llContainerEcredit;
      LinearLayout llContainerEcredit = ViewBindings.findChildViewById(rootView, id);
      if (llContainerEcredit == null) {
        break missingId;
      }

      id = R.id.llContainerLogos;
      LinearLayout llContainerLogos = ViewBindings.findChildViewById(rootView, id);
      if (llContainerLogos == null) {
        break missingId;
      }

      id = R.id.tv_paymentMessage;
      FRegularTextView tvPaymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMessage == null) {
        break missingId;
      }

      id = R.id.tv_paymentName;
      FRegularTextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      // The stub is found like any other child, so it must still be in the hierarchy under
      // vs_auxInfos when bind runs.
      id = R.id.vs_auxInfos;
      ViewStub vsAuxInfos = ViewBindings.findChildViewById(rootView, id);
      if (vsAuxInfos == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as layoutContent; the cast requires the
      // row root to be a LinearLayout.
      return new ItemCheckoutPaymentMethodBinding((LinearLayout) rootView, ckPaymentSelect,
          ivCardMaestr0, ivCardMasterCard, ivCardVisa, ivLogoBnpl, ivLogoEcredit, ivPaymentInfo,
          ivPaymentLogoSmall, layoutContent, layoutPaymentName, llContainerBnpl,
          llContainerCardMaestro, llContainerCardMasterCard, llContainerCardVisa, llContainerEcredit,
          llContainerLogos, tvPaymentMessage, tvPaymentName, vsAuxInfos);
    }
    // Example: if every lookup up to llContainerEcredit succeeds but llContainerLogos is missing,
    // id equals R.id.llContainerLogos here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
