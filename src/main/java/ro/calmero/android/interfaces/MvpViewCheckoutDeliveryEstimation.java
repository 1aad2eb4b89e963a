/*
 * Declares the delivery estimation view that a presenter fills with a label, a loading indicator
 * and a region indicator position.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewDeliveryETA;

public interface MvpViewCheckoutDeliveryEstimation extends MvpView {
    /**
     * Paired with the two showContentLabel overloads that display content.
     */
    void hideContentLabel();
    void showContentLabel(CharSequence charSequence);
    void setLoadingIndicator(boolean visible);
    boolean isActive();
    /**
     * Overload of showContentLabel that takes a ScheduledDeliveryEtaInterval instead of ready
     * text.
     */
    void showContentLabel(ScheduledDeliveryEtaInterval scheduledDeliveryEtaInterval);
    /**
     * Takes a CheckoutViewDeliveryETA.ETARegionIndicator value.
     */
    void setIndicatorPosition(CheckoutViewDeliveryETA.ETARegionIndicator regionIndicator);

    Context getMyContext();
}
