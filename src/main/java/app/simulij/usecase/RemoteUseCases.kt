package app.simulij.usecase

/*
 * Use cases handed to the simulation IJ view models by the DI graph. The view models send their
 * requests through network.RequestDispatcher themselves, so these only mark what each one stands for.
 */

/** Finds the steps of a simulation IJ route. */
class FindStepsUseCase(vararg stores: Any?)

/** Asks the server for the id of a new document deposit. */
class FindRemoteIdDepotUseCase(dataSource: Any?)

/** Adds the simulation IJ profile of the member who opened it from a notification. */
class AddProfilUseCase(source: Any?)

/** Deletes a document already deposited on the server. */
class DeleteRemoteDocumentUseCase(dataSource: Any?)
