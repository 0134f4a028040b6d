/*
 * Reads a typed Parcelable or Serializable from a Bundle. On SDK 34 and newer it delegates to
 * Api34BundleAccess; on older versions it fetches the value untyped and checks its runtime type,
 * so callers get null instead of a value of the wrong type.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public abstract class BundleCompat {
    public static Object getParcelableCompat(String str, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return app.compat.Api34BundleAccess.getParcelable(str, bundle);
        }
        // Below SDK 34 the value is kept only if it is a ParcelData; a missing key or any other
        // type yields null.
        Class<app.parcel.ParcelData> expectedType = app.parcel.ParcelData.class;
        Parcelable parcelable = bundle.getParcelable(str);
        return expectedType.isInstance(parcelable) ? parcelable : null;
    }

    public static Serializable getSerializableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return app.compat.Api34BundleAccess.getSerializable(bundle, str, cls);
        }
        Serializable serializable = bundle.getSerializable(str);
        // isInstance is false for null, so a missing key also returns null.
        if (cls.isInstance(serializable)) {
            return (Serializable) cls.cast(serializable);
        }
        return null;
    }
}
