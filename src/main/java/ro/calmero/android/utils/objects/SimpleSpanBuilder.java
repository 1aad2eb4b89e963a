package ro.calmero.android.utils.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds a text piece by piece, each piece with its own spans.
 */
public class SimpleSpanBuilder {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /**
     * Appends {@code text} (nothing when null) with {@code spans} over exactly that piece.
     */
    public SimpleSpanBuilder append(CharSequence text, Object... spans) {
        if (text == null) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(text);
        for (Object span : spans) {
            mBuilder.setSpan(span, start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public int length() {
        return mBuilder.length();
    }

    public SpannableStringBuilder build() {
        return new SpannableStringBuilder(mBuilder);
    }
}
