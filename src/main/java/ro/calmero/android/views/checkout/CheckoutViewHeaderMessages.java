/*
 * Renders a vertical stack of checkout notification rows, or hides itself when there are none. It
 * is built only through instantiate, because every constructor is private. instantiate sets
 * elevation on API 21 and above, applies the vertical orientation and then attaches the view to
 * its presenter. The presenter drives it through two calls: noMessagesToDisplay collapses the
 * whole view, and showMessages rebuilds every row from the list it is given.
 */
package ro.calmero.android.views.checkout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.NotificationMessageWrapper;
import ro.calmero.android.interfaces.MvpViewCheckoutHeaderMessages;
import ro.calmero.android.presenters.PresenterCheckoutHeaderMessages;

public class CheckoutViewHeaderMessages extends LinearLayout implements MvpViewCheckoutHeaderMessages {
    /**
     * Only factory, since the constructors are private. The view is fully configured before
     * attachView hands it to the presenter.
     */
    public static CheckoutViewHeaderMessages instantiate(Context context, PresenterCheckoutHeaderMessages selfPresenter) {
        CheckoutViewHeaderMessages self = new CheckoutViewHeaderMessages(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            self.setElevation(1);
        }
        self.init();
        selfPresenter.attachView(self);
        return self;
    }

    private CheckoutViewHeaderMessages(Context context) {
        super(context);
    }

    private CheckoutViewHeaderMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CheckoutViewHeaderMessages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CheckoutViewHeaderMessages(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init() {
        // Vertical orientation stacks each message row below the previous one in list order.
        setOrientation(VERTICAL);
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void noMessagesToDisplay() {
        // GONE rather than INVISIBLE, so the header takes no space in the checkout screen when
        // there is nothing to show.
        setVisibility(GONE);
    }

    @Override
    public void showMessages(List<NotificationMessageWrapper> notificationMessageWrappers) {
        setVisibility(VISIBLE);
        // Clears earlier rows so that repeated calls replace the list instead of appending to it.
        // An empty list leaves the view visible but with no rows.
        removeAllViewsInLayout();
        for (NotificationMessageWrapper wrapper : notificationMessageWrappers) {
            View view = getMessageView(wrapper);
            addView(view);
        }
    }

    private View getMessageView(NotificationMessageWrapper notificationMessage) {
        // The row is inflated against this layout without attaching, so its XML layout params are
        // resolved for a LinearLayout parent; showMessages adds it itself.
        View messageView = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_notifications_with_space, this, false);
        TextView tvMessage = messageView.findViewById(hu.emag.android.R.id.tv_item_cart_notifications);
        int backgroundColor;
        Drawable drawable;
        // Message type 0 is shown as an error, anything else as info
        if (notificationMessage.getMessageType() == 0) {
            backgroundColor = ContextCompat.getColor(messageView.getContext(), R.color.error_red);
            drawable = ContextCompat.getDrawable(messageView.getContext(), R.drawable.ic_notification_error);
        } else {
            backgroundColor = ContextCompat.getColor(messageView.getContext(), R.color.mainBlueLight);
            drawable = ContextCompat.getDrawable(messageView.getContext(), R.drawable.ic_notification_info);
        }

        tvMessage.setBackgroundColor(backgroundColor);
        // The icon goes in the left compound slot at its intrinsic size; the other three slots are
        // cleared.
        tvMessage.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        Message message = notificationMessage.getNotificationMessage();
        // A wrapper without a Message still yields a row, coloured by type, but with its text view
        // hidden.
        if (message != null)
            ViewUtilsKt.setTextAndVisibility(tvMessage, message.getMessage());
        else
            tvMessage.setVisibility(GONE);
        return messageView;
    }
}
