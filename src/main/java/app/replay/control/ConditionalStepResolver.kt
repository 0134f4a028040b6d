package app.replay.control

import app.camera.AppComponent
import app.event.StopReason
import app.json.config.MaskingRulesTextMasking
import app.mask.Mask
import app.mask.NoTextMask
import app.mask.TextInterceptor
import app.mask.UnMask
import app.config.ConfigSource
import preferences.PreferenceKey2
import preferences.SettingsStore

/**
 * ConditionalStepResolver is responsible for resolving the conditional steps for the replay
 */
object ConditionalStepResolver {

  /**
   * resolve resolves the step status based on the provided context
   *
   * @param context the context in which the replay is being executed
   * @return the status of the step
   */
  fun resolve(context: AppComponent): StepStatus {
    // Recording is gated by the session_recording feature flag; when it is off the whole replay
    // stops with TRACKING_DISABLED rather than skipping this step.
    return if (context.settings<ConfigSource>().isFeatureEnabled("session_recording")) {
      continueStepStatus()
    } else {
      PropagateStop(StopReason.TRACKING_DISABLED)
    }
  }

  /**
   * checkConfiguration checks the configuration for the replay
   *
   * @param context the context in which the replay is being executed
   * @return the status of the step
   */
  fun checkConfiguration(context: AppComponent): StepStatus {
    // A missing project configuration counts as project ID 0, which skips the step.
    val projectId = context.settings<ConfigSource>().projectConfiguration()?.csProjectId ?: 0
    return if (projectId != 0) {
      // Both a non-zero project ID and a non-empty replay endpoint are needed to continue; either
      // missing skips the step instead of stopping.
      val norlaVoUrl = context.settings<ConfigSource>().projectConfiguration()?.norlaVo?.endpoint ?: ""
      if (norlaVoUrl.isNotEmpty()) {
        continueStepStatus()
      } else {
        skipStepStatus()
      }
    } else {
      skipStepStatus()
    }
  }

  fun shouldMaskText(context: AppComponent): Boolean {
    val textMasking = context.resolveSettings<MaskingRulesTextMasking>()?.cachedValue as MaskingRulesTextMasking?
    // Remote rules with "mask all text" set to false and input field rules present turn masking off;
    // any other remote rules turn it on. Without remote rules the local setting decides.
    val isUnmasked = textMasking?.let { it.maskAllText == false && it.maskInputFields != null }
    // Null here means no remote rules were cached, so the stored default applies, and masking is
    // on when that preference was never written.
    return isUnmasked?.not()
        ?: context.settings<SettingsStore>().getBoolean(PreferenceKey2.SESSION_REPLAY_DEFAULT_MASKING, true)
  }


  /**
   * Text is masked by default unless the resolved rules turn it off.
   */
  fun resolveTextInterceptor(context: AppComponent): TextInterceptor {
    return when {
      shouldMaskText(context) -> {
        Mask("DefaultTextMask")
      }

      else -> {
        UnMask("DefaultTextMask")
      }
    }
  }

  /**
   * remoteResolveTextInterceptor resolves the text interceptor for the replay
   *
   * @param context the context in which the replay is being executed
   * @return the text interceptor for the replay
   */
  fun remoteResolveTextInterceptor(context: AppComponent): TextInterceptor {
    // Remote rules only ever add masking; with no cached rules or neither flag set, no text mask
    // is applied.
    return when {
      resolveMaskEditableFields(context) -> {
        Mask("EditableTextRemote")
      }

      else -> {
        NoTextMask
      }
    }
  }

  private fun resolveMaskEditableFields(context: AppComponent): Boolean {
    val textMasking = context.resolveSettings<MaskingRulesTextMasking>()?.cachedValue as MaskingRulesTextMasking?
    // "mask all text" set to true or input field masking enabled triggers.
    return textMasking != null &&
        (textMasking.maskAllText == true || textMasking.maskInputFields?.enabled == true)
  }
}
