/*
 * Renders a list of pickup points as tappable rows, each labelled with a formatted "choose
 * showroom" string, and reports the tapped point to a listener. The content container is looked up
 * only when inflation from XML finishes, so setDataSource and notifyDataSetChanged must not run
 * before that. Each refresh clears the container and rebuilds every row from the current list.
 */
package ro.calmero.android.views.checkout.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.phrase.Phrase;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.holders.PickupPoint;

public class AvailableInShowroomCardView extends LinearLayout {

    /**
     * The field initializer runs after the LinearLayout super constructor, so getContext() already
     * returns the context here.
     */
    private LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
    private ViewGroup mViewContent;
    private OnItemClickListener mOnItemClickListener;
    private List<PickupPoint> mDataSource;

    public AvailableInShowroomCardView(Context context) {
        this(context, null);
    }

    public AvailableInShowroomCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvailableInShowroomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mViewContent = findViewById(R.id.content);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setDataSource(List<PickupPoint> dataSource) {
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every row from scratch, so rows never pile up across calls; a null list and an
     * empty list both leave the container empty.
     */
    public void notifyDataSetChanged() {
        mViewContent.removeAllViews();

        if (mDataSource != null) {
            for (int i = 0, size = mDataSource.size(); i < size; i++) {

                final PickupPoint pickupPoint = mDataSource.get(i);

                // Inflated with attachToRoot false, so the row takes its layout params from the
                // container but is only added by the explicit addView below.
                LinearLayout view = (LinearLayout) mLayoutInflater.inflate(R.layout.item_checkout_delivery_choose_showroom, mViewContent, false);

                TextView tvShowroom = view.findViewById(R.id.tvShowroom);
                // Puts the point's name into the "showroom" placeholder of the string resource.
                final String chooseString = Phrase
                        .from(getContext().getResources(), R.string.choose_showroom)
                        .put("showroom", pickupPoint.getName())
                        .format().toString();
                tvShowroom.setText(chooseString);

                mViewContent.addView(view);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so a listener set after the rows
                        // were built still gets the clicks; with no listener, taps do nothing.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onClick(pickupPoint);
                        }
                    }
                });
            }
        }

    }

    public interface OnItemClickListener {
        void onClick(PickupPoint pickupPoint);
    }
}
