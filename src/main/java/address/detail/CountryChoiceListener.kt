/*
 * Turns the checked radio ID into a residence flag, stores it in countryState and refreshes the
 * next button; any other ID, such as -1 on clear, gives null.
 */
package address.detail

import android.widget.RadioGroup

import address.data.CountryStepData

class CountryChoiceListener(
    val owner: CountryChoiceFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val isFrance: Boolean? = when (checkedId) {
            2131363460 -> false
            2131363462 -> true
            else -> null
        }
        owner.countryState = CountryStepData(isFrance)
        owner.updateNextButton()
    }
}
