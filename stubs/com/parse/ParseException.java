// Stand-in for com.parse.ParseException of the Parse Android SDK (not served here): the error that
// Parse callbacks receive (null on success).
package com.parse;

public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }
}
