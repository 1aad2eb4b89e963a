// Stand-in for com.parse.SaveCallback of the Parse Android SDK (not served here): told when a save
// in the background has finished.
package com.parse;

public interface SaveCallback {
    /** @param e null when the save succeeded */
    void done(ParseException e);
}
