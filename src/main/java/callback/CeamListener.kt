/*
 * Callback contract for showing a CEAM card image; both the beneficiary details and the CEAM
 * situation may be passed as null.
 */
package callback

import fr.ixneria.it.entityto.SituationCEAMTO
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO

/**
 * Screen that shows the image of a European health insurance card (CEAM) once it is available
 * (see AttachmentUtils.requestImageCeam).
 */
interface CeamListener {
    fun openImageCeam(beneficiaire: InfosBeneficiaireTO?, situation: SituationCEAMTO?)
}
