/*
 * Holds the progress of the appointment steps. setStepData stores a step's data and marks the step
 * validated while clearing the marks of every later step, isStepAccessible checks a step's
 * dependances against those marks, and getStepData returns a fresh copy, so a step screen's edits
 * reach the hub only through setStepData.
 */
package app.ui.rendezvous

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.ui.rendezvous.step.CreneauStepData
import app.ui.rendezvous.step.MotifStepData
import fr.ixneria.it.entityto.MotifP1RVTO
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.EnumMap

/**
 * Shared by the appointment hub and its step screens. dataByStep holds each step's data;
 * stateByStep marks the steps the user has validated. Step screens work on copies of the data.
 */
class RdvHubViewModel(application: Application) : AndroidViewModel(application) {

    /** The part of the hub that takes the focus when it is shown again. */
    enum class EcranFocus { RDV, CRENEAU, MOTIF }

    val dataByStep = EnumMap<RdvStep, Any>(RdvStep::class.java)
    /**
     * A step absent from this map counts as not validated; this code stores only true values.
     */
    val stateByStep = EnumMap<RdvStep, Boolean>(RdvStep::class.java)
    val motifs = ArrayList<MotifP1RVTO>()
    val ecranFocus = MutableStateFlow<EcranFocus?>(null)

    fun getAppContext(): Context = getApplication()

    fun isStepCompleted(step: RdvStep): Boolean = stateByStep[step] == true

    /** A step opens once every step it depends on is validated. */
    fun isStepAccessible(step: RdvStep): Boolean = step.dependances.all { isStepCompleted(it) }

    /** A copy of the step's data, or empty data for a step that has none yet. */
    fun getStepData(step: RdvStep): Any = when (val data = dataByStep[step]) {
        is MotifStepData -> MotifStepData(data.motif)
        is CreneauStepData -> CreneauStepData(data.creneaux, data.creneau, data.motifSelected)
        else -> if (step == RdvStep.MOTIF) MotifStepData() else CreneauStepData()
    }

    /** Validates the step with its data; the steps after it must be validated again. */
    fun setStepData(step: RdvStep, data: Any) {
        // Validating MOTIF removes the mark of CRENEAU, whose ordinal is higher, so the slot must
        // be validated again; its old data stays in dataByStep.
        RdvStep.values().filter { it.ordinal > step.ordinal }.forEach { stateByStep.remove(it) }
        dataByStep[step] = data
        stateByStep[step] = true
    }
}
