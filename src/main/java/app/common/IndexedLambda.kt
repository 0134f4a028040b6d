package app.common

/** Deferred action chosen by its kind: [app.depot.DeferredActionRunner]. */
typealias IndexedLambda = app.depot.DeferredActionRunner
