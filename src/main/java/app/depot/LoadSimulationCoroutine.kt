/*
 * Collects the found bulletin, then the help file state, into the view model; the bulletin only
 * once a simulation is loaded.
 */
package app.depot

suspend fun loadSimulation(viewModel: DepotBulletinsSalaireViewModel) {
    viewModel.state.value.simulation?.infosEmployeurs
        ?.let { viewModel.findBulletin.newSession().collect(BulletinUpdater(viewModel, 0)) }

    viewModel.state.value
        .let { viewModel.findEtatFichierAide.newSession().collect(BulletinUpdater(viewModel, 1)) }
}
