/*
 * Reads delivery time-window lists for one courier estimate out of a delivery estimations
 * response, and derives values from them: the interval with the earliest start and the lowest tax
 * among flagged intervals. The five extractor methods walk the same chain, response to estimates
 * data to estimates to courier estimate list to schedule estimate, and differ only in the final
 * getter. Each one turns a null link or an out-of-range index into an empty list, so
 * getMinETAInterval can concatenate their outputs without null checks. The tax helpers work on
 * domain intervals: setHasTaxFlag writes the flag that getMinimumTaxFromIntervals later reads.
 */
package ro.calmero.android.utils;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.cleancode.delivery.estimation.data.model.ScheduledDeliveryEtaIntervalEntity;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.DeliveryEstimate;
import ro.calmero.android.responses.GetDeliveryEstimationsResponse;

public final class CheckoutDeliveryUtils {

    /**
     * Only static helpers here, so the class is never instantiated.
     */
    private CheckoutDeliveryUtils() {
    }

    /**
     * Casts the element at estimateIndex to CourierEstimate and returns its default intervals. A
     * null anywhere along the chain, or an index outside the courier list, is caught, its stack
     * trace is printed, and an empty list is returned instead.
     */
    public static List<ScheduledDeliveryEtaIntervalEntity> getCourierDefaultDeliveryETAsList(GetDeliveryEstimationsResponse deliveryEstimationsResponse, int estimateIndex) {

        List<ScheduledDeliveryEtaIntervalEntity> etaList = null;
        try {
            etaList = ((DeliveryEstimate.CourierEstimate) deliveryEstimationsResponse.getDeliveryEstimatesData().getDeliveryEstimates().getCourierEstimate().get(estimateIndex)).getDeliveryScheduleEstimate().getDefaultDeliveryIntervals();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        // Also covers a schedule estimate whose own list is null, so callers can always iterate
        // the result.
        if (etaList == null) {
            etaList = new ArrayList<>();
        }
        return etaList;
    }

    /**
     * Same lookup and fallbacks as the default-interval method, reading the scheduled intervals.
     */
    public static List<ScheduledDeliveryEtaIntervalEntity> getCourierScheduledDeliveryETAsList(GetDeliveryEstimationsResponse deliveryEstimationsResponse, int estimateIndex) {

        List<ScheduledDeliveryEtaIntervalEntity> etaList = null;
        try {
            etaList = ((DeliveryEstimate.CourierEstimate) deliveryEstimationsResponse.getDeliveryEstimatesData().getDeliveryEstimates().getCourierEstimate().get(estimateIndex)).getDeliveryScheduleEstimate().getScheduledDeliveryIntervals();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        if (etaList == null) {
            etaList = new ArrayList<>();
        }
        return etaList;
    }

    /**
     * Same lookup and fallbacks, reading the flexible intervals.
     */
    public static List<ScheduledDeliveryEtaIntervalEntity> getCourierFlexibleDeliveryETAsList(GetDeliveryEstimationsResponse deliveryEstimationsResponse, int estimateIndex) {

        List<ScheduledDeliveryEtaIntervalEntity> etaList = null;
        try {
            etaList = ((DeliveryEstimate.CourierEstimate) deliveryEstimationsResponse.getDeliveryEstimatesData().getDeliveryEstimates().getCourierEstimate().get(estimateIndex)).getDeliveryScheduleEstimate().getFlexibleDeliveryIntervals();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        if (etaList == null) {
            etaList = new ArrayList<>();
        }
        return etaList;
    }

    /**
     * Same lookup and fallbacks, reading the same-day intervals.
     */
    public static List<ScheduledDeliveryEtaIntervalEntity> getCourierSameDayDeliveryETAsList(GetDeliveryEstimationsResponse deliveryEstimationsResponse, int estimateIndex) {

        List<ScheduledDeliveryEtaIntervalEntity> etaList = null;
        try {
            etaList = ((DeliveryEstimate.CourierEstimate) deliveryEstimationsResponse.getDeliveryEstimatesData().getDeliveryEstimates().getCourierEstimate().get(estimateIndex)).getDeliveryScheduleEstimate().getSameDayDeliveryIntervals();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        if (etaList == null) {
            etaList = new ArrayList<>();
        }
        return etaList;
    }

    /**
     * Same lookup and fallbacks, reading the 6h intervals.
     */
    public static List<ScheduledDeliveryEtaIntervalEntity> getCourier6hDeliveryETAsList(GetDeliveryEstimationsResponse deliveryEstimationsResponse, int estimateIndex) {

        List<ScheduledDeliveryEtaIntervalEntity> etaList = null;
        try {
            etaList = ((DeliveryEstimate.CourierEstimate) deliveryEstimationsResponse.getDeliveryEstimatesData().getDeliveryEstimates().getCourierEstimate().get(estimateIndex)).getDeliveryScheduleEstimate().getCourier6hDeliveryIntervals();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        if (etaList == null) {
            etaList = new ArrayList<>();
        }
        return etaList;
    }

    /**
     * Returns the interval with the earliest start across all five lists, or null when every list
     * is empty.
     */
    public static ScheduledDeliveryEtaIntervalEntity getMinETAInterval(GetDeliveryEstimationsResponse deliveryEstimationsResponse, int estimateIndex) {

        ScheduledDeliveryEtaIntervalEntity min = null;

        List<ScheduledDeliveryEtaIntervalEntity> etaList = new ArrayList<>();

        // Concatenation order sets the tie-break: the comparison below uses a strict greater-than,
        // so among equal starts the one from the earlier list (default, same-day, scheduled,
        // flexible, 6h) is kept.
        etaList.addAll(getCourierDefaultDeliveryETAsList(deliveryEstimationsResponse, estimateIndex));
        etaList.addAll(getCourierSameDayDeliveryETAsList(deliveryEstimationsResponse, estimateIndex));
        etaList.addAll(getCourierScheduledDeliveryETAsList(deliveryEstimationsResponse, estimateIndex));
        etaList.addAll(getCourierFlexibleDeliveryETAsList(deliveryEstimationsResponse, estimateIndex));
        etaList.addAll(getCourier6hDeliveryETAsList(deliveryEstimationsResponse, estimateIndex));

        if (!etaList.isEmpty()) {
            min = etaList.get(0);
        }

        // Starting at 1 means the loop never dereferences a null min. Trace: starts 10:00, 09:00,
        // null give min 10:00, then 09:00 because 10:00 compares greater, then the null start is
        // skipped because a min that has a start is replaced only by a non-null candidate. A min
        // with a null start is replaced by the next element, whatever its start.
        for (int i = 1; i < etaList.size(); i++) {
            if (min.getStart() == null || etaList.get(i).getStart() != null && min.getStart().compareTo(etaList.get(i).getStart()) > 0) {
                min = etaList.get(i);
            }
        }

        return min;
    }

    /**
     * Overwrites the flag on every interval in place, which decides which intervals
     * getMinimumTaxFromIntervals considers.
     */
    public static void setHasTaxFlag(List<ScheduledDeliveryEtaInterval> etaList, boolean hasTax) {
        for (ScheduledDeliveryEtaInterval eta : etaList) {
            eta.setHasTax(hasTax);
        }
    }

    public static double getMinimumTaxFromIntervals(List<ScheduledDeliveryEtaInterval> etaList) {

        // -1 marks that no flagged interval has been seen yet.
        double lowestTax = -1;

        for (ScheduledDeliveryEtaInterval interval : etaList) {
            if (interval.getHasTax()) {
                if (lowestTax == -1 || interval.getTax() < lowestTax) {
                    lowestTax = interval.getTax();
                }
            }
        }

        // Gives 0 for an empty list or when no interval is flagged. Example: taxes 5.0 flagged,
        // 3.0 unflagged and 4.0 flagged give 4.0.
        return lowestTax == -1 ? 0 : lowestTax;
    }

    public static boolean checkAddressHasLocality(Address address) {

        return address != null && address.getLocality() != null;
    }
}
