/*
 * Declares an ApiClient subclass whose constructor only forwards its arguments to the superclass.
 * The shared API descriptor is built once in the static initializer, named MlKitValvoNoUI.API and
 * backed by a ClientBuilder and a ComponentFactory.
 */
package app.valvono.ui;

import android.content.Context;

import overlay.OverlayHolder;

import defaults.ClientBuilder;

import core.ComponentFactory;

import client.ApiClient;
import client.ApiOptions;
import client.ClientSettings;

public final class ValvoNoClient extends ApiClient {
    public static final OverlayHolder API;

    static {
        ComponentFactory componentFactory = new ComponentFactory(25);
        ClientBuilder clientBuilder = new ClientBuilder(2);
        API = new OverlayHolder("MlKitValvoNoUI.API", clientBuilder, componentFactory);
    }

    public ValvoNoClient(Context context, OverlayHolder overlayHolder, ApiOptions apiOptions, ClientSettings clientSettings) {
        super(context, overlayHolder, apiOptions, clientSettings);
    }
}
