package app.css

/**
 * Les étapes d'une demande de CSS, dans l'ordre du stepper. Une étape n'est accessible que lorsque
 * toutes ses dépendances ont été enregistrées ; l'étape des ressources (RSA) reste facultative pour
 * les étapes qui la suivent.
 */
enum class CssStep(vararg dependances: CssStep) {
    SITUATION,
    FOYER(SITUATION),
    CHOIXORGANISME(SITUATION, FOYER),
    RESSOURCES(SITUATION, FOYER, CHOIXORGANISME),
    AUTRESRESSOURCES(SITUATION, FOYER, CHOIXORGANISME),
    DEPOT(SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES),
    DEPOT_IMPOSITION(SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES),
    DEPOT_IMMOBILIER(SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES),
    DEPOT_FISCAL(SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES);

    val dependances: List<CssStep> = dependances.toList()
}
