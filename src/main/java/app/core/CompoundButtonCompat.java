/*
 * Returns the drawable a CompoundButton draws as its button. On API 23 and up it delegates to
 * Api23Impl. Below that it reads the private mButtonDrawable field by reflection, looking the
 * field up once and caching it in the two static fields that every call shares.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;
import widgetcompat.Api23Impl;

import java.lang.reflect.Field;

public abstract class CompoundButtonCompat {
    public static Field mButtonDrawableField;
    public static boolean sButtonDrawableFieldFetched;

    public static Drawable getButtonDrawable(CompoundButton button) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Api23Impl.getButtonDrawable(button);
        }
        // The fetched flag is set even when the lookup fails, so a missing field is looked up and
        // logged only once and later calls return null.
        if (!sButtonDrawableFieldFetched) {
            try {
                mButtonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                mButtonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            sButtonDrawableFieldFetched = true;
        }
        Field field = mButtonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(button);
            } catch (IllegalAccessException e2) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e2);
                // Dropping the cached field makes later calls skip reflection and return null.
                mButtonDrawableField = null;
                return null;
            }
        }
        return null;
    }
}
