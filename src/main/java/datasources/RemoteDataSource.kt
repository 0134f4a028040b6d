package datasources

/**
 * A data source served by the web services; the requests themselves go through
 * network.RequestDispatcher.
 */
class RemoteDataSource
