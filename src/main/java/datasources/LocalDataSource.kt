package datasources

/**
 * A data source kept on the device.
 */
class LocalDataSource
