/*
 * Pairs the initial and corrected forms of an input, each as AutocorrectInfos, with a flag saying
 * whether the correction was overridden.
 */
package ro.calmero.android.holders;

import java.io.Serializable;

public class Autocorrect implements Serializable {

    /**
     * Defaults to false until set.
     */
    private boolean overridden;
    private AutocorrectInfos corrected;
    private AutocorrectInfos initial;

    public boolean isOverridden() {
        return overridden;
    }

    public void setOverridden(boolean overridden) {
        this.overridden = overridden;
    }

    public AutocorrectInfos getCorrected() {
        return corrected;
    }

    public void setCorrected(AutocorrectInfos corrected) {
        this.corrected = corrected;
    }

    public AutocorrectInfos getInitial() {
        return initial;
    }

    public void setInitial(AutocorrectInfos initial) {
        this.initial = initial;
    }
}
