/*
 * Each constant carries its title string, level, screen tag and the steps it depends on. The
 * vararg is copied into the dependances list for the view model's accessibility checks. The hub
 * lists values() in declaration order, so moving a constant moves its row. A constant can only
 * name constants declared above it, because a later one is not yet created when the earlier one's
 * arguments are evaluated.
 */
package app.css

import fr.ixneria.it.R
import fr.ixneria.it.tools.EvvovexLevel
import fr.ixneria.it.tools.ScreenTag
import steps.Step

/**
 * Les étapes d'une demande de CSS, dans l'ordre du stepper. Une étape n'est accessible que lorsque
 * toutes ses dépendances ont été enregistrées ; l'étape des ressources (RSA) reste facultative pour
 * les étapes qui la suivent. Le hub liste chaque étape avec son titre et l'écran qu'elle ouvre ; le
 * dépôt des justificatifs n'ouvre aucun écran et groupe les trois dépôts qui le suivent.
 */
enum class CssStep(override val titre: Int, override val type: EvvovexLevel, override val tag: ScreenTag?, vararg dependances: CssStep) : Step {
    /**
     * SITUATION has no dependencies, so it is the only step open from the start.
     */
    SITUATION(R.string.css_step_situation, EvvovexLevel.PRIMARY, ScreenTag.CSS_SITUATION_PERSO_TAG),
    FOYER(R.string.css_step_foyer, EvvovexLevel.PRIMARY, ScreenTag.CSS_COMPOSITION_FOYER_TAG, SITUATION),
    CHOIXORGANISME(R.string.css_step_choix_organisme, EvvovexLevel.PRIMARY, ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_TAG, SITUATION, FOYER),
    RESSOURCES(R.string.css_step_ressources, EvvovexLevel.PRIMARY, ScreenTag.CSS_RESSOURCES_TAG, SITUATION, FOYER, CHOIXORGANISME),
    AUTRESRESSOURCES(R.string.css_step_autres_ressources, EvvovexLevel.PRIMARY, ScreenTag.CSS_AUTRES_RESSOURCES_TAG, SITUATION, FOYER, CHOIXORGANISME),
    DEPOT(R.string.css_step_depot, EvvovexLevel.PRIMARY, null, SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES),
    /**
     * The three deposits share DEPOT's dependency list, which leaves out RESSOURCES, so they can
     * open without the RSA step.
     */
    DEPOT_IMPOSITION(R.string.css_step_depot_imposition, EvvovexLevel.SUB, ScreenTag.CSS_DEPOT_DOC_1_TAG, SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES),
    DEPOT_IMMOBILIER(R.string.css_step_depot_immobilier, EvvovexLevel.SUB, ScreenTag.CSS_DEPOT_DOC_2_TAG, SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES),
    DEPOT_FISCAL(R.string.css_step_depot_fiscal, EvvovexLevel.SUB, ScreenTag.CSS_DEPOT_DOC_3_TAG, SITUATION, FOYER, CHOIXORGANISME, AUTRESRESSOURCES);

    /**
     * The vararg is copied once at construction into a read-only List; the constructor array
     * itself is not kept.
     */
    val dependances: List<CssStep> = dependances.toList()
}
