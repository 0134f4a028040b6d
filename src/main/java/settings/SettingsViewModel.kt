package settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import usecase.DataRepository

/**
 * A view model of the Hilt graph (key "settings.SettingsViewModel"), built by SwitchingProvider
 * kind 22 from the screen's saved state and the laboratory store.
 */
class SettingsViewModel(val savedStateHandle: SavedStateHandle, val repository: DataRepository) : ViewModel()
