/*
 * Marks an activity class with the layout resource id that InjectHelper reads at runtime to become
 * its content view.
 */
package com.solnelor.itesabai.solnelor.baseactivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AhView {
    int value();
}
