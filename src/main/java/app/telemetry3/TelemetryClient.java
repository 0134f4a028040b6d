/*
 * API client whose class holds a static OverlayHolder named "ClientTelemetry.API", built once when
 * the class loads. requestTelemetry packages a single request and hands it to the base doRequest.
 */
package app.telemetry3;

import android.content.Context;

import api.OverlayHolder;

import apiclient.ApiClient;
import apiclient.ApiOptions;
import apiclient.ApiSettings;

import app.config.defaults.ClientBuilder;

import base.Features;

import core.ComponentFactory;

import dialog.feature.Feature2;

import dispatch.BuildEmployeurCoroutine;

import requests.TaskRequestBuilder;

import tasks.TaskHandle;

import telemetry.AccountCallback;

public final class TelemetryClient extends ApiClient {
    public static final OverlayHolder API;

    public TelemetryClient(Context context, OverlayHolder overlayHolder, ApiOptions options, ApiSettings settings) {
        super(context, overlayHolder, options, settings);
    }

    /**
     * The request carries telemetryFeature as its only feature, has autoResolve off, and uses a
     * BuildEmployeurCoroutine over the given callback as its action. The returned TaskHandle comes
     * from doRequest.
     */
    public final TaskHandle requestTelemetry(AccountCallback accountCallback) {
        TaskRequestBuilder builder = new TaskRequestBuilder();
        builder.methodKey = 0;
        builder.features = new Feature2[]{Features.telemetryFeature};
        builder.autoResolve = false;
        builder.action = new BuildEmployeurCoroutine(5, accountCallback);
        return doRequest(2, builder.build());
    }

    static {
       ComponentFactory iFactory = new ComponentFactory(25);
       ClientBuilder clientSettings = new ClientBuilder(3);
        API = new OverlayHolder("ClientTelemetry.API", clientSettings, iFactory);
    }
}
