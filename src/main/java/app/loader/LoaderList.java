/*
 * Wraps a list of loaders, which is stored as given and not copied.
 */
package app.loader;

import java.util.List;

public final class LoaderList {
    public final List loaders;

    public LoaderList(List loaders) {
        this.loaders = loaders;
    }
}
