package app.cache2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Holds the inputs for sizing memory caches: the activity manager, the display metrics
 * and a scale that is zero on low-RAM devices.
 */
public final class MemorySizeCalculator
{
    /**
     * The scale is 4 below Android O and 1 from O on.
     */
    public static final int DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
    public final Context context;
    public final ActivityManager activityManager;
    public final I7.c_2 memoryCache;

    public float memoryCacheScale = DEFAULT_MULTIPLIER;

    public MemorySizeCalculator(Context context)
    {
        this.context = context;

        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        memoryCache = new I7.c_2(16, displayMetrics);
        // isLowRamDevice is checked only from O on, so older low-RAM devices keep the default
        // scale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            memoryCacheScale = 0.0F;
        }
    }

}
