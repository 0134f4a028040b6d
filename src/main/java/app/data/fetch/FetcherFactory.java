/*
 * Maps an integer kind to the data class a fetcher handles and builds that fetcher from a source
 * object. Kind 0 means ByteBuffer, wrapped in an EvvovexFragment with the argument 2. For kind 1,
 * a() throws, yet b() still wraps the raw object in h_2. Every other kind means
 * ParcelFileDescriptor, also wrapped in h_2.
 */
package app.data.fetch;

import app.media.EvvovexFragment;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.load.data.h_2;

import java.nio.ByteBuffer;

public final class FetcherFactory implements f_2 {
    public final int kind;

    public FetcherFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Class a() {
        final int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                final Class<ParcelFileDescriptor> clazz = ParcelFileDescriptor.class;
                return clazz;
            }
            throw new UnsupportedOperationException("Not implemented");
        }
        return ByteBuffer.class;
    }

    @Override
    public final g_2 b(final Object o) {
        final int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                return new h_2((ParcelFileDescriptor)o);
            }
            return new h_2(o);
        }
        return new EvvovexFragment((ByteBuffer)o, 2);
    }
}
