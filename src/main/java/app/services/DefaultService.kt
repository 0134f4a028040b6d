package app.services

/**
 * The service that the graph's first provider hands out; it holds no state.
 */
class DefaultService
