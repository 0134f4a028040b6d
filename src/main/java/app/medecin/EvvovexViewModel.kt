package app.medecin

import androidx.lifecycle.ViewModel

/** View model of the doctor step screen (MedecinFragment); it holds no state of its own yet. */
class EvvovexViewModel : ViewModel()
