/*
 * Shows a collapsible card of cart totals with a next button for the checkout flow. instantiate
 * wraps the context in a card style, inflates the summary layout, caches its child views and wires
 * the clicks. It then sets a top margin, stores the presenter and attaches to it. Whether the card
 * is expanded is read from the visibility of mCollapsedContent, and tapping the card toggles that
 * state. isAnimating blocks toggles while a slide is running, and isExpandDisabled keeps the card
 * open for good. The presenter fills the values through setData and is told about each expand and
 * collapse.
 */
package ro.calmero.android.views.checkout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.DeliveryInformationExtensionKt;
import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.interfaces.MvpViewCheckoutSummary;
import ro.calmero.android.presenters.PresenterCheckoutSummary;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.ViewUtils;

public class CheckoutViewSummary extends CardView implements MvpViewCheckoutSummary {

    /**
     * Set in instantiate before attachView; the click listeners and the expand/collapse paths
     * dereference it.
     */
    private PresenterCheckoutSummary selfPresenter;
    /**
     * Set to true at the start of selfExpand and selfCollapse, and cleared in the slide animator's
     * end callback. While true, selfToggle and forceToggleSummary do nothing.
     */
    private boolean isAnimating = false;
    /**
     * Set only by disableExpand and never cleared. Once set, selfCollapse returns at once, so the
     * card stays expanded.
     */
    private boolean isExpandDisabled = false;

    // View References
    private TextView tvTotalLabel;
    private TextView tvTotalProductsLabel;
    private TextView tvDeliveryCostLabel;
    private TextView tvDeliveryCostAdditionalLabel;
    private TextView tvVoucherLabel;
    private TextView tvLoyaltyLabel;

    private TextView tvTotalProducts;
    private TextView tvVoucher;
    private TextView tvLoyalty;
    private TextView tvDeliveryCost;
    private TextView tvHeader;
    private TextView tvDeliveryCostAdditional;
    private View ivArrow;
    /**
     * Total shown in the header row; it is faded in when the card collapses and faded out when it
     * expands.
     */
    private TextView tvCollapsedTotal;
    private TextView tvTotal;
    private Button btnNext;
    /**
     * Holds the detail rows. Its visibility is the only record of whether the card is expanded.
     */
    private ViewGroup mCollapsedContent;

    private CheckoutViewSummary(Context context) {
        super(context);
    }

    private CheckoutViewSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CheckoutViewSummary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CheckoutViewSummary instantiate(Context context, PresenterCheckoutSummary selfPresenter){
        // The card and its inflated children read their attributes through this themed context.
        // Null attrs and 0 mean that no XML attributes or default style attribute are applied
        // here.
        CheckoutViewSummary self = new CheckoutViewSummary(new ContextThemeWrapper(context, R.style.Widget_eMAG_CardView_FullWidth), null, 0);
        View summaryView = LayoutInflater.from(self.getContext()).inflate(R.layout.item_checkout_summary, self, false);
        // The summary layout must be added before init, because init looks up child views with
        // findViewById.
        self.addView(summaryView);
        self.init();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Top margin of 8dp, converted to pixels and truncated: at density 2.0 this is 16 px, and
        // at 1.5 it is 12 px. The params type matches a LinearLayout parent.
        lp.setMargins(0, (int) Utils.convertDpToPixel(8, context), 0, 0);
        self.setLayoutParams(lp);
        // Stored before attachView and before any click can reach the listeners that use it.
        self.selfPresenter = selfPresenter;

        selfPresenter.attachView(self);
        return self;
    }

    private void init(){
        initViews();
        setListeners();
    }

    private void initViews() {
        mCollapsedContent = findViewById(R.id.gl_checkout_summary_collapsed_content);
        tvHeader = findViewById(R.id.tv_checkout_summary_header);
        ivArrow = findViewById(R.id.iv_arrow);
        tvCollapsedTotal = findViewById(R.id.tv_checkout_summary_collapsed_total);
        tvTotalProductsLabel = findViewById(R.id.tv_checkout_summary_total_products_label);
        tvTotalProducts = findViewById(R.id.tv_checkout_summary_total_products);
        tvDeliveryCostLabel = findViewById(R.id.tv_checkout_summary_delivery_cost_label);
        tvDeliveryCost = findViewById(R.id.tv_checkout_summary_delivery_cost);
        tvDeliveryCostAdditionalLabel = findViewById(R.id.tv_checkout_summary_delivery_cost_additional_label);
        tvDeliveryCostAdditional = findViewById(R.id.tv_checkout_summary_delivery_cost_additional);
        tvVoucherLabel = findViewById(R.id.tv_checkout_summary_voucher_label);
        tvVoucher = findViewById(R.id.tv_checkout_summary_voucher);
        tvLoyaltyLabel = findViewById(R.id.tv_checkout_summary_loyalty_label);
        tvLoyalty = findViewById(R.id.tv_checkout_summary_loyalty);
        tvTotalLabel = findViewById(R.id.tv_checkout_summary_total_label);
        tvTotal = findViewById(R.id.tv_checkout_summary_total);
        btnNext = findViewById(R.id.btn_checkout_summary_next);
    }
    private void setListeners() {
        btnNext.setOnClickListener(v -> selfPresenter.onClickNext());
        // A tap anywhere on the card outside the button toggles the detail section.
        setOnClickListener(v -> selfToggle());
    }

    @Override
    public Context getMyContext(){
        return getContext();
    }

    /** Animations **/

    private boolean isExpanded() {
        // During a collapse this still returns true until the animation ends, because GONE is set
        // only in onAnimationEnd. The isAnimating guard covers that window.
        return mCollapsedContent.getVisibility() == VISIBLE;
    }

    private void selfToggle() {
        if (isAnimating) {
            return;
        }
        if (isExpanded()) {
            selfCollapse();
        } else {
            selfExpand(true);
        }
    }

    /**
     * The argument means "show the header total", not "expand the card": selfCollapse passes true,
     * giving a fade to alpha 1 over 200 ms, and selfExpand passes false, giving a fade to 0 over
     * 100 ms.
     */
    private void toggleCollapsedTotal(boolean expand) {
        tvCollapsedTotal.animate()
                .alpha(expand ? 1.0f : 0.0f)
                .setDuration(expand ? 200 : 100)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    private void rotateArrow(boolean expand) {
        // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it from 180 to 360,
        // so a full cycle brings it back to its starting angle.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                expand ? R.anim.rotate_0_180 : R.anim.rotate_180_360
        );
        ivArrow.startAnimation(animation);
    }

    private void selfCollapse() {
        if (isExpandDisabled) {
            return;
        }
        isAnimating = true;
        // Slides the content height from its current value down to 0 over 200 ms.
        ValueAnimator anim = ViewUtils.createSlideAnimator(mCollapsedContent.getHeight(), 0, mCollapsedContent, 200);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding only at the end lets the shrink be seen; it also re-enables toggling.
                mCollapsedContent.setVisibility(GONE);
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.setInterpolator(new AccelerateInterpolator());
        anim.start();

        // The presenter and the header widgets are updated at once, while the slide is still
        // running.
        selfPresenter.onCollapse();
        toggleCollapsedTotal(true);
        rotateArrow(false);
        tvHeader.setText(getResources().getString(R.string.checkout_summary_header_collapsed));
    }

    private void selfExpand(boolean animate) {
        isAnimating = true;
        // Made visible first, so that the measure below and the slide itself act on a shown view.
        mCollapsedContent.setVisibility(VISIBLE);
        if (animate) {
            final int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
            final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Exact card width with unspecified height yields the content's natural height. For
            // example, 320 px of rows produces a slide from 0 to 320 px.
            mCollapsedContent.measure(widthSpec, heightSpec);
            ValueAnimator mAnimator = ViewUtils.createSlideAnimator(0, mCollapsedContent.getMeasuredHeight(), mCollapsedContent, 200);
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // The fast-out-slow-in interpolator exists only from API 21; older devices fall back
            // to accelerate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAnimator.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.fast_out_slow_in));
            } else {
                mAnimator.setInterpolator(new AccelerateInterpolator());
            }
            mAnimator.start();
        }

        // When animate is false, no measure happens here, so this passes the height from the
        // content's last measure pass.
        selfPresenter.onExpand(mCollapsedContent.getMeasuredHeight());
        toggleCollapsedTotal(false);
        rotateArrow(true);
        tvHeader.setText(getResources().getString(R.string.checkout_summary_header));
    }

    /** Interface methods **/

    @Override
    public void setData(CartData cartData){
        final String currency = PricesUtils.getNonNullCurrencyName(getContext(), cartData.getCurrency());
        // When shipping is free, the delivery row shows the free-delivery string instead of a
        // formatted amount.
        final boolean isDeliveryCostFree = PricesUtils.isFree(cartData.getShippingTax());
        tvTotalProducts.setText(PricesUtils.buildSpannableStringPrice(cartData.getSubtotal(), currency, false));
        tvVoucher.setText(PricesUtils.buildSpannableStringPrice(cartData.getDiscountVouchers(), currency, false));
        tvLoyalty.setText(PricesUtils.buildSpannableStringPrice(cartData.getDiscountLoyalty(), currency, false));
        tvDeliveryCost.setText(isDeliveryCostFree ?
                getContext().getString(R.string.livrare_gratuit) :
                PricesUtils.buildSpannableStringPrice(cartData.getShippingTax(), currency, false)
        );
        tvTotal.setText(PricesUtils.buildSpannableStringPrice(cartData.getTotal(), currency, false));
        // The same total fills both the expanded total row and the collapsed header.
        tvCollapsedTotal.setText(PricesUtils.buildSpannableStringPrice(cartData.getTotal(), currency, false));

        // The additional delivery row is shown only for a value strictly above 0; a value of 0 or
        // less hides both the label and the amount.
        if (cartData.getShippingTaxAdditional() > 0) {
            tvDeliveryCostAdditional.setText(
                    PricesUtils.buildSpannableStringPrice(cartData.getShippingTaxAdditional(), currency, false)
            );
            tvDeliveryCostAdditional.setVisibility(View.VISIBLE);
            tvDeliveryCostAdditionalLabel.setVisibility(View.VISIBLE);
        } else {
            tvDeliveryCostAdditional.setVisibility(View.GONE);
            tvDeliveryCostAdditionalLabel.setVisibility(View.GONE);
        }

        // Delivery rows are hidden only when delivery is electronic-only and also free; a paid
        // electronic delivery still shows its cost.
        if (DeliveryInformationExtensionKt.hasOnlyElectronicDelivery(cartData.getDeliveryInformation()) && isDeliveryCostFree) {
            tvDeliveryCostLabel.setVisibility(View.GONE);
            tvDeliveryCost.setVisibility(View.GONE);
        } else {
            ViewUtils.setVisibilityOnViews(
                    VISIBLE,
                    tvDeliveryCostLabel,
                    tvDeliveryCost
            );
        }

        // Voucher and loyalty rows follow the same rule: shown for a discount above 0, otherwise
        // both the label and the value are removed.
        if (cartData.getDiscountVouchers() > 0){
            ViewUtils.setVisibilityOnViews(
                    VISIBLE,
                    tvVoucherLabel,
                    tvVoucher
            );
        } else {
            ViewUtils.setVisibilityOnViews(
                    View.GONE,
                    tvVoucherLabel,
                    tvVoucher
            );
        }
        if (cartData.getDiscountLoyalty() > 0){
            ViewUtils.setVisibilityOnViews(
                    VISIBLE,
                    tvLoyaltyLabel,
                    tvLoyalty
            );
        } else {
            ViewUtils.setVisibilityOnViews(
                    View.GONE,
                    tvLoyaltyLabel,
                    tvLoyalty
            );
        }

    }

    @Override
    public void updateNextButton(@NonNull String buttonLabel) {
        btnNext.setText(buttonLabel);
    }

    @Override
    public void updateNextButtonIcon(@DrawableRes int drawableId) {
        // The drawable replaces the button's whole background; it is not set as an icon slot.
        btnNext.setBackground(ContextCompat.getDrawable(getContext(), drawableId));
    }

    @Override
    public void togglePriceVisibility(boolean visible) {
        // INVISIBLE keeps the header space reserved, so the layout does not shift when the price
        // is hidden.
        tvCollapsedTotal.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void forceToggleSummary(boolean toExpand) {
        // A request made during an animation is dropped, not queued.
        if (isAnimating) {
            return;
        }
        // Acts only when the requested state differs from the current one, so repeated calls are
        // harmless.
        if (toExpand && mCollapsedContent.getVisibility() != VISIBLE) {
            selfExpand(true);
        } else if (!toExpand && mCollapsedContent.getVisibility() != GONE) {
            selfCollapse();
        }
    }

    @Override
    public void disableExpand() {
        // The flag is set before expanding, so any later collapse request is refused. The arrow is
        // hidden because tapping can no longer change the state.
        isExpandDisabled = true;
        ivArrow.setVisibility(View.GONE);
        selfExpand(false);
    }
}
