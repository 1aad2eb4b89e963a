/*
 * A base for one payment-method row in checkout, typed by its presenter. populateView inflates the
 * row layout, binds the child views, attaches the presenter and wires the click handlers, in that
 * order. The presenter then drives the row through the MvpViewPaymentMethod callbacks:
 * availability, notification message, label and checked state. Clicking an unavailable row is
 * redirected to the info icon, which shows the stored notification message in an error dialog.
 * Subclasses extend init, setActions and bindPaymentInfoLabel and can inflate an extra details
 * layout into the aux stub.
 */
package ro.calmero.android.views.checkout.payment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.error.dialog.EmagErrorDialog;
import ro.calmero.android.holders.PaymentInfoLabel;
import ro.calmero.android.interfaces.payment.MvpViewPaymentMethod;
import ro.calmero.android.presenters.payment.BasePresenterPaymentMethod;

public class BaseViewPaymentMethod< T extends BasePresenterPaymentMethod > extends FrameLayout implements MvpViewPaymentMethod {
    private LinearLayout mLayoutContent;
    private CompoundButton mCkPaymentSelect;
    protected ImageView mIvPaymentInfo;
    private TextView mTvPaymentName, mTvPaymentMessage;
    private ImageView mIvPaymentLogoSmall;
    private LinearLayout logosLayout;
    private LinearLayout mEcreditLogo;
    private ViewStub mVsAuxInfos;

    protected T selfPresenter;

    private boolean mIsAvailable;
    private String mPaymentNotificationMessage;


    /**
     * Must be called after construction and before any presenter callback, since every view field
     * is null until init runs. A second call would add another copy of the layout.
     */
    public void populateView(Context context, T selfPresenter) {
        LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_checkout_payment_method, this, false);
        addView(container);

        // Comes before attachView and setActions, because the listeners and the presenter
        // callbacks both dereference the fields init sets.
        init();
        this.selfPresenter = selfPresenter;
        selfPresenter.attachView(this);
        setActions();
    }

    protected void init() {
        mLayoutContent = findViewById(R.id.layout_content);
        mCkPaymentSelect = findViewById(R.id.ck_paymentSelect);
        mTvPaymentName = findViewById(R.id.tv_paymentName);
        mTvPaymentMessage = findViewById(R.id.tv_paymentMessage);
        mVsAuxInfos = findViewById(R.id.vs_auxInfos);
        mIvPaymentInfo = findViewById(R.id.iv_paymentInfo);
        mIvPaymentLogoSmall = findViewById(R.id.iv_paymentLogoSmall);
        logosLayout = (LinearLayout) findViewById(R.id.llContainerLogos);
        mEcreditLogo = (LinearLayout) findViewById(R.id.llContainerEcredit);
    }

    /**
     * Define the actions for the onClickListeners.
     */
    @CallSuper
    protected void setActions() {
        // An available row asks the presenter to select it. An unavailable one fires the info
        // icon's click listener instead, which performClick invokes even while the icon is GONE.
        mLayoutContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsAvailable) {
                    selfPresenter.selectPaymentMethod(true);
                } else {
                    mIvPaymentInfo.performClick();
                }
            }
        });

        mIvPaymentInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the message last stored by setPaymentMethodNotificationMessage, which is
                // null if that was never called.
                EmagErrorDialog.Companion.show(getContext(), mPaymentNotificationMessage, null);
            }
        });
    }

    /**
     * Bind the PaymentInfoLabel to the views in this view
     */
    @CallSuper
    protected void bindPaymentInfoLabel(@NonNull PaymentInfoLabel paymentInfoLabel) {
        // An empty name or description is skipped, so the text already shown stays in place.
        if (!TextUtils.isEmpty(paymentInfoLabel.getName())) {
            setPaymentMethodName(paymentInfoLabel.getName());
        }

        if (!TextUtils.isEmpty(paymentInfoLabel.getDescription())) {
            setPaymentMethodMessage(paymentInfoLabel.getDescription());
        }
    }

    protected void setPaymentMethodName(String paymentMethodName) {
        mTvPaymentName.setText(paymentMethodName);
    }

    protected void setPaymentMethodMessage(String paymentMethodMessage) {
        mTvPaymentMessage.setText(paymentMethodMessage);
    }

    protected void setPaymentMethodLogo() {
        logosLayout.setVisibility(View.VISIBLE);
    }

    protected void setEcreditLogo() {
        mEcreditLogo.setVisibility(View.VISIBLE);
    }

    protected void showPaymentMethodLogoSmall(@DrawableRes int logoDrawableResId) {
        mIvPaymentLogoSmall.setImageResource(logoDrawableResId);
        mIvPaymentLogoSmall.setVisibility(VISIBLE);
    }

    /**
     * Sets the given layout on the aux infos {@link ViewStub} and inflates it, initially hidden.
     * @param viewStubLayoutResId layout to inflate in the aux infos stub
     * @return {@link View} from {@link ViewStub} when {@link ViewStub#inflate()} is called.
     */
    @CallSuper
    protected View inflateAuxInfos(@LayoutRes int viewStubLayoutResId) {
        // A ViewStub can be inflated only once; a second call fails because the stub has already
        // been removed from its parent. The inflated layout starts GONE and is shown by
        // setPaymentMethodChecked.
        mVsAuxInfos.setLayoutResource(viewStubLayoutResId);
        View rootView = mVsAuxInfos.inflate();
        rootView.setVisibility(GONE);

        return rootView;
    }

    // MvpViewPaymentMethod =======

    @Override
    public void setPaymentMethodNotificationMessage(boolean isAvailable, String paymentNotificationMessage) {
        mPaymentNotificationMessage = paymentNotificationMessage;
        mIsAvailable = isAvailable;
        // The info icon appears only for an unavailable method that has a non-empty message.
        mIvPaymentInfo.setVisibility((!isAvailable && !TextUtils.isEmpty(mPaymentNotificationMessage)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPaymentInfoLabel(PaymentInfoLabel paymentInfoLabel) {
        bindPaymentInfoLabel(paymentInfoLabel);
    }

    @Override
    public void setPaymentMethodChecked(boolean isChecked) {
        mCkPaymentSelect.setChecked(isChecked);
        // The message is hidden first and shown again only for a checked row with non-empty text,
        // so an unchecked row never shows it.
        mTvPaymentMessage.setVisibility(View.GONE);

        // if the check box is checked, and aux layout is resolved, show the aux view
        // otherwise, hide it
        if (isChecked) {
            // A layout resource of 0 means no aux layout was assigned, and the stub is left alone.
            // After inflation, setting the stub's visibility is applied to the inflated view, so
            // the aux details follow the checkbox.
            if (mVsAuxInfos.getLayoutResource() != 0) {
                mVsAuxInfos.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mTvPaymentMessage.getText())) {
                mTvPaymentMessage.setVisibility(View.VISIBLE);
            }

        } else {
            if (mVsAuxInfos.getLayoutResource() != 0) {
                mVsAuxInfos.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPaymentMethodAvailable(boolean isAvailable) {
        // Disables the whole frame plus the checkbox and name, and leaves the message and icons as
        // they are.
        setEnabled(isAvailable);
        mCkPaymentSelect.setEnabled(isAvailable);
        mTvPaymentName.setEnabled(isAvailable);
    }

    // ViewGroup implementation ==========

    protected BaseViewPaymentMethod(Context context) {
        super(context);
    }

    protected BaseViewPaymentMethod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseViewPaymentMethod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected BaseViewPaymentMethod(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
