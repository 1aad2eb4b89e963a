package ro.calmero.android.utils;

import android.text.TextUtils;

/**
 * Utility methods on strings.
 */
public final class Strings {

    // Suppresses default constructor, ensuring non-instantiability.
    private Strings() {
    }

    /**
     * Tells whether the {@code str} is null or blank, with its strict meaning.<br>
     * Blank constitutes null, empty or only whitespaces.
     *
     * @param str string to test
     * @return {@code true} if string is null or blank
     */
    public static boolean isBlank(CharSequence str) {
        // trim removes only characters up to U+0020, so other Unicode whitespace counts as content
        // here.
        return (str == null) || (str.toString().trim().length() == 0);
    }

    /**
     * If {@code value} is blank (empty, null, or whitespace) then return {@code defaultValue} instead.
     *
     * @param value        the value to test
     * @param defaultValue the return value if {@code value} is blank
     * @return either {@code value} or {@code defaultValue}
     */
    public static String valueOrDefault(String value, String defaultValue) {
        return isBlank(value) ? defaultValue : value;
    }

    /**
     * Truncates {@code value} so that it has no more than {@code maxLength} characters.
     *
     * @param value     string to truncate
     * @param maxLength maximum number of characters in the returned string
     * @return the initial string if its length is not greater than the given maximum length, or that same string
     * truncated to the given maximum length
     */
    public static String truncateAt(String value, int maxLength) {
        // Throws on a null value. The cut is by UTF-16 char, so it can split a surrogate pair.
        return (value.length() > maxLength) ? value.substring(0, maxLength) : value;
    }

    /**
     * Converts the specified string (that is, the first char of each word) to upper case (title case).
     *
     * @param str string to capitalize
     * @return the specified string where the first char of each word has been converted to upper case. If the specified
     * string is {@code null} or blank, it is returned as is.
     */
    @SuppressWarnings("SameParameterValue")
    public static String capitalize(String str) {
        return capitalize(str, null);
    }

    /**
     * Converts the specified string (that is, the first char of each word) to upper case (title case).
     *
     * @param str        String to capitalize
     * @param delimiters The delimiters that marks words in input string
     * @return the specified string where the first char of each word has been converted to upper case. If the specified
     * string is {@code null} or blank, or no delimiters are given, it is returned as is.
     */
    @Deprecated
    public static String capitalize(String str, char... delimiters) {
        // A null delimiter array means whitespace separates words; an empty array turns
        // capitalization off and returns the input unchanged.
        int delimLen = (delimiters == null ? -1 : delimiters.length);
        if (isBlank(str) || (delimLen == 0)) {
            return str;
        }
        char[] buffer = str.toCharArray();
        // Starts true so the first character is title-cased even when no delimiter comes before
        // it.
        boolean whitespace = true;

        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];

            if (isDelimiter(ch, delimiters)) {
                whitespace = true;
                continue;
            }

            if (whitespace) {
                buffer[i] = Character.toTitleCase(ch);
                whitespace = false;
            }
        }
        return new String(buffer);
    }

    private static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (char delimiter : delimiters) {
            if (ch == delimiter) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells whether the given string contains only digits ({@link Character#isDigit(int)}) or not.
     *
     * @param str string
     * @return {@code true} if the string contains only digits (or is empty), {@code false} otherwise
     */
    public static boolean isDigitsOnly(CharSequence str) {
        final int len = str.length();
        // The loop advances by code point, so supplementary-plane digits are checked whole. An
        // empty string returns true.
        for (int cp, i = 0; i < len; i += Character.charCount(cp)) {
            cp = Character.codePointAt(str, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * If the string is null, return empty string, otherwise the string itself
     *
     * @param value string
     * @return empty string if the string is null, otherwise the string itself
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String appendTextWithNewline(String initialText, String appendedText) {
        return appendWithSeparator(initialText, appendedText, "\n");
    }

    public static String appendWithSeparator(String initialText, String appendedText, String separator) {
        // An empty or null initial text yields appendedText alone, with no leading separator.
        if (!TextUtils.isEmpty(initialText)) {
            return initialText + separator + appendedText;
        } else {
            return appendedText;
        }
    }

    /**
     * Unlike String.trim, this strips Character.isWhitespace characters and returns a subsequence
     * rather than a new string.
     */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        while (start < s.length() && Character.isWhitespace(s.charAt(start))) {
            start++;
        }

        int end = s.length();
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }

        return s.subSequence(start, end);
    }

}
