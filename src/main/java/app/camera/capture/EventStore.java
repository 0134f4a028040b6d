/*
 * Serves capture-result queries for a set of tags. Timestamp and state lookups go to a parent
 * result when one is set; otherwise it uses its own timestamp or UNKNOWN values. The no-argument
 * constructor uses DefaultCaptureResult.INSTANCE as the parent and an empty LinkedHashMap for the
 * tags. The other constructor takes a parent, a tag bundle and a timestamp. b passes the whole
 * store to StringUtils.populateExif.
 */
package app.camera.capture;

import app.telemetry.model.AppLifecycleCounter;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.L0_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.v_2;
import androidx.camera.core.impl.w_2;
import androidx.camera.core.impl.x_2;

import common.StringUtils;

import exif.ExifDataBuilder;

import java.util.LinkedHashMap;

public final class EventStore implements x_2 {
    public final Object parent;
    public final Object tags;
    public long timestamp;

    public EventStore() {
        this.parent = DefaultCaptureResult.INSTANCE;
        this.tags = new LinkedHashMap<>();
    }

    public EventStore(final x_2 parentResult, final L0_2 tagBundle, final long n) {
        this.parent = parentResult;
        this.tags = tagBundle;
        this.timestamp = n;
    }

    @Override
    public final L0_2 a() {
        return (L0_2)this.tags;
    }

    @Override
    public final void b(ExifDataBuilder builder) {
        StringUtils.populateExif(this, builder);
    }

    @Override
    public final long c() {
        // The parent is checked first, so its timestamp wins over the stored one whenever a parent
        // exists.
        final x_2 parentResult = (x_2)this.parent;
        if (parentResult != null) {
            return parentResult.c();
        }
        final long timestamp = this.timestamp;
        // -1 marks an unset timestamp, so a store with no parent and timestamp -1 throws instead
        // of returning it.
        if (timestamp != -1L) {
            return timestamp;
        }
        throw new IllegalStateException("No timestamp is available.");
    }

    // merges a counter into the one already stored under the same key
    public final void putTag(final AppLifecycleCounter appLifecycleCounter) {
        // Casting tags to LinkedHashMap means this needs a store whose tags are that map, as the
        // no-argument constructor makes.
        final LinkedHashMap tags = (LinkedHashMap)this.tags;
        final String key = appLifecycleCounter.key;
        final AppLifecycleCounter appLifecycleCounter2 = (AppLifecycleCounter)tags.get(key);
        // With counter A stored under key k, putting B with key k stores A.merge(B) in place of A.
        if (appLifecycleCounter2 != null) {
            tags.put(key, (AppLifecycleCounter)appLifecycleCounter2.merge(appLifecycleCounter));
        }
        else {
            tags.put(key, appLifecycleCounter);
        }
    }

    @Override
    public final r_2 l() {
        final x_2 parentResult = (x_2)this.parent;
        if (parentResult != null) {
            return parentResult.l();
        }
        return r_2.UNKNOWN;
    }

    @Override
    public final v_2 q() {
        final x_2 parentResult = (x_2)this.parent;
        if (parentResult != null) {
            return parentResult.q();
        }
        return v_2.UNKNOWN;
    }

    @Override
    public final w_2 r() {
        final x_2 parentResult = (x_2)this.parent;
        if (parentResult != null) {
            return parentResult.r();
        }
        return w_2.UNKNOWN;
    }

    @Override
    public final CaptureResult u() {
        // No underlying platform CaptureResult is held, so this returns null even when a parent is
        // set.
        return null;
    }

    @Override
    public final t_2 w() {
        final x_2 parentResult = (x_2)this.parent;
        if (parentResult != null) {
            return parentResult.w();
        }
        return t_2.UNKNOWN;
    }
}
