/*
 * Wires a TouchTargetDetector. It builds shared helpers, groups two resolvers into a composite,
 * and assembles a SelleTraBinding around the passed delegate. That binding is then combined with
 * the event factory and pipeline taken from AnalyticsConfig.
 */
package app.text

import app.attestation.SelleTraBinding
import app.capture.DialogHelper
import app.gesture.TargetResolver
import app.gesture.TouchTargetDetector
import app.profile.StubHandler
import app.startup.AnalyticsConfig
import broadcast.PendingBroadcast
import gesture.targets.StringNormalizer
import gesture.targets.TargetFinder
import gesture.views.DefaultTargetResolver
import options.IntOption
import tasks.TypedDelegate
import util.ViewUtils

fun createTouchTargetDetector(
    touchTargetDetector: TypedDelegate
): TouchTargetDetector {
    // Réutilisation des dépendances partagées
    val stringNormalizer = StringNormalizer()
    // AnalyticsConfig must be initialised before this call; the !! throws otherwise, here and in
    // the later lookups.
    val appContext = AnalyticsConfig.getInstance()!!.application
    val screenUtils = ViewUtils()
    val eventLogger = PendingBroadcast(IntOption(3), DialogHelper(false))

    // Composants spécifiques à TouchTargetDetector
    val targetResolvers = arrayOf<TargetResolver>(
        TargetFinder(stringNormalizer, 0),
        DefaultTargetResolver()
    )
    // The composite holds the TargetFinder built with 0 followed by DefaultTargetResolver, in that
    // order, while a separate finder built with 1 serves as the content resolver.
    val compositeResolver = TargetFinder(targetResolvers)
    val contentResolver = TargetFinder(stringNormalizer, 1)
    val layoutInspector = StubHandler(16)
    // The passed delegate goes into this behaviour config, not directly into the detector.
    val touchTargetBehaviorConfig = SelleTraBinding(
        appContext,
        screenUtils,
        touchTargetDetector,
        eventLogger,
        null,
        null,
        compositeResolver,
        contentResolver,
        layoutInspector
    )

    // Dépendances transverses AnalyticsConfig
    val eventFactory = AnalyticsConfig.getInstance()!!.eventsBuildersFactory
    val sdk = AnalyticsConfig.getInstance()!!.analyticsPipeline
    val coroutineExecutionContext = PendingBroadcast(2)

    return TouchTargetDetector(
        eventFactory,
        sdk,
        coroutineExecutionContext,
        touchTargetBehaviorConfig
    )
}
