/*
 * Meta-annotation, the boolean counterpart of IntDef, that lists the boolean constants an
 * annotated type allows. It is kept only in source.
 */
package ro.calmero.android.cleancode._common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface BooleanDef {
    /**
     * Defines the allowed constants for this element
     */
    boolean[] value() default {false};
}
