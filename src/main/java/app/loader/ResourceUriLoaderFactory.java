/*
 * Serves two roles over one Resources object. As a DataSourceOwner it builds a ResourceLoader that
 * wraps the registry's Uri loader, for AssetFileDescriptor data when kind is 0 and InputStream
 * data otherwise. As a Transformer it wraps a cached value in a ResourceBitmapWrapper.
 */
package app.loader;

import app.engine.CacheValue;
import app.key.Options;
import app.media.ResourceBitmapWrapper;
import app.transcode.Transformer;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceUriLoaderFactory implements DataSourceOwner, Transformer {
    public final int kind;
    public final Resources resources;

    public ResourceUriLoaderFactory(Resources resources, int i) {
        this.kind = i;
        this.resources = resources;
    }

    @Override // app.transcode.Transformer
    public final CacheValue transform(CacheValue resource, Options options) {
        // A null input gives back null rather than a wrapper, so a missing resource passes through
        // unchanged.
        if (resource == null) {
            return null;
        }
        return new ResourceBitmapWrapper(this.resources, resource);
    }

    @Override // app.loader.DataSourceOwner
    public final DataSource build(SourceRequest multiFactory) {
        // Any kind other than 0 takes the InputStream path.
        switch (this.kind) {
            case 0:
                DataSource loader = multiFactory.getLoader(Uri.class, AssetFileDescriptor.class);
                Resources resources = this.resources;
                return new ResourceLoader(resources, loader);
            default:
                DataSource loader2 = multiFactory.getLoader(Uri.class, InputStream.class);
                Resources resources2 = this.resources;
                return new ResourceLoader(resources2, loader2);
        }
    }
}
