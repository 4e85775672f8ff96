/*
 * Stand-in for support-annotations' @NonNull (not served here): a marker without behaviour, as in the
 * library.
 */
package android.support.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NonNull {
}
