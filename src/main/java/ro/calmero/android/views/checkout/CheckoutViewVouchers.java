/*
 * Shows the order's applied vouchers and an add-voucher row inside a shaded container, all driven
 * by a presenter. instantiate sets elevation, gives the view LinearLayout params with an 8dp top
 * margin and inflates the container. It then caches the inner group, stores the presenter and
 * attaches to it. addNewVoucherView empties the group and puts in the add row, and addVoucherView
 * appends one voucher row per call, so the order of calls sets the order of rows. Clicks go back
 * to the presenter, while loading is shown through the hosting activity.
 */
package ro.calmero.android.views.checkout;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ro.calmero.android.R;
import ro.calmero.android.activities.ActivityCheckoutPaymentDetails;
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity;
import ro.calmero.android.interfaces.MvpViewCheckoutVouchers;
import ro.calmero.android.presenters.PresenterCheckoutViewVouchers;
import ro.calmero.android.utils.PricesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.x_base.ShowLoadingListener;

public class CheckoutViewVouchers extends FrameLayout implements MvpViewCheckoutVouchers {

    /**
     * Stored before attachView; both click handlers call into it.
     */
    private PresenterCheckoutViewVouchers selfPresenter;
    /**
     * Inner group with id layout_parent, taken from the inflated container; every row goes in
     * here.
     */
    private ViewGroup mContainer;

    private CheckoutViewVouchers(Context context) {
        super(context);
    }

    private CheckoutViewVouchers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CheckoutViewVouchers(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static CheckoutViewVouchers instantiate(Context context, PresenterCheckoutViewVouchers selfPresenter){
        CheckoutViewVouchers self = new CheckoutViewVouchers(context, null, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            self.setElevation(1);
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lp.setMargins(0, (int) Utils.convertDpToPixel(8, context), 0, 0);
        self.setLayoutParams(lp);

        ViewGroup shadedContainer = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_layout_parent, self, false);
        // Zeroes whatever padding the inflated container carries, so rows reach its edges.
        shadedContainer.setPadding(0,0,0,0);
        self.addView(shadedContainer);

        // Runs after addView, since findViewById can find layout_parent only once the container is
        // a child.
        self.init();
        self.selfPresenter = selfPresenter;

        selfPresenter.attachView(self);
        return self;
    }

    private void init() {
        mContainer = findViewById(R.id.layout_parent);
    }

    @Override
    public void addNewVoucherView(boolean addRoundedBottom) {
        // Removes every row, including previously added vouchers, so this call resets the list to
        // just the add row.
        mContainer.removeAllViewsInLayout();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_add_voucher, mContainer, false);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selfPresenter.onAddVoucherClick();
            }
        });
        mContainer.addView(view);
        // The background is chosen by the flag: shadow on the top and bottom when the row closes
        // the card, shadow on the top only otherwise.
        ViewUtils.setBackgroundWithRetainedPadding(view,
                addRoundedBottom ? R.drawable.bk_white_with_shadow_top_bottom : R.drawable.bk_white_with_shadow_top);
    }

    @Override
    public void addVoucherView(final VoucherRemoteEntity voucher, String currency, boolean isLastVoucher) {

        // Inflated against mContainer without attaching, so its layout params fit that group; it
        // is added explicitly below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_voucher_details, mContainer, false);

        TextView nameView = view.findViewById(hu.emag.android.R.id.tv_voucher_name);
        nameView.setText(voucher.getName());

        SpannableString priceText = PricesUtils.buildSpannableStringPrice(voucher.getValue(), currency, false);
        TextView priceView = view.findViewById(hu.emag.android.R.id.tv_voucher_price);
        priceView.setText(priceText);

        View ibVoucherRemove = view.findViewById(hu.emag.android.R.id.ib_voucher_remove);
        ibVoucherRemove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is keyed on the hash of the voucher captured when this row was built.
                selfPresenter.removeVoucher(voucher.getHash());
            }
        });

        // Appended after any existing rows; nothing is cleared here.
        mContainer.addView(view);
        // Special background for the last voucher in the list
        if (isLastVoucher)
            ViewUtils.setBackgroundWithRetainedPadding(view, R.drawable.bk_cart_item_last);
        else
            view.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
    }

    @Override
    public void toggleLoading(boolean toShow){
        // The view's context must be ActivityCheckoutPaymentDetails or a subclass of it; any other
        // context makes this cast throw ClassCastException.
        final ShowLoadingListener loadingListener = (ActivityCheckoutPaymentDetails) getContext();
        if (toShow) {
            loadingListener.showLoading();
        } else {
            loadingListener.hideLoading();
        }
    }

    @Override
    public Context getViewContext(){
        return getContext();
    }
}
