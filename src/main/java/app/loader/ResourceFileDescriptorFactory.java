/*
 * Builds a ResourceLoader over the given Resources and picks its inner loader by kind. Kind 0 asks
 * the SourceRequest for a Uri-to-ParcelFileDescriptor loader, and any other kind uses the shared
 * SelectionGroup.INSTANCE without consulting the registry.
 */
package app.loader;

import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class ResourceFileDescriptorFactory implements DataSourceOwner {
    public final int kind;
    public final Resources resources;

    public ResourceFileDescriptorFactory(Resources resources, int i) {
        this.kind = i;
        this.resources = resources;
    }

    @Override // app.loader.DataSourceOwner
    public final DataSource build(SourceRequest multiFactory) {
        switch (this.kind) {
            case 0:
                // getLoader throws NoModelLoaderAvailableException if no entry matches Uri and
                // ParcelFileDescriptor and none was skipped as in flight.
                DataSource loader = multiFactory.getLoader(Uri.class, ParcelFileDescriptor.class);
                Resources resources = this.resources;
                return new ResourceLoader(resources, loader);
            default:
                SelectionGroup selectionGroup = SelectionGroup.INSTANCE;
                Resources resources2 = this.resources;
                return new ResourceLoader(resources2, selectionGroup);
        }
    }
}
