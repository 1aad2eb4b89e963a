// Stand-in for fr.ganfra.materialspinner.MaterialSpinner of the material-spinner library (not
// served here). A spinner that shows its adapter's items and, when the layout gives a hint
// (attribute ms_hint, looked up by name in the app's resources), the hint as item 0: the hint is
// what shows until something is picked, and the item-selected listener gets positions of the
// caller's adapter (the hint is AdapterView.INVALID_POSITION). setError shows the error under the
// spinner until another item is picked.
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    private static final Object HINT_TAG = new Object();

    private CharSequence hint;
    private CharSequence error;
    private final Paint errorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int basePaddingLeft;
    private int basePaddingTop;
    private int basePaddingRight;
    private int basePaddingBottom;

    public MaterialSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Only ms_hint is read from the layout, and only when that attribute exists in the app's
        // resources. The library's other ms_ attributes, such as ms_errorColor, ms_baseColor or
        // ms_floatingLabelText, have no effect in this stub, so the error colour and text size set
        // below are fixed.
        int hintAttr = context.getResources().getIdentifier("ms_hint", "attr", context.getPackageName());
        if (attrs != null && hintAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {hintAttr});
            hint = a.getText(0);
            a.recycle();
        }
        errorPaint.setColor(Color.parseColor("#E7492E"));
        errorPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
        setWillNotDraw(false);
    }

    private int hintOffset() {
        return hint != null ? 1 : 0;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(hint != null && adapter != null ? new HintAdapter(adapter) : adapter);
    }

    /** The listener sees the positions of the caller's adapter; the hint is INVALID_POSITION. */
    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(new OnItemSelectedListener() {
            private int lastPosition = -1;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != lastPosition && error != null) {
                    setError(null);
                }
                lastPosition = position;
                if (listener != null) {
                    int own = position - hintOffset();
                    listener.onItemSelected(parent, view,
                            own < 0 ? AdapterView.INVALID_POSITION : own, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (listener != null) {
                    listener.onNothingSelected(parent);
                }
            }
        });
    }

    /** Shows the error below the spinner; null removes it. */
    public void setError(CharSequence error) {
        this.error = error;
        applyPadding();
        invalidate();
    }

    /** Sets the padding around the content; the room for the error stays added below it. */
    public void setPaddingSafe(int left, int top, int right, int bottom) {
        basePaddingLeft = left;
        basePaddingTop = top;
        basePaddingRight = right;
        basePaddingBottom = bottom;
        applyPadding();
    }

    private void applyPadding() {
        int errorSpace = error != null ? (int) Math.ceil(errorPaint.getFontSpacing()) : 0;
        super.setPadding(basePaddingLeft, basePaddingTop, basePaddingRight, basePaddingBottom + errorSpace);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike the library, this stub draws no underline, floating label or arrow of its own. It
        // adds only the error text to what the platform spinner draws.
        super.onDraw(canvas);
        if (error != null) {
            float baseline = getHeight() - basePaddingBottom - errorPaint.descent();
            canvas.drawText(error, 0, error.length(), getPaddingLeft(), baseline, errorPaint);
        }
    }

    /** The caller's adapter with the hint as item 0. */
    private class HintAdapter extends BaseAdapter {

        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? INVALID_ROW_ID : adapter.getItemId(position - 1);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0
                    ? hintView(android.R.layout.simple_spinner_item, parent)
                    : adapter.getView(position - 1, reusable(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0
                    ? hintView(android.R.layout.simple_spinner_dropdown_item, parent)
                    : adapter.getDropDownView(position - 1, reusable(convertView), parent);
        }

        private View reusable(View convertView) {
            return convertView != null && convertView.getTag() == HINT_TAG ? null : convertView;
        }

        private View hintView(int layout, ViewGroup parent) {
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
            view.setText(hint);
            view.setTextColor(view.getHintTextColors());
            view.setTag(HINT_TAG);
            return view;
        }
    }
}
