/*
 * Declares the operations a thank-you view offers its presenter, on top of MvpView. Most calls
 * address a child view by a viewId, so the presenter can change text, color, background,
 * visibility and enabled state without holding view references. The three setText overloads take
 * the text as a Spannable, a String or an int, each with an animate flag and an end listener.
 */
package ro.calmero.android.interfaces;

import android.content.Intent;
import android.text.Spannable;

import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData;
import ro.calmero.android.utils.Utils;

/**
 * The thank you screen shown after an order, as its presenter drives it.
 */
public interface MvpThankYouScreen extends MvpView {

    void setLoadingIndicator(boolean active);

    void setText(int viewId, Spannable text, boolean animate, Utils.OnTextChangeAnimationEndListener listener);

    void setText(int viewId, String text, boolean animate, Utils.OnTextChangeAnimationEndListener listener);

    void setText(int viewId, int text, boolean animate, Utils.OnTextChangeAnimationEndListener listener);

    void setTextColor(int viewId, int color);

    void setBackground(int viewId, int resId);

    void setIcon(int iconResId, boolean forAnimation);

    void setIcon(String url);

    void setPbcNotActivatedLabel();

    void changeToVisible(int viewId);

    void changeToGone(int viewId);

    void setEnabled(int viewId, boolean enabled);

    void startIntentForResult(Intent intent, int requestCode);

    void measureView(int viewId);

    void finishSelf();

    void setContextualError(String key, String error);

    void showPasswordRules(ValidationPasswordData validationPasswordData);
}
