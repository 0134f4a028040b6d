/*
 * The one field starts as an empty SituationPersoTO and its type is non-null, so it is never null.
 */
package app.beneficiary

import fr.ixneria.it.entityro.demandes.css.SituationPersoTO

/**
 * Étape "situation" : nationalité, numéro d'allocataire CAF et situation familiale du demandeur.
 */
class SituationStepData : StepData() {
    var situation: SituationPersoTO = SituationPersoTO()
}
