/*
 * Builds the insured person's email, landline, SMS and mobile permissions and puts them into the
 * view model state. It reads insured info three times through viewModel.insuredInfoLoader. The
 * phone results go into Ref.BooleanRef cells supplied by the caller, which therefore sees the new
 * values as well. A cell is left at its incoming value when the matching phone is absent. All
 * values are then copied into the state in a single update.
 */
package app.melsabex

import android.text.TextUtils
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

/**
 * Chargement des informations assuré:
 * - email
 * - fixe
 * - SMS
 * - portable
 *
 */
internal class AutorisationContactPhoneEmailLoader(
    private val viewModel: AutorisationContactViewModel,
    private val autorisationSms: Ref.BooleanRef,
    private val visibliteAutorisationSms: Ref.BooleanRef,
    private val autorisationsPortable: Ref.BooleanRef,
    private val visibliteAutorisationsPortable: Ref.BooleanRef,
    private val autorisationFixe: Ref.BooleanRef,
    private val visibliteAutorisationFixe: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        // Email
        val infoEmail = this.viewModel.insuredInfoLoader.loadInsuredInfo()
        // A missing info object and a null permission both become false in the state update,
        // through the == true comparison.
        val autorisationEmail: Boolean? = infoEmail?.courriel?.autorisationEnvoiCourriel

        val telSortable = this.viewModel.insuredInfoLoader.loadInsuredInfo()
        val telephonePortable = telSortable?.telephonePortable

        // TextUtils.isEmpty treats null and "" as empty, so a missing or blank mobile number
        // writes none of the four mobile cells. The visibility cells then keep whatever the caller
        // passed in.
        if (telephonePortable != null && !TextUtils.isEmpty(telephonePortable.numero)) {
            autorisationSms.element = telephonePortable.autorisationSMS

            visibliteAutorisationSms.element = true

            autorisationsPortable.element = telephonePortable.autorisationVoix

            visibliteAutorisationsPortable.element = true
        }

        val telFixe = this.viewModel.insuredInfoLoader.loadInsuredInfo()
        val telephoneFixe = telFixe?.telephoneFixe

        // The same rule applies to the landline: its permission and visibility are set only when a
        // non-empty number exists.
        if (telephoneFixe != null && !TextUtils.isEmpty(telephoneFixe.numero)) {
            autorisationFixe.element = telephoneFixe.autorisationVoix

            visibliteAutorisationFixe.element = true
        }

        // A single update publishes every field together. MutableStateFlow.update reruns the
        // lambda if another writer changes the state in between.
        viewModel.state.update {
            it.copy(
                autorisationEmail = autorisationEmail == true,
                autorisationFixe = this.autorisationFixe.element,
                autorisationsPortable = this.autorisationsPortable.element,
                autorisationSms = this.autorisationSms.element,
                visibliteAutorisationFixe = this.visibliteAutorisationFixe.element,
                visibliteAutorisationsPortable = this.visibliteAutorisationsPortable.element,
                visibliteAutorisationSms = this.visibliteAutorisationSms.element,
            )
        }
    }
}
