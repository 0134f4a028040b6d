package usecase

/**
 * The settings data that the view-model graph (app.di.factory.SwitchingProvider) hands to the
 * settings screen's view model, over its label source.
 */
class DataRepository(source: Any)
