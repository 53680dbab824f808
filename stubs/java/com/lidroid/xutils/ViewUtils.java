// Small stand-in for xUtils 2.x's ViewUtils (not its code): sets @ContentView, fills @ViewInject fields, binds @OnClick methods.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    /** Walks the activity's own classes (not android.* or java.*), most derived first. */
    public static void inject(final Activity activity) {
        for (Class<?> c = activity.getClass(); isOwn(c); c = c.getSuperclass()) {
            ContentView cv = c.getAnnotation(ContentView.class);
            if (cv != null) {
                activity.setContentView(cv.value());
                break;
            }
        }
        // This stub fills only @ViewInject views and binds only @OnClick; xUtils 2.x also handles
        // @ResInject resources and other event annotations such as @OnLongClick and @OnItemClick,
        // which this stub neither defines nor handles.
        for (Class<?> c = activity.getClass(); isOwn(c); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                ViewInject vi = f.getAnnotation(ViewInject.class);
                if (vi == null) continue;
                f.setAccessible(true);
                try {
                    f.set(activity, activity.findViewById(vi.value()));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            for (final Method m : c.getDeclaredMethods()) {
                OnClick oc = m.getAnnotation(OnClick.class);
                if (oc == null) continue;
                m.setAccessible(true);
                for (int id : oc.value()) {
                    View v = activity.findViewById(id);
                    if (v == null) continue;
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            invoke(m, activity, view);
                        }
                    });
                }
            }
        }
    }

    private static boolean isOwn(Class<?> c) {
        return c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java.");
    }

    private static void invoke(Method m, Object target, View view) {
        try {
            m.invoke(target, view);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
