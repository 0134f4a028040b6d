/*
 * A parcelable feature record identified by its name and effective version. The effective version
 * comes from getVersion: the long field, or the int fallback when the long is -1. equals,
 * hashCode, toString and writeToParcel all use getVersion, so the same effective version matches
 * no matter which field holds it.
 */
package dialog.feature;

import creators.ParcelCreator;
import format.OverlayHolder;
import parcel.ParcelWriter;
import parcelable.BaseParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionedFeature extends BaseParcelable {
    public static final Parcelable.Creator<VersionedFeature> CREATOR = new ParcelCreator(24);
    public final String name;
    public final long version;
    public final int fallbackVersion;

    public VersionedFeature(long version, String name) {
        this.name = name;
        this.version = version;
        this.fallbackVersion = -1;
    }

    // A version of -1 means unset; the int version is used instead.
    public final long getVersion() {
        long j = this.version;
        return j == -1 ? this.fallbackVersion : j;
    }

    @Override
    public final boolean equals(Object other) {
        // For example, new VersionedFeature(7L, "a") equals new VersionedFeature("a", 7, -1L),
        // because both resolve to version 7. Names compare null-safely, so two null names also
        // match.
        if (other instanceof VersionedFeature) {
            VersionedFeature feature = (VersionedFeature) other;
            String str = this.name;
            if ((str != null && str.equals(feature.name)) || (str == null && feature.name == null)) {
                if (getVersion() == feature.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the effective version, so it agrees with equals.
        Long version = getVersion();
        return Arrays.hashCode(new Object[]{this.name, version});
    }

    @Override
    public final String toString() {
        OverlayHolder overlayHolder = new OverlayHolder(this);
        overlayHolder.add("name", this.name);
        overlayHolder.add("version", getVersion());
        return overlayHolder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is passed to finishObject to close the object. Each field is
        // written as a header with its id and byte size, followed by the value.
        int g = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.fallbackVersion);
        long version = getVersion();
        ParcelWriter.writeHeader(dest, 3, 8);
        // Field 3 holds the effective version, so a raw -1 is written as the fallback value.
        dest.writeLong(version);
        ParcelWriter.finishObject(dest, g);
    }

    public VersionedFeature(String name, int fallbackVersion, long version) {
        this.name = name;
        this.fallbackVersion = fallbackVersion;
        this.version = version;
    }
}
