// Stand-in for com.google.android.gms.wallet.button.ButtonOptions of play-services-wallet (not
// served here): the look of a PayButton.
package com.google.android.gms.wallet.button;

/**
 * Keeps the button's look in package fields without getters, and the stub PayButton stores these
 * options but draws nothing from them.
 */
public final class ButtonOptions {

    int buttonType;
    int buttonTheme;
    int cornerRadius;
    String allowedPaymentMethods;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private final ButtonOptions options = new ButtonOptions();

        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        public Builder setButtonTheme(int buttonTheme) {
            options.buttonTheme = buttonTheme;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            options.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
