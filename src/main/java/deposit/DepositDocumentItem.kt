package deposit

import android.net.Uri
import fr.ixneria.it.entityto.DocumentTO
import steps.CheckedChangeListener

/**
 * Item du document d'un dépôt.
 */
class DepositDocumentItem(
        var document: DocumentTO?,
        var idDepot: String,
        var documentUri: Uri?
) : CheckedChangeListener
