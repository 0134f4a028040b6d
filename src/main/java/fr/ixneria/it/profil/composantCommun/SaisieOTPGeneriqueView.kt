package fr.ixneria.it.profil.composantCommun

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.OtpInputBinding
import fr.ixneria.it.R
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.widget.codeOtpView.CustomOtpView
import otp.OnOtpChangeListener
import java.util.regex.Pattern

/**
 * Classe de vue d'un champ de saisie de code OTP.
 */
class SaisieOTPGeneriqueView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /*
    Attributs
     */
    private val binding: OtpInputBinding
    /**
     * Stays null until setOTPLength is called; setEmailMasque does nothing before then.
     */
    private var otpLength: Int? = null

    init {
        // get view from layout
        val inflater = LayoutInflater.from(context)
        binding = OtpInputBinding.inflate(inflater, null, false)

        // add view to layout
        this.addView(binding.root)

        // modifier visuellement le lien
        binding.titleView?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun getCustomOtpView(): CustomOtpView {
        return binding.otpView
    }

    /**
     * Mettre à jour la vue pour indiquer l'email masqué
     *
     * @param couriel : l'email
     */
    @SuppressLint("StringFormatMatches")
    fun setEmailMasque(couriel: String) {

        if (otpLength == null) {
            return
        }

        val message = context.getString(R.string.code_envoi_identification, otpLength, couriel)
        val spanMessage = SpannableString(message)
        // The address is coloured only if it appears word for word in the formatted message.
        val emailStart = message.indexOf(couriel)
        if (emailStart != -1) {
            val couleurTexteOrange = ContextCompat.getColor(context, R.color.sp_plan_soins_orange)
            val colorSpan = ForegroundColorSpan(couleurTexteOrange)
            spanMessage.setSpan(
                colorSpan,
                emailStart,
                emailStart + couriel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.subtitleView.text = spanMessage

        // Remplacer le jeton défini en ressource
        val pattern = this.context.resources.getStringArray(R.array.mail_custom_token_expression)
        // The first resource entry is read as "search|replacement"; at least two parts are needed
        // or tokens[1] throws.
        val tokens = pattern[0].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The spoken text surrounds the replacement with spaces so a screen reader says it as a
        // separate word.
        val modifiedContent = couriel.replace(tokens[0], " " + tokens[1] + ' ', false)

        // On normalise le texte
        val normalizedText = Pattern.compile("\\s+").matcher(modifiedContent).replaceAll(" ")
        // On supprime les espaces au debut et à la fin puis on retourne la string au lecteur
        var startHandlePosition = 0
        var endHandlePosition = normalizedText.length - 1
        var searchedChar: Char
        var bHandleOpened = false
        var bStopSearching = false

        // The start index moves forward past spaces, then the end index moves back until it
        // reaches a non-space; for " a@b " this gives start 1, end 3.
        while (startHandlePosition <= endHandlePosition) {
            searchedChar = if (!bHandleOpened) normalizedText[startHandlePosition] else normalizedText[endHandlePosition]
            val isSapce = searchedChar <= ' '

            when (bHandleOpened) {
                false -> if (!isSapce) { bHandleOpened = true } else { startHandlePosition++ }
                true -> if (!isSapce) { bStopSearching = true } else { endHandlePosition -= 1 }
            }

            if (bStopSearching) {
                break
            }
        }

        val messageSansEspaceArobase =
            context.getString(
                R.string.code_envoi_identification,
                this.otpLength,
                normalizedText.subSequence(startHandlePosition, endHandlePosition + 1).toString()
            )

        // The contentDescription holds the spoken version, while the visible text keeps the
        // coloured address.
        binding.subtitleView.contentDescription = messageSansEspaceArobase
    }

    /**
     * Ajoute un message d'erreur sous la vue pour le code OTP. Si le
     * message est null, supprime le message d'erreur.
     *
     * @param errorMsg : le message à afficher. Si null, enlève
     * le message actuel.
     */
    fun setOTPError(errorMsg: String?) {
        binding.apply {
            if (errorMsg != null) {
                // erreur
                otpView.titleTextView.contentDescription = context.getString(
                    R.string.accessibilite_erreur_otp,
                    otpLength,
                    AttachmentUtils.spaceOutCharacters(otpView.otpValue)
                )
                otpView.setError(errorMsg)
                otpView.showErrorState(true)
                // The 1200 ms delay gives the error display time to settle before focus returns,
                // so the screen reader announces the field.
                otpView.postDelayed(
                    {
                        // Redonner le focus au champ pour le lecteur d'écran
                        this@SaisieOTPGeneriqueView.binding?.let {
                            it.otpView.apply {
                                requestFocus()
                                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }
                        }
                    },
                    1200
                )
            } else {
                otpView.titleTextView.contentDescription = context.getString(R.string.accessibilite_code_otp, otpLength)
                otpView.showErrorState(false)
            }
        }
    }

    /**
     * Met à jour le nombre de champs de saisis du code OTP.
     *
     * @param OTPLength : la nouvelle longueur.
     */
    @SuppressLint("StringFormatMatches")
    fun setOTPLength(OTPLength: Int) {
        this.otpLength = OTPLength
        val contentDescription = context.getString(R.string.style_interface_titre_otp, OTPLength)
        val accessibilite = context.getString(R.string.accessibilite_code_otp, OTPLength)
        // Set the length before setEmailMasque or setOTPError so their messages include it.
        getCustomOtpView().configurerLongueur(OTPLength, contentDescription, accessibilite)
    }

    /**
     * Mettre à jour le listener du composant
     * @param otpListener listener l'OTP
     */
    fun <T> setOTPListener(otpListener: T) where T : OnOtpChangeListener, T : View.OnClickListener {
        binding.otpView.setOtpListener(otpListener)
        // The same listener also handles clicks on the title link.
        binding.titleView.setOnClickListener(otpListener)
    }
}
