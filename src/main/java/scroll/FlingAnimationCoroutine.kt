package scroll

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

// Springs the owner's animation state back to zero.
private suspend fun CoroutineScope.scroll(owner: AnimatedOffset) {
    // Starts from the previous animation's last frame time and settles within 0.5 of zero.
    owner.animationState.animateTo(
        0f,
        spring(stiffness = 400f, visibilityThreshold = 0.5f),
        sequentialAnimation = true
    )
}
