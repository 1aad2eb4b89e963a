/*
 * A selectable payment-card row that only instantiate can build. It inflates the layout, binds the
 * child views, wires the listeners and then attaches itself to its presenter, which drives it
 * through the MvpViewPaymentCard methods. User events flow back the other way: a tap on the card
 * or on its radio button reaches the presenter's onClick, and a spinner choice reaches
 * onInstallmentItemSelected. The save-card and Pbc switches share one flag in the
 * PaymentSwitchState singleton. Each time one of them is shown, that flag is seeded again from the
 * remote-config key "is_save_card_checked", and each toggle writes the new value back.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.extensions.ContextExtensionsKt;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.interfaces.payment.MvpViewPaymentCard;
import ro.calmero.android.presenters.payment.PresenterViewPaymentCard;
import ro.calmero.android.views.utils.PaymentSwitchState;
import ro.calmero.android.views.utils.SwitchCompatNoAnimation;

/**
 * Every reference field is bound once in initViews and is never reassigned, so every setter
 * assumes that init has already run.
 */
public class ViewPaymentCard extends FrameLayout implements MvpViewPaymentCard {
    private PresenterViewPaymentCard selfPresenter;
    private CompoundButton rbCardChoice;
    private SwitchCompatNoAnimation mSwitchSaveCard;
    private SwitchCompatNoAnimation mSwitchPbc;
    private ViewGroup mLayoutSaveNewCard;
    private TextView tvTitle;
    private TextView tvExpDate;
    private LinearLayout cardLogosContainer;
    private LinearLayout cardPrimaryLogoContainer;
    private LinearLayout cardSecondaryLogoContainer;
    private ImageView cardPrimaryLogo;
    private ImageView cardSecondaryLogo;
    private ViewGroup monthlyRatesLayout;
    private ViewGroup rateLayout;
    private MaterialSpinner spinner;
    private View tapArea;
    private TextView rateValue;
    private TextView tvGeniusDisclaimer;
    private TextView tvBnplDisclaimer;

    private ViewPaymentCard(Context context) {
        super(context);
    }

    private ViewPaymentCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewPaymentCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewPaymentCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static ViewPaymentCard instantiate(Context context, PresenterViewPaymentCard selfPresenter) {
        // The constructors are private, so every instance comes from here, with no attributes and
        // no default style.
        ViewPaymentCard card = new ViewPaymentCard(context, null, 0);
        // The layout is inflated with this card as parent, so its layout params resolve against
        // the card, but it is not attached; addView then adds it as the single child.
        card.addView(LayoutInflater.from(context).inflate(R.layout.item_payment_card_v2, card, false));
        // init runs before selfPresenter is assigned. This works because the listeners read the
        // field only when they fire. attachView comes last, so any presenter callback finds the
        // views already bound.
        card.init();
        card.selfPresenter = selfPresenter;
        selfPresenter.attachView(card);
        return card;
    }

    private void init() {
        initViews();

        // The listener is registered in a posted Runnable, so registration happens later on the UI
        // thread rather than during init.
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        selfPresenter.onInstallmentItemSelected(i);
                        // Position 0 always hides the monthly-rate row. For any other position,
                        // the row stays as the presenter leaves it through
                        // setMonthlyInstallmentsLayout.
                        if (i == 0) {
                            monthlyRatesLayout.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });

        // A tap on the radio button is turned into a click on the whole card, so both tap targets
        // end in the same presenter.onClick call.
        rbCardChoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPaymentCard.this.performClick();
            }
        });

        ViewPaymentCard.this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selfPresenter.onClick();
            }
        });
    }

    private void initViews() {
        rbCardChoice = (CompoundButton) findViewById(R.id.rb_item_payment_selected);
        tvTitle = (TextView) findViewById(hu.emag.android.R.id.tvCardTitle);
        tvExpDate = (TextView) findViewById(R.id.card_exp_date);
        cardLogosContainer = (LinearLayout) findViewById(R.id.llContainerLogos);
        cardPrimaryLogoContainer = (LinearLayout) findViewById(hu.emag.android.R.id.llContainerCardPrimaryLogo);
        cardPrimaryLogo = (ImageView) findViewById(hu.emag.android.R.id.ivCardPrimaryLogo);
        cardSecondaryLogoContainer = (LinearLayout) findViewById(hu.emag.android.R.id.llContainerCardSecondaryLogo);
        cardSecondaryLogo = (ImageView) findViewById(hu.emag.android.R.id.ivCardSecondaryLogo);
        spinner = (MaterialSpinner) findViewById(R.id.rates_spinner);
        tapArea = findViewById(R.id.tap_area);
        rateLayout = (ViewGroup) findViewById(R.id.rate_layout);
        mLayoutSaveNewCard = (ViewGroup) findViewById(R.id.layout_saveNewCard);
        mSwitchPbc = (SwitchCompatNoAnimation) findViewById(R.id.switch_pbc);
        monthlyRatesLayout = (ViewGroup) findViewById(R.id.no_of_rates_layout);
        rateValue = (TextView) findViewById(R.id.monthly_rate_value);
        mSwitchSaveCard = (SwitchCompatNoAnimation) findViewById(R.id.switch_save_card);
        tvGeniusDisclaimer = (TextView) findViewById(R.id.tvGeniusDisclaimer);
        tvBnplDisclaimer = (TextView) findViewById(hu.emag.android.R.id.tvBnplDisclaimer);
    }

    @Override
    public void showPbc(boolean show) {
        // Only the shown case resets the shared flag from remote config, which drops any earlier
        // user choice. Hiding leaves the flag unchanged and only collapses the layout.
        if (show) {
            PaymentSwitchState.getInstance().changeState(
                    RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_save_card_checked"));
            // The checked state is set before the new listener is attached, so this programmatic
            // change is not echoed through that listener.
            mSwitchPbc.setChecked(PaymentSwitchState.getInstance().getState());
            mSwitchPbc.setOnCheckedChangeListener(new SwitchCompatNoAnimation.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PaymentSwitchState.getInstance().changeState(isChecked);
                }
            });
        }
        mLayoutSaveNewCard.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void setCardName(CharSequence name) {
        rbCardChoice.setText(name);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    @Override
    public void setExpirationDate(CharSequence expDate) {
        tvExpDate.setVisibility(View.VISIBLE);
        tvExpDate.setText(expDate);
    }

    @Override
    public void loadCardPrimaryLogo(String logoUrl) {
        cardLogosContainer.setVisibility(View.VISIBLE);
        cardPrimaryLogoContainer.setVisibility(View.VISIBLE);
        cardPrimaryLogo.setVisibility(View.VISIBLE);

        // Glide loads the URL asynchronously into the image view, so the logo can appear after the
        // containers have become visible.
        Glide.with(getContext()).load(logoUrl).into(cardPrimaryLogo);
    }

    @Override
    public void toggleVisibilityExpirationDateLabel(boolean state) {
        tvExpDate.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadCardSecondaryLogo(String logoUrl) {
        cardLogosContainer.setVisibility(View.VISIBLE);
        cardSecondaryLogoContainer.setVisibility(View.VISIBLE);
        cardSecondaryLogo.setVisibility(View.VISIBLE);

        Glide.with(getContext()).load(logoUrl).into(cardSecondaryLogo);
    }

    @Override
    public void setMonthlyInstallmentsLayout(SpannableString rateTextString) {
        // A null string means that there is no rate. The text is then cleared and the row is
        // hidden, so old text cannot reappear when the row is shown again.
        if (rateTextString != null) {
            monthlyRatesLayout.setVisibility(VISIBLE);
            rateValue.setText(rateTextString);
        } else {
            rateValue.setText("");
            monthlyRatesLayout.setVisibility(GONE);
        }
    }

    @Override
    public void setInstallmentsAdapter(ArrayList<String> ratesValues) {
        // A fresh adapter replaces any earlier one on every call, and the spinner rows use the
        // platform's simple spinner layouts.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, ratesValues);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setPaddingSafe(5, 0, 5, 0);
    }

    @Override
    public void setSpinnerSelection(int position) {
        // Negative positions are ignored, so a -1 "not found" index leaves the current selection
        // unchanged.
        if (position >= 0) {
            spinner.setSelection(position);
        }
    }

    @Override
    public void showRadioSelector(boolean show) {
        rbCardChoice.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void showInstallmentsLayout(boolean show) {
        rateLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSaveCardToggle(final boolean show) {
        // When the presenter forces new cards to be saved, the switch and the expiration label are
        // hidden and the shared flag is forced to true. This happens whatever the value of show,
        // and the method returns before the remote-config seed can override that true.
        if (selfPresenter.shouldNewCardsBeForcedSaved()) {
            mSwitchSaveCard.setVisibility(GONE);
            toggleVisibilityExpirationDateLabel(false);
            PaymentSwitchState.getInstance().changeState(true);
            return;
        }

        if (show) {
            PaymentSwitchState.getInstance().changeState(
                    RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_save_card_checked"));
            mSwitchSaveCard.setChecked(PaymentSwitchState.getInstance().getState());
            mSwitchSaveCard.setOnCheckedChangeListener(new SwitchCompatNoAnimation.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PaymentSwitchState.getInstance().changeState(isChecked);
                }
            });
            mSwitchSaveCard.setVisibility(VISIBLE);
        } else {
            mSwitchSaveCard.setVisibility(GONE);
        }
    }

    @Override
    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    @Override
    public void expand() {
        rbCardChoice.setChecked(true);
        // The expiration label and the save toggle appear only when the list contains the new-card
        // option. showSaveCardToggle(true) then seeds the shared flag again from remote config.
        if (selfPresenter.isNewCardOptionInListOfCards()) {
            toggleVisibilityExpirationDateLabel(true);
            showSaveCardToggle(true);
        }
        // The Genius disclaimer is revealed only if setGeniusDisclaimerLabel gave it non-empty
        // text. collapse hides it in every case.
        if (!TextUtils.isEmpty(tvGeniusDisclaimer.getText())) {
            tvGeniusDisclaimer.setVisibility(VISIBLE);
        }
    }

    @Override
    public void collapse() {
        rbCardChoice.setChecked(false);
        // collapse hides the installments row, but expand does not show it again. Only
        // showInstallmentsLayout(true) brings it back.
        rateLayout.setVisibility(GONE);
        if (selfPresenter.isNewCardOptionInListOfCards()) {
            toggleVisibilityExpirationDateLabel(false);
            showSaveCardToggle(false);
        }

        tvGeniusDisclaimer.setVisibility(GONE);
    }

    @Override
    public void setGeniusDisclaimerLabel(String disclaimerLabel) {
        tvGeniusDisclaimer.setText(disclaimerLabel);
    }

    @Override
    public void toggleBnplState(boolean isDisabled, boolean shouldDisplayBnplDisclaimer, String bnplDisclaimer) {
        // The disclaimer is shown with the given text only when requested. Otherwise it is hidden,
        // although the color below is still applied to it.
        if (shouldDisplayBnplDisclaimer) {
            ViewUtilsKt.setTextAndVisibility(tvBnplDisclaimer, bnplDisclaimer);
        } else {
            tvBnplDisclaimer.setVisibility(GONE);
        }

        // Disabling both the radio button and the card stops taps from reaching presenter.onClick.
        // The disclaimer turns red while the row is disabled and black otherwise.
        if (isDisabled) {
            rbCardChoice.setEnabled(false);
            ViewPaymentCard.this.setEnabled(false);
            tvBnplDisclaimer.setTextColor(ContextExtensionsKt.getColorCompat(getContext(), R.color.emag_red));
        } else {
            rbCardChoice.setEnabled(true);
            ViewPaymentCard.this.setEnabled(true);
            tvBnplDisclaimer.setTextColor(ContextExtensionsKt.getColorCompat(getContext(), R.color.black));
        }
    }
}
