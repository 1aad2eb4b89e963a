/*
 * Binds one selectable delivery-interval row. The row has a radio button labelled with the
 * interval's description or its start and end hours, a price, an optional initial price, and, for
 * standard delivery, a weekend-delivery checkbox with an arrow. The constructor routes clicks on
 * the price views, the radio button and the checkbox to one listener callback with the adapter
 * position. Checkbox state changes go to a second callback. bind is told whether this row is the
 * selected one, and it writes the weekend choice back into the wrapper, so the wrapper carries
 * that choice between binds.
 */
package ro.calmero.android.adapters.scheduled_delivery.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.phrase.Phrase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import ro.calmero.android.R;
import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter;
import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper;
import ro.calmero.android.cleancode._common.extensions.ContextExtensionsKt;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.product.presentation.details.util.UtilsKt;
import ro.calmero.android.utils.ConstantsApi;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.ViewUtils;

public class ScheduledDeliveryIntervalVH extends RecyclerView.ViewHolder {

    /**
     * Formats times as two-digit hours and minutes, so getTimeLabel can split the result on
     * TIME_FORMAT_DELIMITER into an hour part and a minute part.
     */
    private static final DateFormat sDeliveryIntervalDateFormatter = new SimpleDateFormat("HH:mm", ConstantsApi.APP_LOCALE);
    private static final String TIME_FORMAT = "HH:mm";
    private static final String TIME_FORMAT_DELIMITER = ":";

    private AppCompatRadioButton rbSchedule;

    private TextView tvPrice;
    private TextView tvInitialPrice;
    private AppCompatCheckBox cbWeekDelivery;
    private AppCompatImageView ivDeliveryArrow;

    public ScheduledDeliveryIntervalVH(View itemView, ScheduledDeliverySectionedAdapter.InnerItemListener listener) {
        super(itemView);

        initViews(itemView);

        // The listener is checked before the click lambdas below capture it.
        Preconditions.checkNotNull(listener);

        // The position is read at click time rather than at construction, because RecyclerView
        // reuses this holder for other positions. getAdapterPosition can return NO_POSITION while
        // the adapter is updating.
        View.OnClickListener deliveryClickListener = v -> listener.onDeliveryScheduleSelected(getAdapterPosition());
        tvPrice.setOnClickListener(deliveryClickListener);
        tvInitialPrice.setOnClickListener(deliveryClickListener);
        rbSchedule.setOnClickListener(deliveryClickListener);
        cbWeekDelivery.setOnClickListener(deliveryClickListener);
        // Fires on every change of checked state, including the ones bind makes through
        // setChecked. It reports the checkbox's current state.
        cbWeekDelivery.setOnCheckedChangeListener((buttonView, isChecked) -> {
            listener.onWeekendDeliverySelected(getAdapterPosition(), cbWeekDelivery.isChecked());
        });
    }

    private void initViews(View itemView) {
        rbSchedule = itemView.findViewById(R.id.rbItemCheckoutDeliveryScheduleSchedule);
        tvPrice = itemView.findViewById(R.id.tvItemCheckoutDeliverySchedulePrice);
        tvInitialPrice = itemView.findViewById(R.id.tvItemCheckoutDeliveryScheduleInitialPrice);
        cbWeekDelivery = itemView.findViewById(R.id.cbItemCheckoutDeliveryWeekDelivery);
        ivDeliveryArrow = itemView.findViewById(R.id.ivDeliveryArrow);
    }

    public void bind(ScheduledDeliveryEtaIntervalWrapper wrapper, boolean isChecked) {
        rbSchedule.setChecked(isChecked);

        // The negation is passed in, so inside setWeekendDeliveryViewsState true means this row is
        // not the selected interval.
        setWeekendDeliveryViewsState(!isChecked, wrapper);

        ScheduledDeliveryEtaInterval interval = wrapper.getInterval();

        if (interval != null) {

            CharSequence deliveryTimeText = null;

            // A non-empty description sent with the interval wins. Otherwise the label is built
            // from the interval's start and stop times.
            if (interval.getTexts() != null && !TextUtils.isEmpty(interval.getTexts().getDescription())) {
                deliveryTimeText = interval.getTexts().getDescription();
            } else {
                deliveryTimeText = getTimeLabel(wrapper);
            }

            rbSchedule.setText(deliveryTimeText);

            // An interval without tax gets an empty price. getPriceLabel returns null for an
            // invalid price, which clears the price text.
            final CharSequence price = interval.getHasTax() ? getPriceLabel(interval.getTax()) : "";
            final Spannable initialPrice = UtilsKt.getScheduledDeliveryInitialPrice(itemView.getContext(), interval);

            tvPrice.setText(price);
            // ViewUtils sets both the text and the visibility of the initial-price view from the
            // spannable.
            ViewUtils.setTextAndVisibility(tvInitialPrice, initialPrice);

        } else {
            // With no interval, only standard delivery gets the default estimate label and cleared
            // prices. Other types leave the row's texts unchanged.
            if (wrapper.getIntervalType() == ScheduledDeliveryEtaIntervalWrapper.Type.STANDARD_DELIVERY) {

                rbSchedule.setText(R.string.default_delivery_estimate);
                tvPrice.setText(null);
                ViewUtils.setTextAndVisibility(tvInitialPrice, null);
            }
        }
    }

    private void setWeekendDeliveryViewsState(boolean isChecked, ScheduledDeliveryEtaIntervalWrapper wrapper) {

        // The weekend checkbox and arrow appear only for standard delivery whose wrapper asks for
        // weekend delivery. Every other row hides both.
        if (wrapper.getIntervalType() == ScheduledDeliveryEtaIntervalWrapper.Type.STANDARD_DELIVERY && wrapper.isShouldShowWeekendDelivery()) {

            cbWeekDelivery.setVisibility(View.VISIBLE);
            ivDeliveryArrow.setVisibility(View.VISIBLE);

            cbWeekDelivery.setText(wrapper.getWeekendDeliveryLabel());

            if (isChecked) {
                // the flag is set while this interval isn't selected: clear the weekend delivery choice
                wrapper.setWeekendDeliverySelection(null);
            }

            // An unselected row shows the checkbox disabled, so the weekend choice can only be
            // changed on the selected row.
            cbWeekDelivery.setEnabled(!isChecked);

            // A null selection means no explicit choice has been made, so the wrapper's default is
            // shown. For example, after the clear above, an unselected row displays the default
            // state.
            if (wrapper.isWeekendDeliverySelected() == null) {
                cbWeekDelivery.setChecked(wrapper.getWeekendDeliveryDefaultSelection());
            } else {
                cbWeekDelivery.setChecked(wrapper.isWeekendDeliverySelected());
            }
        } else {
            cbWeekDelivery.setVisibility(View.GONE);
            ivDeliveryArrow.setVisibility(View.GONE);
        }
    }

    @NonNull
    private CharSequence getTimeLabel(ScheduledDeliveryEtaIntervalWrapper wrapper) {

        ScheduledDeliveryEtaInterval interval = wrapper.getInterval();

        final String formattedStartHour = sDeliveryIntervalDateFormatter.format(interval.getStartDate());
        final String[] hour = formattedStartHour.split(TIME_FORMAT_DELIMITER);

        final String formattedStopHour = sDeliveryIntervalDateFormatter.format(interval.getStopDate());
        final String[] stopTime = formattedStopHour.split(TIME_FORMAT_DELIMITER);

        CharSequence startingHour = Utils.getFormattedTime(hour[0], hour[1]);
        CharSequence endingHour = Utils.getFormattedTime(stopTime[0], stopTime[1]);

        final CharSequence timeLabel;
        // Six-hour delivery shows only the start time. Every other type fills both the start and
        // end keys of the interval template.
        if (wrapper.getIntervalType() == ScheduledDeliveryEtaIntervalWrapper.Type.SIXH_DELIVERY) {
            timeLabel = Phrase.from(itemView.getContext(), R.string.scheduled_delivery_interval_start_time)
                    .put("start", startingHour)
                    .format();
        } else {
            timeLabel = Phrase.from(itemView.getContext(), R.string.scheduled_delivery_interval_time)
                    .put("start", startingHour)
                    .put("end", endingHour)
                    .format();
        }
        return timeLabel;
    }

    @Nullable
    private CharSequence getPriceLabel(double price) {
        CharSequence result = null;

        if (PricesUtils.isValidPrice(price)) {

            final Context context = itemView.getContext();

            if (PricesUtils.isFree(price)) {

                final CharSequence freeText = context.getString(R.string.gratuit_lower_caps);
                Spannable spannable = new SpannableString(freeText);
                // The green colour spans the whole free text, from index 0 to its length.
                spannable.setSpan(
                        new ForegroundColorSpan(ContextExtensionsKt.getColorCompat(
                                itemView.getContext(), R.color.green_delivery_estimate)),
                        0,
                        freeText.length(),
                        0);
                result = spannable;
            } else {

                final CharSequence formattedPrice = PricesUtils.buildSpannablePrice(price);
                String currencyName = PricesUtils.getLocalStringForCurrencyName(context);

                // The price and the currency are filled into the resource template, so their order
                // and the separator between them come from the string resource.
                result = Phrase.from(context.getResources(), R.string.price_and_currency_format)
                        .put("price", formattedPrice)
                        .put("currency", currencyName)
                        .format();
            }
        }

        return result;
    }
}
