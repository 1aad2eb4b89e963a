/*
 * Renders a pickup point's weekly schedule as a two-column grid, with day or day-range labels on
 * the left and opening hours on the right. addUpdateScheduleContent clears the grid,
 * getFormattedSchedule collapses consecutive days with equal intervals into ordered label pairs,
 * and setScheduleTextLinesInLayout adds one row of two TextViews per pair. The isBold flag is read
 * once from XML attributes in init and picks the text style for every label created afterwards.
 */
package ro.calmero.android.views.checkout.delivery;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.holders.Schedule;
import ro.calmero.android.utils.Utils;

@Deprecated
public class CheckoutViewPickupPointSchedule extends GridLayout {

    /**
     * A day counts as open non-stop only when both its start and its end equal this value.
     */
    private final String NON_STOP_TIME = "00:00";

    boolean isBold = false;

    public CheckoutViewPickupPointSchedule(Context context) {
        super(context);
        init(null, 0);
    }

    public CheckoutViewPickupPointSchedule(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CheckoutViewPickupPointSchedule(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CheckoutViewPickupPointSchedule, defStyle, 0);
        isBold = a.getBoolean(R.styleable.CheckoutViewPickupPointSchedule_isBold, false);
        a.recycle();

        // Column 0 holds the day labels and column 1 holds the hours.
        setColumnCount(2);
    }

    public void addUpdateScheduleContent(Schedule schedule) {
        // Old rows are removed first so that a repeated call replaces the schedule instead of
        // appending to it.
        this.removeAllViews();
        setScheduleTextLinesInLayout(getFormattedSchedule(getContext(), schedule));
    }

    /*
     * Add lines with each interval of dates in the schedule on a grid of 2 columns.
     */
    private void setScheduleTextLinesInLayout(Map<String, String> scheduleString) {
        int rowNumber = 0;
        int columnNumber = 0;
        // The map's insertion order, Monday to Sunday, becomes the row order; columnNumber stays
        // 0, so the hours always land in column 1.
        for (Map.Entry<String, String> entry : scheduleString.entrySet()) {
            TextView dayLabel = createDayLabelView(rowNumber, columnNumber);
            TextView scheduleLabel = createScheduleLabelView(rowNumber, columnNumber + 1);
            dayLabel.setText(entry.getKey());
            scheduleLabel.setText(entry.getValue());
            addView(dayLabel);
            addView(scheduleLabel);
            rowNumber++;
        }
    }

    /*
     * Create view to hold the interval of dates.
     */
    private TextView createDayLabelView(final int rowNumber, final int columnNumber) {
        TextView tv = new TextView(getContext());
        LayoutParams params = new LayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.WRAP_CONTENT;
        params.columnSpec = spec(columnNumber);
        params.rowSpec = spec(rowNumber);
        // Right margin separates the day label from the hours column.
        params.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.material_padding);
        params.topMargin = getViewsTopMargin(rowNumber, columnNumber);
        tv.setLayoutParams(params);
        tv.setTextAppearance(getContext(), isBold ? R.style.CheckoutTextView_Subsection_Bold :
                                                    R.style.Checkout_TextView_Regular) ;
        return tv;
    }

    /*
     * Create view to hold the daily schedule of the interval.
     */
    private TextView createScheduleLabelView(final int rowNumber, final int columnNumber) {
        TextView tv = new TextView(getContext());
        LayoutParams params = new LayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = LayoutParams.WRAP_CONTENT;
        params.columnSpec = spec(columnNumber);
        params.rowSpec = spec(rowNumber);
        params.topMargin = getViewsTopMargin(rowNumber, columnNumber);
        // FILL_HORIZONTAL lets the hours cell stretch across the remaining width of its column.
        params.setGravity(Gravity.FILL_HORIZONTAL);
        tv.setLayoutParams(params);
        tv.setTextAppearance(getContext(), isBold ? R.style.CheckoutTextView_Subsection_Bold :
                R.style.Checkout_TextView_Regular);
        return tv;
    }

    /**
     * The margin depends only on the row, so both cells of a row get the same top offset and stay
     * aligned; the first row sits flush with the top.
     */
    private int getViewsTopMargin(final int rowNumber, final int columnNumber) {
        if (isFirstRow(rowNumber)) {
            return 0;
        }
        return getContext().getResources().getDimensionPixelSize(R.dimen.margin_vertical_fields_low);
    }

    private Map<String, String> getFormattedSchedule(Context context, Schedule schedule) {
        Map<String, String> formattedSchedule = new LinkedHashMap<>(7);
        final Resources res = context.getResources();
        final String closedScheduleLabel = res.getString(R.string.closed);
        final String nonStopScheduleLabel = res.getString(R.string.non_stop);

        // Create a map with the daily schedule for readability.
        Map<String, Schedule.DailyInterval> dailySchedules = new LinkedHashMap<>(7);
        dailySchedules.put(res.getString(R.string.monday), schedule.getMonday());
        dailySchedules.put(res.getString(R.string.tuesday), schedule.getTuesday());
        dailySchedules.put(res.getString(R.string.wednesday), schedule.getWednesday());
        dailySchedules.put(res.getString(R.string.thursday), schedule.getThursday());
        dailySchedules.put(res.getString(R.string.friday), schedule.getFriday());
        dailySchedules.put(res.getString(R.string.saturday), schedule.getSaturday());
        dailySchedules.put(res.getString(R.string.sunday), schedule.getSunday());

        String startInterval = null;
        String endInterval = null;
        Schedule.DailyInterval prevInterval = null;

        // Set new line splitting grouping intervals with different schedules together.
        for (Map.Entry<String, Schedule.DailyInterval> entry : dailySchedules.entrySet()) {
            // The first day opens the first group.
            if (startInterval == null) {
                startInterval = entry.getKey();
            } else if (!Utils.equalsWithNullCheck(entry.getValue(), prevInterval)) {
                formattedSchedule.put(
                        getDaysLabel(startInterval, endInterval),
                        getScheduleLabel(prevInterval,
                                closedScheduleLabel,
                                nonStopScheduleLabel)
                );
                startInterval = entry.getKey();
            }
            // endInterval and prevInterval always describe the last day added to the pending
            // group.
            endInterval = entry.getKey();
            prevInterval = entry.getValue();
        }

        // The loop only emits a group when the next one begins, so the final group is still
        // pending here and must be flushed.
        if (startInterval != null) {
            formattedSchedule.put(
                    getDaysLabel(startInterval, endInterval),
                    getScheduleLabel(prevInterval,
                            closedScheduleLabel,
                            nonStopScheduleLabel)
            );
        }

        return formattedSchedule;
    }

    /*
     * Set the days to single if there's a single day in the interval.
     */
    private String getDaysLabel(String startInterval, String endInterval) {
        // A group of a single day shows the bare day name; a range becomes "Start - End:".
        if (endInterval != null && !startInterval.equals(endInterval)) {
            return String.format(Locale.US, "%s - %s:", startInterval, endInterval);
        }
        return startInterval;
    }

    private String getScheduleLabel(Schedule.DailyInterval dailyInterval, String defaultValue, String nonStopLabel) {
        // A null interval means the day is closed, shown with the label passed in as defaultValue.
        if (dailyInterval == null) {
            return defaultValue;
        }

        if (isNonStop(dailyInterval)) {
            return nonStopLabel;
        }

        // Otherwise the hours are shown literally, for example "09:00 - 18:00".
        return String.format(Locale.US, "%s - %s", dailyInterval.getStart(), dailyInterval.getEnd());
    }

    private boolean isNonStop(Schedule.DailyInterval dailyInterval) {
        // Both ends must match, so 00:00-18:00 is still shown as a plain range.
        return dailyInterval.getStart().equals(NON_STOP_TIME) && dailyInterval.getEnd().equals(NON_STOP_TIME);
    }

    private boolean isFirstRow(final int rowNumber) {
        return rowNumber == 0;
    }

}
