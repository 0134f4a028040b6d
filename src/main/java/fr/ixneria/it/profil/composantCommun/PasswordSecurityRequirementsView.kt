package fr.ixneria.it.profil.composantCommun

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import fr.ixneria.it.R
import fr.ixneria.it.tools.CharacterType
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew
import app.shared.CallbackHost

/**
 * Vue affichant les exigences de sécurité du mot de passe
 */
class PasswordSecurityRequirementsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /*
        attributes
     */
    private val binding: RequirementViews
    /**
     * Holds the character category found by the previous call to checkPassword.
     */
    private val checker = CallbackHost(26)
    private var rule1Satisfied = false
    private var rule2Satisfied = false
    private var rule3Satisfied = false
    private var rule4Satisfied = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.composant_password_security_requirements, null, false)

        // controls
        val tvNiveau = view.find<TextView>(R.id.tv_niveau)
        val tvNiveau2 = view.find<TextView>(R.id.tv_niveau2)
        val tvRegle1 = view.find<TextView>(R.id.tv_regle1)
        val tvRegle2 = view.find<TextView>(R.id.tv_regle2)
        val tvRegle3 = view.find<TextView>(R.id.tv_regle3)
        val tvRegle4 = view.find<TextView>(R.id.tv_regle4)

        // binding
        binding = RequirementViews(view as LinearLayout, tvNiveau, tvNiveau2, tvRegle1, tvRegle2, tvRegle3, tvRegle4)

        this.addView(view)
    }

    /**
     * Afficher le niveau de sécurité
     * @param niveauSecurite niveau de sécurité
     */
    private fun setNiveauSecurite(niveauSecurite: Spanned?) {
        (binding.tvNiveau as TextView).text = niveauSecurite
    }

    /**
     * Vérifier le mot de passe
     * @param nouveauMotDePasse champ de saisie du nouveau mot de passe
     * @return si le mot de passe correspond aux critères de sécurité
     */
    fun checkPassword(nouveauMotDePasse: ChampSaisieMotDePasseRenforceNew): Boolean {
        val motDePasse = nouveauMotDePasse.editText.text.toString()

        val niveauSecurite = binding.tvNiveau as TextView
        val tvNiveau2 = binding.tvNiveau as TextView
        // The second level label is shown once text is typed; the empty-password branch at the end
        // hides it again.
        if (niveauSecurite.visibility == View.GONE && motDePasse.isNotEmpty()) {
            tvNiveau2.visibility = View.VISIBLE
        }
        // Throws if the field returns no description, so decrireNiveauSecurite must not return
        // null.
        val descriptionNiveauSecurite: Spanned =
            nouveauMotDePasse.decrireNiveauSecurite(motDePasse)!!
        setNiveauSecurite(descriptionNiveauSecurite)

        if (nouveauMotDePasse.hasInputError(motDePasse)) {
            nouveauMotDePasse.setEnErreur(java.lang.Boolean.TRUE, nouveauMotDePasse.layoutSaisie)
        }


        if (nouveauMotDePasse.hasFormatError(motDePasse)) {
            nouveauMotDePasse.setEnErreur(java.lang.Boolean.TRUE, nouveauMotDePasse.layoutSaisie)
        }

        //Si le mot de passe contient des caractères accentués
        if (checker.delegate === CharacterType.ACCENTED_CHARACTER) {
            nouveauMotDePasse.setEnErreur(java.lang.Boolean.TRUE, nouveauMotDePasse.layoutSaisie)
        }


        /**
         * Règle 1 : Avoir une longueur valide
         */
        val regle1Valide = CallbackHost.hasValidLength(motDePasse)
        val containsValidSpecialChars = CallbackHost.containsOnlyAllowedChars(motDePasse)
        val noAccentedChar = !CallbackHost.containsAccentedChar(motDePasse)
        val tvRegle1 = binding.tvRegle1 as TextView
        setRuleIcon(tvRegle1, regle1Valide)

        // NONE is chosen only when every character is allowed and no accented character is
        // present; otherwise the category is ACCENTED_CHARACTER when accents exist, else
        // SPECIAL_CHARACTER.
        if (containsValidSpecialChars && noAccentedChar) {
            checker.delegate = CharacterType.NONE
        } else //Le mdp contient des caractères accentués
            if (CallbackHost.containsAccentedChar(motDePasse)) {
                checker.delegate = CharacterType.ACCENTED_CHARACTER
            } else {
                checker.delegate = CharacterType.SPECIAL_CHARACTER
            }



        // The rule flags are kept so buildDescription can report them later without checking the
        // password again.
        rule1Satisfied = regle1Valide

        /**
         * Règle 2 : Avoir au moins une majuscule
         */
        val regle2Valide: Boolean = CallbackHost.hasUpperCase(motDePasse)
        val tvRegle2 = binding.tvRegle2 as TextView
        setRuleIcon(tvRegle2, regle2Valide)
        rule2Satisfied = regle2Valide

        /**
         * Règle 3 : Avoir au moins une minuscule
         */
        val regle3Valide: Boolean = CallbackHost.hasLowerCase(motDePasse)
        val tvRegle3 = binding.tvRegle3 as TextView
        setRuleIcon(tvRegle3, regle3Valide)
        rule3Satisfied = regle3Valide

        /**
         * Règle 4 : Avoir au moins un chiffre ou un caractère spécial
         */
        val hasDigit = CallbackHost.hasDigit(motDePasse)
        val hasSpecialChar = CallbackHost.hasSpecialCharacter(motDePasse)
        val tvRegle4 = binding.tvRegle4 as TextView
        setRuleIcon(tvRegle4, hasDigit || hasSpecialChar)
        // Rule 4 passes with either a digit or a special character, e.g. "Abcdefg1" or "Abcdefg!".
        rule4Satisfied = hasDigit || hasSpecialChar

        // Si la chaine est vide
        if (motDePasse.isEmpty()) {
            tvNiveau2.visibility = View.GONE
            tvRegle1.setText(R.string.mot_de_passe_regle_1_accessibilite)
            tvRegle2.setText(R.string.mot_de_passe_regle_2_accessibilite)
            tvRegle3.setText(R.string.mot_de_passe_regle_3_accessibilite)
            tvRegle4.setText(R.string.mot_de_passe_regle_4_accessibilite)
        }

        // True only when all four rules passed on this call; the error states set above do not
        // change the result.
        return rule1Satisfied && rule2Satisfied && rule3Satisfied && rule4Satisfied
    }

    /**
     * Retourne la description d'un pré-requis de manière accessible, en précisant s'il est rempli
     *
     * @param tv     Le pré-requis
     * @param valide            Si le pré-requis est valide
     * @param indiquerValide    Préciser ou non si le pré-requis est valide
     *
     * @return La description du pré-requis, avec son état si demandé
     */
    fun describeRule(tv: TextView, valide: Boolean, indiquerValide: Boolean): String {
        // Uses the content description, not the visible text, so each rule view must have one set
        // or the result will be the string "null".
        var description = tv.contentDescription.toString()
        if (indiquerValide) {
            // The valid and invalid templates each wrap the bare description.
            description = if (valide) {
                this.context.getString(R.string.modifier_secret_regle_valide, description)
            } else {
                this.context.getString(R.string.modifier_secret_regle_invalide, description)
            }
        }
        return description
    }

    /**
     * Construit une description accessible du pré-requis de sécurité du mot de passe
     *
     * @param indiquerValide Préciser ou non si le pré-requis est valide
     *
     * @return La description accessible et complète du pré-requis de sécurité du mot de passe
     */
    fun buildDescription(indiquerValide: Boolean): String {
        val sb = StringBuilder()

        // Ajouter la description du niveau
        if (!indiquerValide) {
            (binding.tvNiveau as TextView).text?.let { sb.append(it) }
            (binding.tvNiveau2 as TextView).text?.let { sb.append(it) }
        }

        // Ajout des descriptions des pré-requis
        sb.append(describeRule(binding.tvRegle1 as TextView, rule1Satisfied, indiquerValide))
        sb.append(describeRule(binding.tvRegle2 as TextView, rule2Satisfied, indiquerValide))
        sb.append(describeRule(binding.tvRegle3 as TextView, rule3Satisfied, indiquerValide))
        sb.append(describeRule(binding.tvRegle4 as TextView, rule4Satisfied, indiquerValide))

        return sb.toString()
    }

    /**
     * Static so other views can reuse the same check/cross icon logic.
     */
    companion object {
        /**
         * Remplace l'icone d'un pré-requis en fonction de residIfValid
         *
         * @param tv          Le pré-requis
         * @param residIfValid si le pré-requis est valide
         */
        @JvmStatic
        fun setRuleIcon(tv: TextView, residIfValid: Boolean) {
            // The icon sits at the start side; 0 removes the top, end and bottom drawables.
            tv.setCompoundDrawablesWithIntrinsicBounds(
                if (residIfValid) R.drawable.ic_check_small else R.drawable.ic_wrong_small, 0, 0, 0
            )
        }
    }
}

// Recherche une vue enfant obligatoire du layout
private fun <T : View> View.find(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/** The views of the requirements layout: the level labels and the four rules. */
private class RequirementViews(
    val root: LinearLayout,
    val tvNiveau: TextView,
    val tvNiveau2: TextView,
    val tvRegle1: TextView,
    val tvRegle2: TextView,
    val tvRegle3: TextView,
    val tvRegle4: TextView
)
