/*
 * Wraps a platform DatePickerDialog in a DialogFragment so date selection looks the same across
 * the app, with optional hiding of the year, month or day field. The initial date travels in the
 * arguments bundle and is read once in buildDatePickerDialog, which runs from newInstance when a
 * Context is given and again from onCreateDialog, but builds only the first time. Because
 * setRestrictionOnDate and hideDpFields change the already built dialog, they only take effect
 * when newInstance received a non-null Context. The date is delivered to mCallback, which comes
 * from setListener or from a host activity that implements the listener.
 */
package ro.calmero.android.dialogs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.IllegalFormatConversionException;

import ro.calmero.android.R;

/**
 * It is used to unify DatePicker UI in the application.
 * Also, it is possible to remove DatePicker fields as needed.
 */

public class GenericDatePickerDialog extends DialogFragment {
    private static final String TAG = "DatePickerDialog";
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";
    /**
     * Sentinel for year, month or day meaning "use today"; a missing key still reads back as 0
     * from the bundle, so only an absent bundle or an explicit -1 triggers the fallback.
     */
    private static final int INVALID_VALUE = -1;
    /**
     * Built at most once and then reused by onCreateDialog and by the field and range setters;
     * null means nothing has been built yet.
     */
    private DatePickerDialog mDatePickerDialog;
    /**
     * Receives the picked date; cleared in onDetach and possibly replaced in onAttach.
     */
    private DatePickerDialog.OnDateSetListener mCallback;

    /**
     * Values for hideDpFields; any other value is ignored there.
     */
    public static final int DP_FIELD_YEAR = 0;
    public static final int DP_FIELD_MONTH = 1;
    public static final int DP_FIELD_DAY = 2;

    @IntDef({DP_FIELD_YEAR, DP_FIELD_MONTH, DP_FIELD_DAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DatePickerFields {
    }

    /**
     * Without a Context the dialog is built only in onCreateDialog, so setRestrictionOnDate and
     * hideDpFields called before showing only log an error.
     */
    public static GenericDatePickerDialog newInstance(int year, int month, int day) {
        return newInstance(null, year, month, day);
    }

    public static GenericDatePickerDialog newInstance(Context context, int year, int month, int day) {
        GenericDatePickerDialog fragment = new GenericDatePickerDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_DAY, day);
        fragment.setArguments(args);
        // Arguments are set first because the build reads them back through getArguments.
        fragment.buildDatePickerDialog(context);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Every string the dialog asks for goes through a Resources wrapper that is created on
        // first use and then kept for this context.
        Context context = new ContextWrapper(getActivity()) {
            private Resources wrappedResources;

            @Override
            public Resources getResources() {
                Resources r = super.getResources();
                if (wrappedResources == null) {
                    // The wrapper shares the real assets, metrics and configuration, and changes
                    // only formatted getString.
                    wrappedResources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                        @CallSuper
                        @Override
                        public String getString(int id, Object... formatArgs) throws Resources.NotFoundException {
                            try {
                                return super.getString(id, formatArgs);
                            } catch (IllegalFormatConversionException ifce) {
                                String template = super.getString(id);
                                // When a format argument does not fit its conversion, that
                                // conversion is turned into %s and the text is formatted again
                                // with the configured locale. For example, a template "%d" given a
                                // String argument becomes "%s".
                                template = template.replaceAll("%" + ifce.getConversion(), "%s");
                                return String.format(getConfiguration().locale, template, formatArgs);
                            }
                        }
                    };
                }
                return wrappedResources;
            }
        };
        buildDatePickerDialog(context);
        return mDatePickerDialog;
    }

    private void buildDatePickerDialog(Context context) {
        if (null == context) {
            return;
        }
        // A dialog already built in newInstance wins, keeping its range and hidden fields when
        // onCreateDialog runs.
        if (mDatePickerDialog != null) {
            return;
        }
        int year, month, day;

        Bundle arguments = getArguments();

        if (null != arguments) {
            year = arguments.getInt(KEY_YEAR);
            month = arguments.getInt(KEY_MONTH);
            day = arguments.getInt(KEY_DAY);
        } else {
            year = INVALID_VALUE;
            month = INVALID_VALUE;
            day = INVALID_VALUE;
        }

        // Any single sentinel part is enough to replace all three parts with today, so -1 for the
        // day alone also discards the given year and month.
        if (year == INVALID_VALUE || month == INVALID_VALUE || day == INVALID_VALUE) {
            //current date
            Calendar instance = Calendar.getInstance();
            year = instance.get(Calendar.YEAR);
            month = instance.get(Calendar.MONTH) + 1;
            day = instance.get(Calendar.DAY_OF_MONTH);
        }

        // Every stored or computed month counts from 1 and has one subtracted before it reaches
        // DatePickerDialog. A stored 5 opens on index 4, and today's January (1) on index 0.
        month -= 1;

        // The constructor listener is whatever getConstructorListener returns at this moment, so a
        // callback set later is not seen here.
        mDatePickerDialog = new DatePickerDialog(context, getConstructorListener(), year, month, day);

        mDatePickerDialog.setCancelable(true);
        mDatePickerDialog.setCanceledOnTouchOutside(true);

        // From Jelly Bean on, the buttons are set here and the date is delivered by the positive
        // button instead of the constructor listener.
        if (hasJellyBeanAndAbove()) {
            // Reads the picker's current values, so the month given to the callback is the
            // picker's zero-based index, not the one-based value stored in the arguments.
            mDatePickerDialog.setButton(Dialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    DatePicker datePicker = mDatePickerDialog.getDatePicker();
                    if (mCallback != null) {
                        mCallback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                }
            });
            // Cancel goes through dialog.cancel(), so it follows the same cancel path as Back or a
            // touch outside.
            mDatePickerDialog.setButton(Dialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
        }

    }

    /**
     * Set restriction on date (next accessible date or previous accessible date).
     *
     * @param isMax         if true, {@link DatePicker#setMaxDate(long)}
     *                      if false {@link DatePicker#setMinDate(long)}
     * @param dateInMillies the target date in millis
     */
    public void setRestrictionOnDate(boolean isMax, long dateInMillies) {
        // Works only on a dialog built through newInstance with a Context; otherwise nothing
        // changes.
        if (mDatePickerDialog == null) {
            Log.e(TAG, "Changing mDatePickerDialog before commit, should be done via newInstance method with non-null Context param");
            return;
        }
        DatePicker datePicker = mDatePickerDialog.getDatePicker();
        if (null == datePicker) {
            return;
        }
        // The value is epoch milliseconds, passed as is to the picker's max or min date.
        if (isMax) {
            datePicker.setMaxDate(dateInMillies);
        } else {
            datePicker.setMinDate(dateInMillies);
        }
    }

    /**
     * Hides respective date field from DatePicker.
     */
    public void hideDpFields(@DatePickerFields int... fields) {
        // The same precondition as setRestrictionOnDate: only a dialog built through newInstance
        // with a Context can be changed.
        if (mDatePickerDialog == null) {
            Log.e(TAG, "Changing mDatePickerDialog before commit, should be done via newInstance method with non-null Context param");
            return;
        }

        DatePicker datePicker = mDatePickerDialog.getDatePicker();
        if (null == datePicker) {
            return;
        }

        // Each requested field is hidden on its own; repeats just hide the same view again.
        for (@DatePickerFields int f : fields) {
            if (f == DP_FIELD_YEAR) {
                // Lollipop and later look the view up by id, Honeycomb to KitKat read the private
                // spinner field, and older releases read the private picker field.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    findAndHideFieldLollipop(datePicker, f);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    findAndHideField(datePicker, "mYearSpinner");
                } else {
                    findAndHideField(datePicker, "mYearPicker");
                }

            } else if (f == DP_FIELD_MONTH) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    findAndHideFieldLollipop(datePicker, f);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    findAndHideField(datePicker, "mMonthSpinner");
                } else {
                    findAndHideField(datePicker, "mMonthPicker");
                }

            } else if (f == DP_FIELD_DAY) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    findAndHideFieldLollipop(datePicker, f);
                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    findAndHideField(datePicker, "mDaySpinner");
                } else {
                    findAndHideField(datePicker, "mDayPicker");
                }
            }
        }
    }

    /**
     * Lollipop have a CalendarViewShown and a SpinnersShown mode.
     * We need to hide the field into spinner mode, not into calendar mode.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void findAndHideFieldLollipop(DatePicker datePicker, @DatePickerFields int f) {
        // Ids are looked up only when spinners are shown without the calendar view; in any other
        // mode nothing is hidden.
        if (datePicker.getSpinnersShown() && !datePicker.getCalendarViewShown()) {
            int fieldIdentifier;
            switch (f) {
                case DP_FIELD_YEAR:
                    // The id is found by name among the framework's own resources, since the
                    // picker's inner views use framework ids.
                    fieldIdentifier = Resources.getSystem().getIdentifier("year", "id", "android");
                    break;
                case DP_FIELD_MONTH:
                    fieldIdentifier = Resources.getSystem().getIdentifier("month", "id", "android");
                    break;
                case DP_FIELD_DAY:
                    fieldIdentifier = Resources.getSystem().getIdentifier("day", "id", "android");
                    break;
                default:
                    throw new IllegalArgumentException("Unknown datePicker Field to hide. Use only @DatePickerFields type.");
            }
            // A view that cannot be found is skipped without error.
            View viewToHide = datePicker.findViewById(fieldIdentifier);
            if (null != viewToHide) {
                viewToHide.setVisibility(View.GONE);
            }
        } else {
            Log.e(TAG, "Could not hide fields in CalendarViewShown mode");
        }
    }

    /**
     * Below methods are used for android versions, before Lollipop
     * Hides DatePicker fields using Java Reflection.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void findAndHideField(DatePicker field, String dpField) {
        try {
            // Reads the named private field of the picker through reflection, using the name
            // chosen in hideDpFields for the running release.
            Field f = DatePicker.class.getDeclaredField(dpField); //NoSuchFieldException
            f.setAccessible(true);
            View yearPicker = (View) f.get(field); //IllegalAccessException
            yearPicker.setVisibility(View.GONE);
        } catch (Exception exception) {
            // Any failure, such as a missing field, blocked access or a null value, is only
            // printed, and the picker stays as it was.
            exception.printStackTrace();
        }
    }

    /**
     * On Jelly Bean and later this returns null, so the only path for the date is the positive
     * button set in buildDatePickerDialog.
     */
    private DatePickerDialog.OnDateSetListener getConstructorListener() {
        //since Jelly Bean, OnDateSetListener is passed to setButton option
        return hasJellyBeanAndAbove() ? null : mCallback;
    }

    private static boolean hasJellyBeanAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Can be called after newInstance; on Jelly Bean and later the positive button reads mCallback
     * when clicked, so the latest value is used.
     */
    public void setListener(DatePickerDialog.OnDateSetListener callback) {
        this.mCallback = callback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that implements the listener replaces any callback given through
        // setListener; if the cast fails, the earlier callback stays.
        try {
            mCallback = (DatePickerDialog.OnDateSetListener) activity;
        } catch (ClassCastException exception) {
            Log.w(TAG,
                "Callback is currently null. Should you implement OnDateSetListener.onDateSet(DatePicker view, int year, int month, int day)");
        }
    }

    @Override
    public void onDetach() {
        // Cleared before the base detach so the fragment does not keep the activity as its
        // listener.
        mCallback = null;
        super.onDetach();
    }
}
