/*
 * Provides one function object per mode, from 0 up, that maps a value to a display string or flag:
 * slot fields, sick-leave simulation dates, employer summaries, eligibility checks, PDF page size,
 * an iterator, a null test, and a dispatcher lookup. Each mode casts its input to the type it
 * expects, so input of the wrong type throws. Mode 4 builds its text by reusing a mode 5 instance
 * on each employer.
 */
package app.rdv.detail

import android.graphics.pdf.PdfRenderer
import android.util.Size
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import app.simulij.format.DescriptionDateFormat
import app.simulij.format.DisplayDateFormat
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import java.util.Locale

class SimulationFieldMapper(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.mode) {
            0 -> {
                // Capitalizes the first character
                val string = value as String
                // For example, "lundi" becomes "Lundi". A string that is empty or already starts
                // with a non-lowercase character comes back unchanged.
                return string.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            }
            1 -> {
                return (value as CreneauP1RVTO).date
            }
            2 -> {
                val creneauP1RVTO = value as CreneauP1RVTO
                val heureDebut = creneauP1RVTO.heureDebut
                // Only a four-character time gets a leading zero, so "9h15" becomes "09h15". Null
                // and other lengths come back as they are.
                return if (heureDebut != null && heureDebut.length == 4) "0" + creneauP1RVTO.heureDebut else creneauP1RVTO.heureDebut
            }
            3 -> {
                // A missing stop date gives an empty string. Mode 6 does the same but uses the
                // description formatter.
                return (value as SimulationIJ).dateArretTravail?.format(DisplayDateFormat.FORMATTER) ?: ""
            }
            4 -> {
                val simulation = value as SimulationIJ
                @Suppress("UNCHECKED_CAST")
                val formatEmployeur = SimulationFieldMapper(5) as (SimulIJEmployeur) -> CharSequence
                // Employer blocks are separated by a blank line. An empty list gives "".
                return simulation.infosEmployeurs.joinToString(System.lineSeparator() + System.lineSeparator(), transform = formatEmployeur)
            }
            5 -> {
                val employeur = value as SimulIJEmployeur
                return employeur.nom + System.lineSeparator() + employeur.dateDernierJourTravaille.format(DisplayDateFormat.FORMATTER)
            }
            6 -> {
                return (value as SimulationIJ).dateArretTravail?.format(DescriptionDateFormat.FORMATTER) ?: ""
            }
            7 -> {
                val simulation = value as SimulationIJ
                // With two employers this gives "Employeur 1 sur 2, A, d1, Employeur 2 sur 2, B,
                // d2".
                return simulation.infosEmployeurs.mapIndexed { index, employeur ->
                    "Employeur " + (index + 1) + " sur " + simulation.infosEmployeurs.size + ", " + employeur.nom + ", " + employeur.dateDernierJourTravaille.format(DescriptionDateFormat.FORMATTER)
                }.joinToString(", ")
            }
            8 -> {
                value as SimulationIJ
                // The cast still throws for a non-SimulationIJ value, and otherwise the result is
                // always true.
                return true
            }
            9 -> {
                return (value as SimulationIJ).dateArretTravail != null
            }
            10 -> {
                return (value as SimulationIJ).infosEmployeurs.isNotEmpty()
            }
            11 -> {
                // True when there are employers and each one has payslips that all carry a file id
                val infosEmployeurs = (value as SimulationIJ).infosEmployeurs
                // An employer with no payslips makes the whole result false.
                return infosEmployeurs.isNotEmpty() &&
                    infosEmployeurs.map { it.bulletinsSalaire }.all { bulletins ->
                        bulletins.isNotEmpty() && bulletins.all { it.idFichierP1SD != null }
                    }
            }
            12 -> {
                // Null passes this cast, and the mode always returns Unit.
                value as Int?
                return Unit
            }
            13 -> {
                val page = value as PdfRenderer.Page
                return Size(page.width, page.height)
            }
            14 -> {
                return (value as Iterable<*>).iterator()
            }
            15 -> {
                return value == null
            }
            else -> {
                // A null or non-dispatcher element gives null.
                val element = value as Element?
                return if (element is Dispatcher) element else null
            }
        }
    }
}
