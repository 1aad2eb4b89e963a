/*
 * Builds styled text: a whole-string clickable span, a whole-string bold span, and a step that
 * lets a TextView deliver clicks to such spans.
 */
package ro.calmero.android.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import ro.calmero.android.utils.objects.ClickableString;

public class AutocorrectUtils {

    /**
     * Creates a link span from string
     */
    public static SpannableString makeLinkSpan(CharSequence text, View.OnClickListener listener) {
        // A null text becomes empty, giving a zero-length span rather than an exception.
        if (null == text)
            text = "";

        SpannableString result = new SpannableString(text);
        result.setSpan(new ClickableString(listener), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return result;
    }
    /**
     * Creates a bold span from string
     */
    public static SpannableString makeBoldSpan(CharSequence text){
        // Unlike makeLinkSpan, text must not be null here, since its length sets the span end.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void makeLinksFocusable(TextView tv) {
        MovementMethod m = tv.getMovementMethod();
        // Clickable spans react to touches only under LinkMovementMethod, so it is set unless
        // already present or links are turned off on the view.
        if ((m == null || !(m instanceof LinkMovementMethod))) {
            if (tv.getLinksClickable()) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

}
