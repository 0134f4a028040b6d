/*
 * Inflates the banner layout through its generated binding and keeps only the views that banner
 * code uses, so callers never handle the binding itself.
 */
package app.camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.ixneria.it.activity.databinding.BandeauFragmentLayoutBinding

/**
 * The views of a banner panel (bandeau_fragment_layout): its icon, message, button row and close
 * button.
 */
class BannerLayoutHolder(
    val root: View,
    val iconeBandeau: View,
    val primary: View,
    val secondary: View,
    val closeButton: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): BannerLayoutHolder {
            // attachToRoot is false, so the root comes back unattached and container only supplies
            // layout parameters.
            val binding = BandeauFragmentLayoutBinding.inflate(inflater, container, false)
            return BannerLayoutHolder(binding.root, binding.iconeBandeau, binding.txtMsgAlerte,
                binding.boutonsBandeau, binding.fermerBandeauImg)
        }
    }
}
