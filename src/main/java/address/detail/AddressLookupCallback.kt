/*
 * Routes each result that arrives through ValueCallback to the address-detail fragment, and the
 * caseIndex fixed at construction picks the branch for every call. Branches 0, 3 and 6 show an
 * alert from an Int message on the street, lieu-dit or postal-code field. Branches 2, 4 and 5
 * switch a field or the button from a Boolean. Branch 1 fills the commune spinner from a list of
 * communes, and any other index re-enables the postal-code field and schedules deferred focus.
 * Each branch reads the fragment's binding with !!, so the binding must exist when the callback
 * fires.
 */
package address.detail

import app.adapter.CommuneAdapter
import app.coordonnees.CommuneSelectionListener
import callback.ValueCallback
import fr.ixneria.it.tools.AddressScreen
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.TagChangementAdressePostale
import fr.ixneria.it.tools.apiadressedatagouv.model.Commune
import fr.ixneria.it.tools.apiadressedatagouv.model.Properties

internal class AddressLookupCallback(
    private val fragment: AddressDetailFragment,
    private val caseIndex: Int
) : ValueCallback {
    /**
     * The argument is cast to the type its branch expects, so a value of another type throws
     * ClassCastException; the return value is always Unit.
     */
    override fun invoke(o: Any?): Any {
        when (caseIndex) {
            0 -> with(fragment) {
                showAlert(o as Int?, binding!!.rue)
                AppUtils2.trackTag(
                    TagChangementAdressePostale(AddressScreen.Etape2_adresse_france_detail_KO_API),
                    requireContext()
                )
            }
            1 -> with(fragment) {
                (o as List<Commune>?)?.let { communes ->
                    binding!!.codePostal.setBusy(false)
                    val mCommunes = communes as ArrayList<Commune>
                    // Holds at most one entry: true with the feature's properties when both city
                    // and citycode are filled, false with empty Properties when either is missing,
                    // and none when there is no feature or no properties.
                    var mPairAdresse = mutableMapOf<Boolean, Properties?>()
                    adresseDetailleViewModel.feature.value?.let { feature ->
                        feature.properties?.apply {
                            if (!city.isNullOrEmpty() && !citycode.isNullOrEmpty()) {
                                mPairAdresse[true] = this
                            } else {
                                mPairAdresse[false] = Properties()
                            }
                        }
                    }

                    // Ajout d'une entrée de sélection si plusieurs communes et aucune commune connue pour l'adresse
                    val entry = mPairAdresse.entries.singleOrNull()
                    if ((entry != null && !entry.key) && mCommunes.size > 1 && mCommunes[0].code !== "0") {
                        val communeSelect = Commune()
                        communeSelect.nom = getString(R.string.address_step_prefrecommune_select)
                        communeSelect.code = "0"
                        mCommunes.add(0, communeSelect)  // L'entrée de sélection est placée en tête de liste
                    }

                    // Kept in stepState so the notifyDataSetChanged call below reaches the same
                    // adapter the spinner shows.
                    stepState =
                        CommuneAdapter(
                            requireContext(),
                            0,
                            mCommunes,
                            0
                        )
                    binding!!.communeSpinner.apply {
                        onItemSelectedListener = CommuneSelectionListener(1, this@with)
                        adapter = stepState
                    }

                    // The selection entry is only inserted when the key is false, so in this
                    // branch the index found is a position in the list as received; no match (-1)
                    // leaves the spinner's default selection.
                    entry?.apply {
                        if (key) {
                            // Préréglage du spinner avec la commune de l'adresse.
                            val communeFirst = value as Properties
                            val communeName: String? = communeFirst.city
                            val communeCode: String? = communeFirst.citycode
                            val index =
                                mCommunes.indexOfFirst { it.nom == communeName && it.code == communeCode }
                            if (index != -1) {
                                binding!!.communeSpinner.setSelection(index)
                            }
                        }
                    }

                    // post queues the click on the spinner's message queue, so the dropdown opens
                    // after this callback has returned and the new adapter is in place.
                    entry?.apply {
                        if (!key && mCommunes.size > 1) {
                            // Ouvre la liste des communes pour que l'utilisateur en choisisse une.
                            binding!!.communeSpinner.post(DeferredFocusRunnable(this@with, 2))
                        }
                    }
                    stepState.notifyDataSetChanged()
                    // Example: two communes give the multi-commune state and icon; exactly one is
                    // stored straight into the view model and the fields are re-checked; an empty
                    // list changes neither the state nor the icon.
                    if (mCommunes.size > 1) {
                        updateCommuneState(true)
                        setCommuneIcon(true)
                    } else if (mCommunes.size == 1) {
                        updateCommuneState(false)
                        adresseDetailleViewModel.setCommune(mCommunes[0])
                        adresseDetailleViewModel.checkFields()
                        setCommuneIcon(false)
                    }
                }
            }
            2 -> with(fragment) {
                // Only an explicit true enables the field; false or null disables it, and branches
                // 4 and 5 follow the same rule.
                if (o as Boolean? == true) {
                    binding!!.rue.enable()
                } else {
                    binding!!.rue.disable()
                }
            }
            3 -> with(fragment) {
                showAlert(o as Int?, binding!!.lieuDit)
                AppUtils2.trackTag(
                    TagChangementAdressePostale(AddressScreen.Etape2_adresse_france_detail_KO_API),
                    requireContext().applicationContext
                )
            }
            4 -> with(fragment) {
                if (o as Boolean? == true) {
                    binding!!.lieuDit.enable()
                } else {
                    binding!!.lieuDit.disable()
                }
            }
            5 -> with(fragment) {
                binding!!.button.isEnabled = o as Boolean? == true
            }
            6 -> with(fragment) {
                showAlert(o as Int?, binding!!.codePostal)
                binding!!.codePostal.setBusy(false)
                binding!!.codePostal.setEnabledState(false)
                // Dropping the adapter leaves no communes from an earlier postal code selectable
                // after the error.
                binding!!.communeSpinner.adapter = null
                updateCommuneState(false)
            }
            else -> with(fragment) {
                // Unlike branches 2 and 4, false or null does nothing here.
                if (o as Boolean? == true) {
                    binding!!.codePostal.apply {
                        setBusy(false)
                        setEnabledState(true)
                        setLabelDescription(getString(R.string.date_format, editText.text))
                        // Focus returns to the postal-code field through DeferredFocusRunnable
                        // kind 0 once delayMillis has passed.
                        postDelayed(DeferredFocusRunnable(this@with, 0), delayMillis)
                    }
                }
            }
        }
        return Unit
    }
}
