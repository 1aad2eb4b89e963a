// Stand-in for com.google.android.gms.wallet.button.PayButton of play-services-wallet (not served
// here): a plain clickable frame that keeps the options it is given; no Google Pay artwork.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {

    private ButtonOptions options;

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(ButtonOptions options) {
        this.options = options;
    }
}
