/*
 * Returns the layout id from the AhView annotation on the handler's own runtime class and throws a
 * checked Exception when it is absent. AhView is not @Inherited, so an annotation on a superclass
 * is ignored.
 */
package com.solnelor.itesabai.solnelor.baseactivity;

public class InjectHelper {
    public static int injectObject(Object handler) throws Exception {

        Class<?> handlerType = handler.getClass();

        // inject contentView
        AhView contentView = handlerType.getAnnotation(AhView.class);
        if (contentView == null) {
            throw new Exception("No injection layout");
        }
        try {
            return contentView.value();
        } catch (Throwable e) {
            throw new Exception("No injection layout");
        }

    }

}
