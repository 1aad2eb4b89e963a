/*
 * Builds the title row for each section of a delivery-schedule list. bind reads the section's
 * wrapper and picks a title builder by interval type. It then sets the visibility of the promo
 * container and the discount logo from the wrapper's flags. Titles come from the interval's start
 * date, from texts sent with the interval, or from string resources. The date formatter is static,
 * so every instance shares it.
 */
package ro.calmero.android.adapters.scheduled_delivery.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import ro.calmero.android.R;
import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter;
import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper;
import ro.calmero.android.adapters.scheduled_delivery.SectionedRecyclerViewAdapter;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.utils.ConstantsApi;
import ro.calmero.android.utils.DeliveryUtils;
import ro.calmero.android.utils.Strings;

/**
 * T limits each section's data to the interval wrapper, so bind can read its type, its interval
 * and its promo and discount flags.
 */
public class ScheduledDeliveryHeaderVH<T extends ScheduledDeliveryEtaIntervalWrapper> extends RecyclerView.ViewHolder {

    /**
     * Prints the full weekday, a two-digit day and the full month name, for example "Monday 05
     * June". The scheduled header splits this at the first space, which follows the weekday.
     */
    private static final DateFormat sSectionsDateFormatter = new SimpleDateFormat("EEEE dd MMMM", ConstantsApi.APP_LOCALE);

    private TextView tvTitle;
    private TextView tvPromoTax;
    private View ivDiscountLogo;
    LinearLayout promoContainer;

    public ScheduledDeliveryHeaderVH(View itemView) {
        super(itemView);

        tvTitle = itemView.findViewById(R.id.tv_item_checkout_delivery_schedule_section_header);
        tvPromoTax = itemView.findViewById(hu.emag.android.R.id.tvDeliveryPromoEstimatePrice);
        promoContainer = itemView.findViewById(R.id.include_promo);
        ivDiscountLogo = itemView.findViewById(hu.emag.android.R.id.ivDiscountLogo);
    }

    /**
     * Scheduled and same-day sections share one date-based title. Standard and flexible sections
     * pass only the interval, and six-hour sections need no data.
     */
    public void bind(SectionedRecyclerViewAdapter.Section<T> section) {

        switch (section.getData().getIntervalType()) {
            case STANDARD_DELIVERY:
                bindStandardDeliveryHeader(section.getData().getInterval());
                break;
            case SCHEDULED_DELIVERY:
            case SAMEDAY_DELIVERY:
                bindScheduledDeliveryHeader(section.getData());
                break;
            case FLEXIBLE_DELIVERY:
                bindFlexibleDeliveryHeader(section.getData().getInterval());
                break;
            case SIXH_DELIVERY:
                bind6hDeliveryHeader();
                break;
            default:
                break;
        }
        // Promo and discount visibility are set after the title switch for every interval type, so
        // both depend only on the wrapper's flags.
        initPromoLayout(section.getData());
        bindDiscountView(section.getData());

    }

    private void initPromoLayout(ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper data) {
        boolean shouldShowPromoTax = data.hasFreePromo();
       // hasFreePromo alone decides whether the promo container shows. GONE also removes the space
       // it takes in the layout.
       promoContainer.setVisibility(shouldShowPromoTax ? View.VISIBLE : View.GONE);
    }

    private void bindDiscountView(ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper data) {
        ivDiscountLogo.setVisibility(data.hasCostDiscount() ? View.VISIBLE : View.GONE);
    }

    private void bindScheduledDeliveryHeader(ScheduledDeliveryEtaIntervalWrapper wrapper) {
        ScheduledDeliveryEtaInterval interval = wrapper.getInterval();

        if (interval != null) {
            // A null interval skips this whole block and leaves tvTitle as it is. Otherwise the
            // start date is formatted and then capitalised through Strings.capitalize.
            String formattedDate = sSectionsDateFormatter.format(interval.getStartDate());
            formattedDate = Strings.capitalize(formattedDate);

            // DateUtils.isToday compares the start time with the device's current date.
            if (DateUtils.isToday(interval.getStartDate().getTime())) {
                Resources resources = itemView.getResources();
                String today = resources.getString(R.string.checkout_delivery_today);
                // Replaces the weekday with the "today" string and keeps the rest from the first
                // space onward. For example, "Monday 05 June" becomes the today text followed by "
                // 05 June".
                formattedDate = today + formattedDate.substring(formattedDate.indexOf(" "));
            } else {
                // A comma is inserted after the weekday, and the leading space of the remainder is
                // kept. For example, "Monday 05 June" becomes "Monday, 05 June", with one space.
                formattedDate = formattedDate.substring(0, formattedDate.indexOf(" ")) + "," + formattedDate.substring(formattedDate.indexOf(" "));
            }
            tvTitle.setText(formattedDate);
        }
    }

    private void bindStandardDeliveryHeader(ScheduledDeliveryEtaInterval interval) {
        // Without an interval the title is just the standard label. Otherwise it is the label, a
        // comma and the date-interval text from DeliveryUtils.
        if (interval == null) {
            tvTitle.setText(itemView.getResources().getString(R.string.standard));
        } else {
            tvTitle.setText(itemView.getResources().getString(R.string.standard) + ", " + DeliveryUtils.getDateIntervalText(itemView.getContext(), interval));
        }
    }

    private void bindFlexibleDeliveryHeader(ScheduledDeliveryEtaInterval interval) {
        // Prefers the title carried by the interval's texts. A null interval, null texts, or a
        // null or empty title all fall back to the generic flexible-delivery string, because
        // TextUtils.isEmpty treats null as empty.
        String title = interval != null && interval.getTexts() != null ?
                interval.getTexts().getTitle() : null;

        if (TextUtils.isEmpty(title)) {
            title = itemView.getContext().getString(R.string.delivery_estimate_flexible_delivery_title);
        }

        tvTitle.setText(title);
    }

    private void bind6hDeliveryHeader() {
        // Six-hour sections always show the same resource title, whatever interval the section
        // holds.
        String title = itemView.getContext().getString(R.string.delivery_estimate_same_day_delivery_title);
        tvTitle.setText(title);
    }
}
