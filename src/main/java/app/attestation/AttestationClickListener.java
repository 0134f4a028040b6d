package app.attestation;

import androidx.appcompat.app.AlertDialog;
import app.date.DateUtils;
import app.ui.BaseActivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.AttestationIJTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.HelpSection;
import fr.ixneria.it.widget.ChampSaisieDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Listener de clique AttestationClickListener
 */
public final class AttestationClickListener implements View.OnClickListener
{
    public final AttestationIjFragment fragment;

    public final int mode;

    /**
     * Constructeur
     *
     * @param attestationIjFragment
     *     le fragment
     * @param modeClick
     *     le mode du clique
     */
    public AttestationClickListener( AttestationIjFragment attestationIjFragment, final int modeClick )
    {
        this.mode = modeClick;
        this.fragment = attestationIjFragment;
    }

    @Override
    public void onClick( View view )
    {
        // Mode 0 validates the dates and submits, mode 1 fetches the help HTML, and any other mode
        // runs the rolling-period choice.
        switch ( mode )
        {
            case 0:
                // On desactive le bouton pour eviter un double clic
                ( (Button) fragment.views.confirmButton ).setClickable( false );

                // On verifie les formats et remplissages des dates
                String message = null;

                // The checks run in order and stop at the first error. Missing dates are reported
                // before the order of the dates, so the last check can assume both are set.
                if ( fragment.startDate == null && fragment.endDate == null )
                {
                    message = fragment.getString( 2131953703 );
                    ( (ChampSaisieDate) fragment.views.startField ).setErreur( true, message );
                    ( (ChampSaisieDate) fragment.views.endField ).setErreur( true, message );
                    ( (ChampSaisieDate) fragment.views.startField ).announceForAccessibility( message );
                    fragment.focusInvalidField( (ChampSaisieDate) fragment.views.startField );
                }
                else if ( fragment.startDate == null )
                {
                    message = fragment.getString( 2131953704 );
                    ( (ChampSaisieDate) fragment.views.startField ).setErreur( true, message );
                    ( (ChampSaisieDate) fragment.views.startField ).announceForAccessibility( message );
                    fragment.focusInvalidField( (ChampSaisieDate) fragment.views.startField );
                }
                else if ( fragment.endDate == null )
                {
                    message = fragment.getString( 2131953705 );
                    ( (ChampSaisieDate) fragment.views.endField ).setErreur( true, message );
                    ( (ChampSaisieDate) fragment.views.endField ).announceForAccessibility( message );
                    fragment.focusInvalidField( (ChampSaisieDate) fragment.views.endField );
                }
                else if ( DateUtils.isAfterDay( fragment.startDate, fragment.endDate ) || fragment.startDate.equals( fragment.endDate ) )
                {
                    message = fragment.getString( 2131953706 );
                    ( (ChampSaisieDate) fragment.views.startField ).setErreur( true, message );
                    ( (ChampSaisieDate) fragment.views.startField ).announceForAccessibility( message );
                    fragment.focusInvalidField( (ChampSaisieDate) fragment.views.startField );
                }

                // S'il n'y a pas d'erreur, on procede a la demande
                if ( TextUtils.isEmpty( message ) )
                {
                    // The cached object is created on first use and then reused; later submissions
                    // overwrite its fields.
                    if ( DataManager.getSession().getAttestationIJTO() == null )
                    {
                        DataManager.getSession().setAttestationIJTO(new AttestationIJTO());
                    }
                    final AttestationIJTO attestationIJTO = DataManager.getSession().getAttestationIJTO();

                    // The dates are sent as yyyyMMdd; for example 5 March 2024 gives "20240305".
                    attestationIJTO.setPeriodeDebut( DateUtils.formatCalendar( "yyyyMMdd", fragment.startDate ) );
                    attestationIJTO.setPeriodeFin( DateUtils.formatCalendar( "yyyyMMdd", fragment.endDate ) );
                    // mentions is read by position: 0 and 1 always, 2 only when infosPasEnabled,
                    // so the list needs at least three entries in that case.
                    attestationIJTO.setWithALD( fragment.mentions.get( 0 ).used );
                    attestationIJTO.setWithMiTempsTherapeutique( fragment.mentions.get( 1 ).used );

                    // Si les informations relatives au Prelevement A la Source
                    // sont affichees
                    if ( fragment.infosPasEnabled )
                    {
                        // The single mention at index 2 sets all three PAS, CSG and RDS flags
                        // together.
                        attestationIJTO.setWithInfosPAS( fragment.mentions.get( 2 ).used );
                        attestationIJTO.setWithCSG( fragment.mentions.get( 2 ).used );
                        attestationIJTO.setWithRDS( fragment.mentions.get( 2 ).used );
                    }
                    else
                    {
                        // Si les informations ne sont pas affichees,
                        // on indique que le prelevement par defaut pour
                        // le bouton "Indemnites journalieres".
                        attestationIJTO.setWithInfosPAS( false );
                        attestationIJTO.setWithCSG( true );
                        attestationIJTO.setWithRDS( true );
                    }

                    // On affiche un pop-up si une mention a ete selectionnee
                    final boolean toutesMentions = fragment.mentions.get( 0 ).used ||
                                                   fragment.mentions.get( 1 ).used;

                    // Mention 2 exists only while the PAS information is displayed.
                    final boolean toutesMentionsPas = fragment.infosPasEnabled && ( toutesMentions ||
                                                      fragment.mentions.get( 2 ).used );

                    // The pop-up opens only if a mention shown on screen was chosen; mention 2
                    // counts only while the PAS information is displayed.
                    final boolean afficherPopup = fragment.infosPasEnabled ? toutesMentionsPas : toutesMentions;

                    if ( afficherPopup )
                    {
                        final AlertDialog.Builder builder = new AlertDialog.Builder( fragment.requireActivity() );
                        final String title = fragment.getString( 2131953513 );
                        builder.setTitle( title );
                        // The dialog is made not cancelable before it is built.
                        builder.setCancelable( false );
                        // The positive button uses DialogButtonListener mode 1, which sends the
                        // request. The negative button uses mode 0, which cancels and makes the confirm
                        // button clickable again.
                        builder.setPositiveButton( fragment.getString( 2131952209 ),
                                   new DialogButtonListener( fragment, 1 ) );
                        builder.setNegativeButton( fragment.getString( 2131953593 ),
                                   new DialogButtonListener( fragment, 0 ) );

                        builder.create().show();
                    }
                    else
                    {
                        // The request goes out without a pop-up. The button stays unclickable
                        // here, since nothing in this branch enables it again.
                        fragment.sendRequest();
                        ( (ChampSaisieDate) fragment.views.startField ).clearFocus();
                        ( (ChampSaisieDate) fragment.views.endField ).clearFocus();
                    }
                }
                else
                {
                    // on reactive le bouton de validation
                    ( (Button) fragment.views.confirmButton ).setClickable( true );
                }
                break;

            case 1:
                ServiceCalls.fetchGenericHtmlMessage( AppSection2.DEMANDES,
                                                      HelpSection.AIDE,
                                                      DemandeType.ATTESTATION_IJ,
                                                      fragment.pendingHandler,
                                                      fragment );
                ( (BaseActivity) this.fragment.requireActivity() ).showProgress();
                break;

            default:
                // autoSelectPending blocks a second rolling-period click until a yearly period
                // clears the flag.
                if ( !fragment.autoSelectPending )
                {
                    /*
                     * OnClick du bouton "periode glissante".
                     * Bloque les événements de sélection de date pour eviter que l'utilisateur ne clique sur "Autre période"
                     * avant que le changement de date soit fait automatiquement.
                     */
                    fragment.startPicked = false;
                    fragment.endPicked = false;
                    fragment.autoSelectPending = true;

                    // On remplit les champs de date automatiquement si le format d'entrée est correct
                    if ( !"".equals( ( (ChampSaisieDate) fragment.views.startField ).getSaisie() ) && ( (ChampSaisieDate) fragment.views.startField ).getSaisie() != null && !"".equals( ( (ChampSaisieDate) fragment.views.endField ).getSaisie() ) && ( (ChampSaisieDate) fragment.views.endField ).getSaisie() != null && fragment.startDate != null && fragment.endDate != null )
                    {
                        final String startDateString = ( (ChampSaisieDate) fragment.views.startField ).getSaisie();
                        final String endDateString = ( (ChampSaisieDate) fragment.views.endField ).getSaisie();

                        // The text is parsed with the same yyyyMMdd pattern used when the request
                        // is built.
                        final DateFormat formatDate = new SimpleDateFormat( "yyyyMMdd", Locale.FRANCE );
                        try
                        {
                            fragment.startDate.setTime( formatDate.parse( startDateString ) );
                            // Clones are saved so the saved dates do not change when the live
                            // Calendars are changed later.
                            fragment.savedStartDate = (Calendar) fragment.startDate.clone();
                            fragment.endDate.setTime( formatDate.parse( endDateString ) );
                            fragment.savedEndDate = (Calendar) fragment.endDate.clone();
                        }
                        catch ( ParseException e )
                        {
                            // A parse failure is only logged, so a Calendar may keep its old
                            // value.
                            e.printStackTrace();
                        }
                    }

                    // On rend le menu affichable uniquement lorsque l'on clique sur le RadioButton "Période glissante"
                    // On affiche d'abord le menu si, pour une raison quelconque, il ne l'a pas été dans le passé.
                    ( (View) fragment.views.periodLayout ).setVisibility( View.VISIBLE );
                    // On déselectionne ensuite les RadioButton non choisies.
                    ( (RadioButton) fragment.views.firstRadio ).setChecked( false );
                    ( (RadioButton) fragment.views.secondRadio ).setChecked( false );
                }
        }
    }
}
