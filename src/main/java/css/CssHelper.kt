package css

import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ErrorCode

/** State of the insured person's CSS (complémentaire santé solidaire) demand. */
object CssHelper {
    /** True once a CSS demand has been sent and is being processed. */
    @JvmStatic
    fun demandeEnCours(): Boolean =
        DataManager.instance.session?.demandeStatus == ErrorCode.KO_DEMANDE_EN_COURS
}
