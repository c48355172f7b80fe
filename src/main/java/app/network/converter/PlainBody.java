/*
 * Runtime-visible marker routing a body to the default converter factory.
 */
package app.network.converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PlainBody {
}
