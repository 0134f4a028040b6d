/*
 * Value object pairing a camera id string with a config id. Both are required to be non-null, and
 * equality, hashing and text all use both fields.
 */
package app.camera2;

import androidx.camera.core.impl.g_2;

public final class CameraId {

    public final String cameraIdString;
    public final g_2 cameraConfigId;

    public CameraId(String cameraIdString, g_2 cameraConfigId) {
        // The null checks run in field order, so a null id is reported before the config id is
        // looked at.
        if (cameraIdString == null) {
            throw new NullPointerException("Null cameraIdString");
        }
        this.cameraIdString = cameraIdString;
        if (cameraConfigId == null) {
            throw new NullPointerException("Null cameraConfigId");
        }
        this.cameraConfigId = cameraConfigId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraId) {
            CameraId cameraId = (CameraId) obj;
            z = true;
            if (this.cameraIdString.equals(cameraId.cameraIdString) && this.cameraConfigId.equals(cameraId.cameraConfigId)) {
                return z;
            }
        }
        z = false;
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds the two hashes with the 1000003 multiplier. Int overflow simply wraps, and the
        // result agrees with equals.
        return ((this.cameraIdString.hashCode() ^ 1000003) * 1000003) ^ this.cameraConfigId.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraId{cameraIdString=" + this.cameraIdString + ", cameraConfigId=" + this.cameraConfigId + "}";
    }
}
