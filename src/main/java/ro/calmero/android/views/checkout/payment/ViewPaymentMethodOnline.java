/*
 * Renders the online card payment option and the extra area beneath it. Each of the two inflate
 * methods replaces mLayoutAuxInfos. inflatePbcLayout shows either a disclaimer or a save-card
 * switch. inflateCardsListLayout builds a list container, which addPaymentCard and
 * addPaymentCardSpacingView fill and removeAllCardsViews clears. The switch state lives in the
 * PaymentSwitchState singleton. A listener copies that state onto the switch, and the switch
 * writes its own toggles back, so the two stay equal until the listener is cleared on detach.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethodOnline;
import ro.calmero.android.presenters.payment.PresenterViewPaymentCard;
import ro.calmero.android.presenters.payment.PresenterViewPaymentMethodOnline;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.views.utils.PaymentSwitchState;

public class ViewPaymentMethodOnline extends BaseViewPaymentMethod<PresenterViewPaymentMethodOnline> implements MvpViewPaymentMethodOnline {

  private RadioGroup rgPaymentCards;

  /**
   * Holds whichever aux layout was inflated last. addPaymentCard and addPaymentCardSpacingView add
   * to it without a null check, so an inflate method must run before them.
   */
  private ViewGroup mLayoutAuxInfos;

  private PaymentSwitchState.OnStateListener mPaymentSwitchStateCallback;
  private SwitchCompat switchPayByClick;

  protected ViewPaymentMethodOnline(Context context) {
    super(context);
  }

  protected ViewPaymentMethodOnline(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  protected ViewPaymentMethodOnline(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  protected ViewPaymentMethodOnline(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public static ViewPaymentMethodOnline instantiate(Context context, PresenterViewPaymentMethodOnline selfPresenter) {
    ViewPaymentMethodOnline view = new ViewPaymentMethodOnline(context, null, 0);
    view.populateView(context, selfPresenter);
    return view;
  }

  @Override protected void init() {
    super.init();
    setPaymentMethodLogo();
    // Copies the singleton state onto the switch, touching it only when the two differ. It is
    // registered only after switchPayByClick is assigned in inflatePbcLayout.
    mPaymentSwitchStateCallback = new PaymentSwitchState.OnStateListener() {
      @Override public void stateChanged() {
        if (switchPayByClick.isChecked() != PaymentSwitchState.getInstance().getState()) {
          switchPayByClick.setChecked(PaymentSwitchState.getInstance().getState());
        }
      }
    };

  }

  @Override public void inflatePbcLayout() {
    CheckoutBundle mCheckoutBundle = selfPresenter.getCheckoutBundle();
    this.mLayoutAuxInfos = (ViewGroup) inflateAuxInfos(R.layout.item_online_payment_click);

    // The disclaimer path needs the whole chain to be present: cart data, payment information,
    // card, genius disclaimer and its new-card label. A null at any step sends the view to the
    // switch path.
    if (mCheckoutBundle != null && mCheckoutBundle.mCartData != null
      && mCheckoutBundle.mCartData.getPaymentInformation() != null
      && mCheckoutBundle.mCartData.getPaymentInformation().getCard() != null
      && mCheckoutBundle.mCartData.getPaymentInformation().getCard().getGeniusDisclaimer() != null
      && mCheckoutBundle.mCartData.getPaymentInformation().getCard().getGeniusDisclaimer().getNewCardLabel() != null) {

      TextView tvGeniusDisclaimer = mLayoutAuxInfos.findViewById(R.id.tvGeniusDisclaimer);
      if (tvGeniusDisclaimer != null) {
        mLayoutAuxInfos.findViewById(R.id.llSwitch).setVisibility(GONE);
        tvGeniusDisclaimer.setVisibility(VISIBLE);
        tvGeniusDisclaimer.setText(mCheckoutBundle.mCartData.getPaymentInformation().getCard().getGeniusDisclaimer().getNewCardLabel());
        // With the disclaimer shown there is no switch, so saving the card is forced on in the
        // shared state.
        PaymentSwitchState.getInstance().changeState(true);
      }
    } else {
      mLayoutAuxInfos.findViewById(R.id.llSwitch).setVisibility(VISIBLE);

      TextView tvGeniusDisclaimer = mLayoutAuxInfos.findViewById(R.id.tvGeniusDisclaimer);
      if (tvGeniusDisclaimer != null) {
        tvGeniusDisclaimer.setVisibility(GONE);
      }
      this.switchPayByClick = mLayoutAuxInfos.findViewById(R.id.switchPayment);
      // The switch is looked up before the listener is registered, and the listener is registered
      // before the state is seeded, so any callback from changeState finds the switch assigned.
      PaymentSwitchState.getInstance().setListener(mPaymentSwitchStateCallback);
      // The initial state comes from the remote config boolean is_save_card_checked and overrides
      // whatever the singleton held.
      PaymentSwitchState.getInstance().changeState(RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_save_card_checked"));
      // Set before the change listener is attached, so this initial sync does not write back into
      // the singleton.
      switchPayByClick.setChecked(PaymentSwitchState.getInstance().getState());
      this.switchPayByClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          PaymentSwitchState.getInstance().changeState(isChecked);
        }
      });
      TextView tvLabel = mLayoutAuxInfos.findViewById(R.id.tvPaymentClickLabel);
      tvLabel.setText(getResources().getString(R.string.label_checkout_save_card));
      // LinkMovementMethod lets links in the label text respond to taps.
      tvLabel.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @Override public void inflateCardsListLayout() {
    this.mLayoutAuxInfos = (ViewGroup) inflateAuxInfos(R.layout.item_layout_parent);
  }

  @Override public void addPaymentCard(PresenterViewPaymentCard paymentCardPresenter) {
    ViewPaymentCard mPaymentCard = ViewPaymentCard.instantiate(getContext(), paymentCardPresenter);
    mLayoutAuxInfos.addView(mPaymentCard);
  }

  @Override public void addPaymentCardSpacingView() {
    View separator = LayoutInflater.from(getContext()).inflate(R.layout.item_payment_card_separator, mLayoutAuxInfos, false);
    mLayoutAuxInfos.addView(separator);
  }

  @Override public void removeAllCardsViews() {
    // The container is null until one of the inflate methods runs, so clearing before that does
    // nothing.
    if (mLayoutAuxInfos != null) {
      mLayoutAuxInfos.removeAllViews();
    }
  }

  @Override protected void onDetachedFromWindow() {
    // Drops the listener reference when the view leaves the window, and the singleton's too
    // while it still holds this view's listener.
    PaymentSwitchState.getInstance().clearListener(mPaymentSwitchStateCallback);
    mPaymentSwitchStateCallback = null;
    super.onDetachedFromWindow();
  }

  @Override public Context getViewContext() {
    return getContext();
  }
}
