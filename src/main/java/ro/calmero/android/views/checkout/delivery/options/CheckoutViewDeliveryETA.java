/*
 * Shows a delivery estimate label in checkout, with a small indicator image placed over one of
 * several equal-width horizontal regions. Callers create it through instantiate, which attaches
 * the presenter. Each time the view is attached to a window it asks the presenter to load the
 * estimate, and the presenter answers through showContentLabel, hideContentLabel,
 * setIndicatorPosition and setLoadingIndicator. The chosen region is kept in an
 * ETARegionIndicator, which every onMeasure turns into a left margin for the image. That indicator
 * survives configuration changes because SavedState parcels it and restoring routes it back
 * through setIndicatorPosition.
 */
package ro.calmero.android.views.checkout.delivery.options;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.core.view.ViewCompat;
import androidx.customview.view.AbsSavedState;

import com.squareup.phrase.Phrase;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.RequestLoadingIndicator;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery_v2._estimation.util.IntervalEstimationUtilKt;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryEstimation;
import ro.calmero.android.presenters.BasePresenterCheckoutDeliveryETA;
import ro.calmero.android.utils.DebugUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.objects.CheckoutBundle;

public class CheckoutViewDeliveryETA extends LinearLayout implements MvpViewCheckoutDeliveryEstimation {

    private ETARegionIndicator mETARegionIndicator;
    private BasePresenterCheckoutDeliveryETA< MvpViewCheckoutDeliveryEstimation > mSelfPresenter;

    private TextView tvETABody;
    private ImageView ivETAIndicator;

    /**
     * Only creation path used from outside; it goes through the Context-only constructor, which is
     * the one that runs init to inflate the layout and bind tvETABody and ivETAIndicator. The
     * presenter is stored before attachView, so mSelfPresenter is set by the time
     * onAttachedToWindow needs it.
     */
    public static CheckoutViewDeliveryETA instantiate(Context context, BasePresenterCheckoutDeliveryETA< MvpViewCheckoutDeliveryEstimation > selfPresenter) {
        CheckoutViewDeliveryETA self = new CheckoutViewDeliveryETA(context);
        self.mSelfPresenter = selfPresenter;
        selfPresenter.attachView((MvpViewCheckoutDeliveryEstimation) self);
        return self;
    }

    private CheckoutViewDeliveryETA(Context context) {
        super(context);
        init();
    }

    private CheckoutViewDeliveryETA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CheckoutViewDeliveryETA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CheckoutViewDeliveryETA(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so detaching and re-attaching the view requests the estimate
        // again.
        mSelfPresenter.loadDeliveryETA();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Falls back to ONE_REGION if a null indicator was set or restored, because the margin
        // code below dereferences it.
        maybeInitETARegionIndicator();
        // Must follow super.onMeasure so that this view's measured width and the image's measured
        // width are current.
        setIndicatorLeftMargin();
    }


    private void maybeInitETARegionIndicator() {
        if (mETARegionIndicator == null) {
            mETARegionIndicator = ETARegionIndicator.ONE_REGION;
        }
    }

    private void setIndicatorLeftMargin() {
        // Initially assume indicator position is invalid
        int leftMargin = 0;
        // An out-of-range region, for example 0 or 4 of 3, hides the image with GONE and leaves
        // its old margins untouched; the zero above is then never applied.
        boolean isValidETA = ETARegionIndicator.isValidETA(mETARegionIndicator.getRegionIndicator(), mETARegionIndicator.getTotalRegionsNumber());
        ivETAIndicator.setVisibility(isValidETA ? View.VISIBLE : View.GONE);

        if (isValidETA) {
            // LayoutParams here resolves to LinearLayout.LayoutParams, so the image's params must
            // be of that type or the cast fails.
            LayoutParams layoutParams = (LayoutParams) ivETAIndicator.getLayoutParams();

            leftMargin = computeIndicatorLeftMargin();
            // Set the new left margin
            layoutParams.setMargins(leftMargin, 0, 0, 0);
            ivETAIndicator.setLayoutParams(layoutParams);
        }
    }

    /**
     * Splits the content width, measured width minus the side margin on both sides, into equal
     * regions and centres the image on the middle of the chosen one. Example: width 1080, side
     * margin 48, 3 regions, region 2, image 40 wide gives content 984 and region width 328, so
     * 328*2 - 164 - 20 = 472, plus 48 = 520, and the image centre lands at 540. The caller only
     * reaches this when isValidETA passed, so the region count is at least 1 and the division is
     * defined.
     */
    private int computeIndicatorLeftMargin() {
        int leftMargin;
        // Compute the left margin of the indicator. Keep in mind that checkout_content_left_right_margin is applied both left and right
        int measuredWidth = getMeasuredWidth();
        int viewSidePadding = getContext().getResources().getDimensionPixelOffset(R.dimen.checkout_content_left_right_margin);
        float defaultLeftMargin, oneRegionWidth;
        // width of the content split evenly between the regions
        defaultLeftMargin = (measuredWidth - viewSidePadding - viewSidePadding) * (1f / mETARegionIndicator.getTotalRegionsNumber());
        oneRegionWidth = defaultLeftMargin;
        // The image width is halved with integer division, and the cast truncates the float result
        // toward zero before the side margin is added back.
        leftMargin = (int) (oneRegionWidth * mETARegionIndicator.getRegionIndicator() - (oneRegionWidth / 2) - (ivETAIndicator.getMeasuredWidth() / 2)) + viewSidePadding;

        return leftMargin;
    }

    /**
     * Init the required fields in the SelfView class initializer.
     */
    private void init() {
        // Children are stacked vertically and inflated straight into this view, so findViewById
        // below can find them.
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.include_checkout_delivery_estimation, this);
        setUpLayoutParamsAndPadding();

        tvETABody = findViewById(R.id.tv_delivery_estimation_content);
        ivETAIndicator = findViewById(R.id.iv_delivery_estimation_indicator);

        mETARegionIndicator = ETARegionIndicator.ONE_REGION;

        // Starts hidden and only becomes visible once showContentLabel receives non-blank text.
        setVisibility(GONE);
    }

    private void setUpLayoutParamsAndPadding() {
        // Fills the parent's width, wraps its content height and adds a quarter-padding top margin
        // above the block.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.material_padding_quarter);
        setLayoutParams(layoutParams);
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public boolean isActive() {
        // Active means attached to a window, so this turns false once the view is detached.
        return ViewCompat.isAttachedToWindow(this);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Loading state is delegated to the hosting context, and only when that context implements
        // RequestLoadingIndicator; otherwise the call does nothing.
        if (getContext() instanceof RequestLoadingIndicator) {
            RequestLoadingIndicator loadingIndicatorContext = (RequestLoadingIndicator)getContext();
            if (active) {
                loadingIndicatorContext.showRequestLoadingIndicator();

            } else {
                loadingIndicatorContext.hideRequestLoadingIndicator();
            }
        }
    }

    @Override
    public void setIndicatorPosition(ETARegionIndicator etaRegionIndicator) {
        // Not validated here: an invalid pair simply hides the image on the next measure.
        // requestLayout is what triggers that measure and the margin recomputation.
        mETARegionIndicator = etaRegionIndicator;
        requestLayout();
        invalidate();
    }

    @Override
    public void showContentLabel(CharSequence labelText) {
        // Blank text hides the whole view rather than showing an empty label.
        if (!Strings.isBlank(labelText)) {
            tvETABody.setText(labelText);

            // Fades the whole view in over the platform's short animation duration.
            ViewUtils.showViewWithAlpha(this, getMyContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
        } else {
            hideContentLabel();
        }
    }

    @Override
    public void showContentLabel(ScheduledDeliveryEtaInterval deliveryETAInterval) {
        CharSequence etaContentBody = IntervalEstimationUtilKt.getDeliveryEstimationLabelForType(deliveryETAInterval.getStartDate(), deliveryETAInterval.getStopDate(), deliveryETAInterval.getType(), null);
        if (!Strings.isBlank(etaContentBody)) {
            CheckoutBundle.CourierBundle couriersBundle = mSelfPresenter.getCheckoutBundle().mCourierBundle;
            // The new-style template is used only when no pickup point is selected and a courier
            // bundle exists with none of same-day, scheduled or standard delivery selected. In
            // every other case, including a null courier bundle, the regular template is used.
            // Both put the formatted interval into the interval placeholder and pass through the
            // CharSequence overload, which shows the view.
            if (mSelfPresenter.getCheckoutBundle().mSelectedPickupPoint == null &&
                    couriersBundle != null && !couriersBundle.isSameDayDeliverySelected() && !couriersBundle.isScheduledDeliverySelected() && !couriersBundle.isStandardDeliverySelected()) {
                showContentLabel(Phrase.from(getContext().getResources(), R.string.checkout_delivery_estimate_new)
                        .put("interval", etaContentBody)
                        .format());

            } else {
                showContentLabel(Phrase.from(getContext().getResources(), R.string.checkout_delivery_estimate)
                        .put("interval", etaContentBody)
                        .format());
            }

        } else {
            hideContentLabel();
        }
    }

    @Override
    public void hideContentLabel() {
        // GONE rather than INVISIBLE, so the block takes no space while hidden.
        setVisibility(GONE);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        SavedState selfState = new SavedState(superParcelable);
        // Only the region indicator is saved on top of the superclass state; label text and
        // visibility are not part of it.
        selfState.etaRegionIndicator = this.mETARegionIndicator;

        return selfState;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // States that were not produced by onSaveInstanceState here go straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Goes through setIndicatorPosition instead of assigning the field, so a new layout pass
        // repositions the image.
        setIndicatorPosition(ss.etaRegionIndicator);
    }

    /**
     * Parcels the indicator after the superclass fields; the read order in the Parcel constructor
     * must match the write order in writeToParcel.
     */
    static class SavedState extends AbsSavedState {

        ETARegionIndicator etaRegionIndicator;


        // Called by ParcelableCompat#newCreator(...)
        SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            // Uses ETARegionIndicator's own class loader so its CREATOR can be resolved when
            // unparcelling.
            etaRegionIndicator = source.readParcelable(ETARegionIndicator.class.getClassLoader());
        }

        // Required by super.onSaveInstanceState()
        SavedState(Parcelable superState) {
            super(superState);
        }

        // Required by ParcelableCompat#newCreator(...)
        public static final Creator< SavedState > CREATOR = ParcelableCompat.newCreator(
                new ParcelableCompatCreatorCallbacks< SavedState >() {
                    @Override
                    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                        return new SavedState(in, loader);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                }
        );

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeParcelable(etaRegionIndicator, flags);
        }
    }

    /**
     * A 1-based region index paired with a region count. The pair is valid when 1 <= region <=
     * count, so (3, 3) passes while (0, 3) and (4, 3) fail. Setters validate through checkArgs,
     * which throws only on debug builds; on other builds invalid values are stored and the view
     * hides the image.
     */
    public static class ETARegionIndicator implements android.os.Parcelable {
        public static final int MIN_REGIONS_NUMBER = 1;
        public static final int MIN_INDICATOR_REGION = 1;

        /**
         * One shared instance is used as the default by every view, so calling its setters would
         * change that default everywhere.
         */
        public static final ETARegionIndicator ONE_REGION = new ETARegionIndicator(MIN_INDICATOR_REGION, MIN_REGIONS_NUMBER);

        // 1-based index of the region the indicator points to
        private int mRegionIndicator;
        // total number of regions
        private int mTotalRegionsNumber;

        public ETARegionIndicator(int regionIndicator, int totalRegionsNumber) {
            setIndicatorAndTotalRegionsNumber(regionIndicator, totalRegionsNumber);
        }

        public int getRegionIndicator() {
            return mRegionIndicator;
        }

        public int getTotalRegionsNumber() {
            return mTotalRegionsNumber;
        }

        public void setRegionIndicator(int regionIndicator) {
            // Checks the new region against the current count. Going from (1, 1) to (3, 3)
            // therefore fails here if the region is set first, because 3 > 1, but succeeds if
            // setTotalRegionsNumber runs first or both values are set together.
            checkArgs(regionIndicator, mTotalRegionsNumber);
            mRegionIndicator = regionIndicator;
        }

        public void setTotalRegionsNumber(int totalRegionsNumber) {
            // Checks the current region against the new count, so shrinking the count below the
            // current region fails the check.
            checkArgs(mRegionIndicator, totalRegionsNumber);
            mTotalRegionsNumber = totalRegionsNumber;
        }

        public void setIndicatorAndTotalRegionsNumber(int regionIndicator, int totalRegionsNumber) {
            checkArgs(regionIndicator, totalRegionsNumber);
            mRegionIndicator = regionIndicator;
            mTotalRegionsNumber = totalRegionsNumber;
        }

        /**
         * If {@link #isValidETA(int, int)} fails for the given {@code regionIndicator} and {@code totalRegionsNumber},
         * if on debug build type, throws {@link IllegalArgumentException}.
         * @param regionIndicator supplied {@code regionIndicator}
         * @param totalRegionsNumber supplied {@code totalRegionsNumber}
         */
        private void checkArgs(int regionIndicator, int totalRegionsNumber) {
            // Outside debug builds an invalid pair is silently accepted.
            if (!isValidETA(regionIndicator, totalRegionsNumber)) {
                if (DebugUtils.isOnDebugBuildType()) {
                    throw new IllegalArgumentException("checkArgs(): Invalid arguments supplied. regionIndicator [" + regionIndicator + "], " +
                            "totalRegionsNumber [" + totalRegionsNumber + "].");
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Region first, then count; the Parcel constructor reads them in the same order.
            parcel.writeInt(mRegionIndicator);
            parcel.writeInt(mTotalRegionsNumber);
        }

        /**
         * Skips checkArgs, so values read from a parcel are not validated.
         */
        protected ETARegionIndicator(Parcel parcel) {
            mRegionIndicator = parcel.readInt();
            mTotalRegionsNumber = parcel.readInt();
        }

        public static final Creator< ETARegionIndicator > CREATOR = new Creator< ETARegionIndicator >() {
            @Override
            public ETARegionIndicator createFromParcel(Parcel parcel) {
                return new ETARegionIndicator(parcel);
            }

            @Override
            public ETARegionIndicator[] newArray(int size) {
                return new ETARegionIndicator[size];
            }
        };


        /**
         * Both bounds are inclusive, and whenever this returns true the count is at least 1.
         */
        public static boolean isValidETA(int regionIndicator, int totalRegionsNumber) {
            return regionIndicator >= MIN_INDICATOR_REGION && regionIndicator <= totalRegionsNumber;
        }
    }
}
