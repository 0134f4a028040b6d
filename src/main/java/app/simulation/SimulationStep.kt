package app.simulation

/**
 * Steps of the daily-allowance simulation hub, in the order the hub shows them.
 */
enum class SimulationStep {
    DATE_DEBUT_ARRET_TRAVAIL,
    DERNIER_JOUR_TRAVAILLE,
    DEPOT_BULLETINS_SALAIRE,
}
