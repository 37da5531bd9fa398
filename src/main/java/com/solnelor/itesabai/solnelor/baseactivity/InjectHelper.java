package com.solnelor.itesabai.solnelor.baseactivity;

public class InjectHelper {
    public static int injectObject(Object handler) throws Exception {

        Class<?> handlerType = handler.getClass();

        // inject contentView
        AhView contentView = handlerType.getAnnotation(AhView.class);
        if (contentView == null) {
            throw new Exception("No injection layout");
        }
        int layoutId = 0;
        try {
            layoutId = contentView.value();
            return layoutId;
        } catch (Throwable e) {
            throw new Exception("No injection layout");
        }

    }

}
