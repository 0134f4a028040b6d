/*
 * Builds the Android views for each row of a messaging form from a cell description, and keeps
 * that description in sync with what the user types or picks. getView is the entry point:
 * inflateCellule chooses a per-type inflater, each inflater attaches a ViewHolderRedaction tag,
 * and getView then fills the title and content from that tag. Some state is shared across rows:
 * the mail cell sets mEditMail and the text-size cell sets mNbCaracteres. So the size buttons need
 * a mail cell already built, and the mail text watcher needs a size cell already built. Amount
 * cells switch between a raw dot-decimal form while focused and a comma form ending in " €" when
 * focus is lost.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fr.ixneria.it.UtilsDate;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.entitypo.CelluleMessageriePO;
import fr.ixneria.it.fragment.messagerie.TachesDeFondMessagerieFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;

import fr.ixneria.it.widget.SwitchButton;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Classe permettant de construire la liste d'IHM
 */
public class ConstructeurIHMMessage {
    /**
     * Kept from the constructor's Context and reused by every inflater, so each row is inflated
     * against the same parent without being attached to it.
     */
    final private LayoutInflater mInflater;
    Context mContext;
    /**
     * Body view of the last mail cell built: an EditText in writing mode, a TextView otherwise.
     * The font-size buttons of the text-size cell resize this view, so it must be set before they
     * are clicked.
     */
    private TextView mEditMail;
    /**
     * Title view of the last text-size cell, reused by the mail cell's text watcher as a character
     * counter.
     */
    private TextView mNbCaracteres;
    private WebView mAffichageWeb;
    /**
     * Writing mode if true, reading mode if false. It decides whether mail and edit cells show an
     * EditText or a read-only TextView, and hides the delete button while writing.
     */
    private final boolean mModeRedaction;
    /**
     * Compared with 0 when deleting; the result is passed as the first flag to supprimerMSG.
     */
    private final int mTypeMsg;
    private final int mPositionMsgCourant;


    /**
     * Stores the mode and message identifiers used later by the delete button, and gets the
     * LayoutInflater used by every inflate method.
     */
    public ConstructeurIHMMessage(Context pContext, boolean pModeRedaction, int pTypeMsg, int pPositionMsgCourant) {
        mInflater = (LayoutInflater) pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = pContext;
        mModeRedaction = pModeRedaction;
        mTypeMsg = pTypeMsg;
        mPositionMsgCourant = pPositionMsgCourant;
    }

    /**
     * Construit la cellule correspondant aux informations et la remplit
     *
     * @param pInfosCellule  les informations de la cellule
     * @param pParent        le parent
     * @param pTextWatcher   le listener pour les EditText
     * @return view
     */
    public View getView(final CelluleMessageriePO pInfosCellule, ViewGroup pParent, final TextWatcher pTextWatcher) {

        // Returns a new view on each call, with a ViewHolderRedaction tag for every type except
        // the banner, whose tag stays null; hence the null checks on lHolder below.
        final View lVueCourante = inflateCellule(pInfosCellule, pParent);

        final ViewHolderRedaction lHolder = (ViewHolderRedaction) lVueCourante.getTag();
        if (lHolder != null && lHolder.mTitreCellule != null) {
            lHolder.mTitreCellule.setText(pInfosCellule.getMTitreCellule());

            // Only spinner cells set mSpinner, so only they get the bold grey title as the prompt
            // of the selection dialog.
            if (lHolder.mSpinner != null) {
                //on passe le titre de la cellule en prompt pour pouvoir l'afficher dans la dialog du spinner.
                String lStrMessage = "<b><font color='#4A4A4A'>" + lHolder.mTitreCellule.getText() + "</font></b>";
                lHolder.mSpinner.setPrompt(Html.fromHtml(lStrMessage));
            }
        }

        // The three branches are exclusive and follow which holder fields the inflater filled.
        // mSaisieCellule exists only for editable cells. mAffichageSaisieWeb exists only for mail
        // cells in reading mode. The last branch covers every other cell that has a display
        // TextView.
        if (lHolder != null && lHolder.mSaisieCellule != null) {
            // The text is set before the caller's watcher is attached, so filling in the stored
            // value does not count as a user edit; a null saisie becomes an empty string.
            lHolder.mSaisieCellule.setText(pInfosCellule.getMSaisie() == null ? "" : pInfosCellule.getMSaisie());
            lHolder.mSaisieCellule.addTextChangedListener(pTextWatcher);
        } else if (lHolder != null && lHolder.mAffichageSaisieWeb != null && pInfosCellule.isMAsMessageRiche()) {

            lHolder.mAffichageSaisieWeb.setWebViewClient(new AffichageBrowser());
            lHolder.mAffichageSaisieWeb.getSettings().setJavaScriptEnabled(false);
            lHolder.mAffichageSaisieWeb.getSettings().setLoadsImagesAutomatically(true);
            lHolder.mAffichageSaisieWeb.getSettings().setSupportZoom(true);
            lHolder.mAffichageSaisieWeb.getSettings().setBuiltInZoomControls(true);
            lHolder.mAffichageSaisieWeb.getSettings().setDisplayZoomControls(true);

            // The HTML is passed as base64 with the "base64" encoding argument, so the WebView
            // decodes the bytes rather than reading characters such as '#' or '%' in the markup as
            // URL syntax.
            String base64 = Base64.encodeToString(pInfosCellule.getMSaisie().getBytes(), Base64.NO_PADDING);
            lHolder.mAffichageSaisieWeb.loadData(base64, "text/html", "base64");

            // The "show as text" link and its warning stay visible while the HTML version is on
            // screen.
            lHolder.mAfficherTexte.setVisibility(View.VISIBLE);
            lHolder.mMessagePasCorrectement.setVisibility(View.VISIBLE);

            // A single click swaps the WebView for the plain TextView filled from getMMessageTexte
            // and hides both the link and the warning. The swap cannot be undone from here.
            lHolder.mAfficherTexte.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    lHolder.mAfficherTexte.setVisibility(View.GONE);
                    lHolder.mMessagePasCorrectement.setVisibility(View.GONE);
                    lHolder.mAffichageSaisieWeb.setVisibility(View.GONE);
                    lHolder.mAffichageSaisie.setText(pInfosCellule.getMMessageTexte());
                    // The watcher is attached only once the plain text is set, as in the editable
                    // branch above.
                    lHolder.mAffichageSaisie.addTextChangedListener(pTextWatcher);
                    lHolder.mAffichageSaisie.setVisibility(View.VISIBLE);
                }
            });
            // Hidden at first so that only the HTML rendering shows until the link is clicked.
            lHolder.mAffichageSaisie.setVisibility(View.GONE);

        } else if (lHolder != null && lHolder.mAffichageSaisie != null) {
            lHolder.mAffichageSaisie.setText(pInfosCellule.getMSaisie());
            lHolder.mAffichageSaisie.addTextChangedListener(pTextWatcher);
        }

        return lVueCourante;
    }


    /**
     * Inflate le layout correspondant au Holder.
     *
     * @param pInfoCellule les informations de la cellule
     * @param pParent      le parent
     * @return View
     */
    private View inflateCellule(final CelluleMessageriePO pInfoCellule, ViewGroup pParent) {
        View lVueCourante = null;
        // Chooses the inflater from the cell type. PJ_CELL and LRE_BOUTON ignore the cell data,
        // and LRE_BANDEAU ignores the parent.
        switch (pInfoCellule.getMTypeCellule()) {
            case TAILLE_TEXTE_CELL:
                lVueCourante = inflateCelluleTailleTxt(pParent, pInfoCellule);
                break;
            case MAIL_CELL:
                lVueCourante = inflateCelluleMail(pParent, pInfoCellule);
                break;
            case INFO_CELL:
                lVueCourante = inflateCelluleInfo(pParent, pInfoCellule);
                break;
            case EDIT_CELL:
                lVueCourante = inflateCelluleEdit(pParent, pInfoCellule);
                break;
            case SPINNER_CELL:
                lVueCourante = inflateCelluleSpinner(pParent, pInfoCellule);
                break;
            case DATEPICKER_CELL:
                lVueCourante = inflateCelluleDatePicker(pParent, pInfoCellule);
                break;
            case SWITCH_CELL:
                lVueCourante = inflateCelluleSwitch(pParent, pInfoCellule);
                break;
            case PJ_CELL:
                lVueCourante = inflateCellulePJ(pParent);
                break;
            case LRE_BANDEAU:
                lVueCourante = inflateCelluleBandeau(pInfoCellule);
                break;
            case LRE_BOUTON:
                // The PDF button view gets weight 1.0 and MATCH_PARENT in both directions, so it
                // fills the free space when its parent is a LinearLayout.
                lVueCourante = inflatePdfButton(pParent);
                lVueCourante.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
                ));
                break;
        }
        // Cells flagged this way start GONE. A switch cell placed just before one can show it
        // again later.
        if (pInfoCellule.isMMasquerCelluleAuLancement())
            lVueCourante.setVisibility(View.GONE);
        return lVueCourante;
    }

    /**
     * Afficher un bandeau
     *
     * @param pInfoCellule les informations de la cellule
     * @return le TextView du bandeau
     */
    private View inflateCelluleBandeau(CelluleMessageriePO pInfoCellule) {
        TextView bandeau = new TextView(mContext);
        SpannableString str = new SpannableString(pInfoCellule.getMTitreCellule());
        str.setSpan(new StyleSpan(Typeface.BOLD), 56, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bandeau.setTextSize(14);
        bandeau.setTextColor(ContextCompat.getColor(mContext, R.color.darkeTextColor));
        bandeau.setText(str, TextView.BufferType.SPANNABLE);
        bandeau.setPadding(
                Utils.dpToPx(mContext, 10),
                Utils.dpToPx(mContext, 10),
                Utils.dpToPx(mContext, 10),
                Utils.dpToPx(mContext, 10));
        new ViewHolderRedaction().setMTitreCellule(bandeau);
        return bandeau;
    }

    /**
     * Takes over every link clicked in the rich-message WebView and returns true, so the WebView
     * itself never loads the URL.
     */
    private class AffichageBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView pWebView, String pUrl) {

            // For portal redirection links, the last path segment selects the in-app screen. For
            // example, ".../PortailAS/redirection/abc" gives "/abc" from the last slash, and then
            // "abc" once the slash is dropped.
            if (pUrl.contains("/PortailAS/redirection/")) {
                Constante.Ecran lEcran = Constante.LiensProfondsRedirection.getEcranFromValue(pUrl.substring(pUrl.lastIndexOf("/")).substring(1));
                FactoryFragmentSwitcher.getInstance().navigationEcran(lEcran);
            } else {
                // Any other URL opens in the app's browser screen, with the URL passed as both
                // arguments.
                FactoryFragmentSwitcher.getInstance().afficherNavigateur(pUrl, pUrl);
            }

            return true;
        }
    }

    /**
     * Affiche une cellule de taille de caractères
     *
     * @param pParent      le parent
     * @param pInfosCellule les infos cellule
     * @return la View correspondante
     */
    private View inflateCelluleTailleTxt(ViewGroup pParent, CelluleMessageriePO pInfosCellule) {

        View lVueCourante = mInflater.inflate(R.layout.messagerie_ecrire_taille_txt_cell, pParent, false);
        ViewHolderRedaction lViewHolderRedaction = new ViewHolderRedaction();
        lViewHolderRedaction.mTitreCellule = (TextView) lVueCourante.findViewById(R.id.titre_cellule);
        lViewHolderRedaction.mAffichageSaisie = (TextView) lVueCourante.findViewById(R.id.affichage_cellule);
        lViewHolderRedaction.mTitreCellule.setText(pInfosCellule.getMTitreCellule());

        if (pInfosCellule.isMIsMessageRecommande()) {
            //On supprime le padding
            lVueCourante.setPadding(lVueCourante.getPaddingLeft(), 0, lVueCourante.getPaddingRight(), lVueCourante.getPaddingBottom());
            lViewHolderRedaction.mAffichageSaisie.setText(pInfosCellule.getMSaisie());
            lViewHolderRedaction.mAffichageSaisie.setVisibility(View.VISIBLE);
        }

        // Shared so that the mail cell's watcher can show "N characters" in this title once the
        // text reaches 900 characters.
        mNbCaracteres = lViewHolderRedaction.mTitreCellule;

        ImageView lAugmentationBtn = (ImageView) lVueCourante.findViewById(R.id.augmenterTaille);
        ImageView lDiminutionBtn = (ImageView) lVueCourante.findViewById(R.id.diminuerTaille);

        // Size buttons are hidden for rich or recommended messages, so mEditMail is only needed
        // when they are shown.
        if (pInfosCellule.isMAsMessageRiche() || pInfosCellule.isMIsMessageRecommande()) {
            lAugmentationBtn.setVisibility(View.GONE);
            lDiminutionBtn.setVisibility(View.GONE);
        } else {
            lAugmentationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works in sp: getTextSize gives pixels, and dividing by scaledDensity
                    // converts back. For example, with scaledDensity 2 and 32 px, the size is 16
                    // sp, and a click asks for 17 sp. If maxTextFontSize resolves to 34 px, the
                    // cap is 17 sp, so the size stays 17 sp from then on.
                    float lTailleCourante = (mEditMail.getTextSize() / mContext.getResources().getDisplayMetrics().scaledDensity);
                    float lTailleMax = mContext.getResources().getDimension(R.dimen.maxTextFontSize);
                    float lNouvelleTaille = lTailleCourante + (float) 1.0;
                    float lNouvelleTaillePX = (lNouvelleTaille > lTailleMax / mContext.getResources().getDisplayMetrics().scaledDensity) ? lTailleMax / mContext.getResources().getDisplayMetrics().scaledDensity : lNouvelleTaille;
                    mEditMail.setTextSize(TypedValue.COMPLEX_UNIT_SP, lNouvelleTaillePX);
                }
            });

            lDiminutionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the increase button: one sp smaller, but never below
                    // minTextFontSize, which is converted from pixels to sp the same way.
                    float lTailleCourante = (mEditMail.getTextSize() / mContext.getResources().getDisplayMetrics().scaledDensity);
                    float lTailleMin = mContext.getResources().getDimension(R.dimen.minTextFontSize);
                    float lNouvelleTaille = lTailleCourante - (float) 1.0;
                    float lNouvelleTaillePX = (lNouvelleTaille < lTailleMin / mContext.getResources().getDisplayMetrics().scaledDensity) ? lTailleMin / mContext.getResources().getDisplayMetrics().scaledDensity : lNouvelleTaille;
                    mEditMail.setTextSize(TypedValue.COMPLEX_UNIT_SP, lNouvelleTaillePX);
                }
            });
        }

        ImageView lSupprimerBtn = (ImageView) lVueCourante.findViewById(R.id.supprimerMsg);
        // Layouts without a delete icon simply skip this block.
        if (lSupprimerBtn != null) {
            if (mModeRedaction) {
                lSupprimerBtn.setVisibility(View.GONE);
            } else {
                lSupprimerBtn.setVisibility(View.VISIBLE);
                lSupprimerBtn.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TachesDeFondMessagerieFragment.getInstance().supprimerMSG(mTypeMsg == 0, mPositionMsgCourant, true, false);
                            }
                        }
                );
            }
        }

        // Recommended messages never show the delete button. This check runs after the mode check,
        // so it wins even in reading mode.
        if (lSupprimerBtn != null && pInfosCellule.isMIsMessageRecommande()) {
            lSupprimerBtn.setVisibility(View.GONE);
        }
        lVueCourante.setTag(lViewHolderRedaction);

        return lVueCourante;
    }

    /**
     * Inflate a cell with a switch
     *
     * @param pParent      le parent
     * @param pInfosCellule les infos cellule
     * @return la View correspondante
     */
    private View inflateCelluleSwitch(final ViewGroup pParent, final CelluleMessageriePO pInfosCellule) {
        final View lVueCourante = mInflater.inflate(R.layout.messagerie_ecrire_switch_cell, pParent, false);
        final ViewHolderRedaction lViewHolderRedaction = new ViewHolderRedaction();
        lViewHolderRedaction.mTitreCellule = (TextView) lVueCourante.findViewById(R.id.titre_cellule);
        lViewHolderRedaction.mSwitch = (SwitchButton) lVueCourante.findViewById(R.id.bouton_switch);
        lViewHolderRedaction.mSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pInfosCellule.setMSaisie(
                        lViewHolderRedaction.mSwitch.getItemSelected() ?
                                mContext.getString(R.string.oui) :
                                mContext.getString(R.string.non)
                );
                if (pInfosCellule.isMAfficherMasquerCelluleSuivante()) {
                    // The dependent view is found by position, so it must be the child right after
                    // this row in pParent. For example, at index 3 the switch controls child 4. On
                    // show, the parent is asked to scroll or focus it into view.
                    int index = pParent.indexOfChild(lVueCourante);
                    View lVueACache = pParent.getChildAt(index + 1);
                    if (lViewHolderRedaction.mSwitch.getItemSelected()) {
                        lVueACache.setVisibility(View.VISIBLE);
                        pParent.requestChildFocus(lVueACache, lVueACache);
                    } else {
                        lVueACache.setVisibility(View.GONE);
                    }
                }
            }
        });


        lVueCourante.setTag(lViewHolderRedaction);

        return lVueCourante;
    }

    /**
     * Inflate le bouton pour voir le PDF
     *
     * @param pParent le parent
     */
    private View inflatePdfButton(ViewGroup pParent) {
        View lVueCourante = mInflater.inflate(R.layout.messagerie_lre_button, pParent, false);
        Button btn = (Button) lVueCourante.findViewById(R.id.buttonLRE);
        ViewHolderRedaction lViewHolderRedaction = new ViewHolderRedaction();
        lViewHolderRedaction.mBoutonLRE = btn;
        lVueCourante.setTag(lViewHolderRedaction);
        return lVueCourante;
    }

    /**
     * Inflate the cell mail
     *
     * @param pParent      le parent
     * @param pInfosCellule les infos cellule
     * @return la View correspondante
     */
    private View inflateCelluleMail(final ViewGroup pParent, final CelluleMessageriePO pInfosCellule) {
        View lVueCourante = mInflater.inflate(R.layout.messagerie_ecrire_mail_cell, pParent, false);
        ViewHolderRedaction lViewHolderRedaction = new ViewHolderRedaction();
        if (mModeRedaction) {
            lViewHolderRedaction.mSaisieCellule = (EditText) lVueCourante.findViewById(R.id.saisie_cellule);
            lViewHolderRedaction.mSaisieCellule.setVisibility(View.VISIBLE);
            TextWatcher pTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // The saisie is updated on every keystroke, so the cell always holds the
                    // current text without waiting for focus loss.
                    pInfosCellule.setMSaisie(editable.toString());
                    // Uses mNbCaracteres from the text-size cell, so that cell must have been
                    // built first. With 950 characters the counter shows with 950; at 899 it is
                    // hidden.
                    if (editable.length() >= 900) {
                        mNbCaracteres.setVisibility(View.VISIBLE);
                        mNbCaracteres.setText(mContext.getString(R.string.indicateur_nb_caracteres, editable.length()));
                    } else {
                        mNbCaracteres.setVisibility(View.GONE);
                    }

                }
            };

            lViewHolderRedaction.getMSaisieCellule().addTextChangedListener(pTextWatcher);
            // Set in both modes, so the size buttons always act on the body of the last mail cell
            // built.
            mEditMail = (TextView) lViewHolderRedaction.mSaisieCellule;

        } else {
            lViewHolderRedaction.mAffichageSaisie = (TextView) lVueCourante.findViewById(R.id.afficher_cellule);
            lViewHolderRedaction.mAffichageSaisie.setVisibility(View.VISIBLE);
            mEditMail = lViewHolderRedaction.mAffichageSaisie;

            // The WebView is made visible here; getView decides whether it is shown or replaced,
            // depending on whether the message is rich.
            lViewHolderRedaction.mAffichageSaisieWeb = (WebView) lVueCourante.findViewById(R.id.afficher_cellule_web);
            lViewHolderRedaction.mAffichageSaisieWeb.setVisibility(View.VISIBLE);
            lViewHolderRedaction.mMessagePasCorrectement = (TextView) lVueCourante.findViewById(R.id.message_pas_correctement);
            lViewHolderRedaction.mAfficherTexte = (TextView) lVueCourante.findViewById(R.id.afficher_texte);
            mAffichageWeb = lViewHolderRedaction.mAffichageSaisieWeb;

        }
        lVueCourante.setTag(lViewHolderRedaction);
        return lVueCourante;
    }

    /**
     * Inflate the cell edit
     *
     * @param pParent      le parent
     * @param pInfosCellule les infos cellule
     * @return la View correspondante
     */
    private View inflateCelluleEdit(ViewGroup pParent, final CelluleMessageriePO pInfosCellule) {

        View lVueCourante = mInflater.inflate(R.layout.messagerie_ecrire_edit_cell, pParent, false);
        final ViewHolderRedaction holder = new ViewHolderRedaction();
        holder.mTitreCellule = (TextView) lVueCourante.findViewById(R.id.titre_cellule);
        if (mModeRedaction && pInfosCellule.isMEditable()) {
            holder.mSaisieCellule = (EditText) lVueCourante.findViewById(R.id.saisie_cellule);
            holder.mSaisieCellule.setVisibility(View.VISIBLE);

            // A tap anywhere on the row moves focus to the field, which starts the raw-input
            // switch below.
            lVueCourante.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View pView) {
                    holder.getMSaisieCellule().requestFocus();
                }
            });

            holder.getMSaisieCellule().setOnFocusChangeListener(
                    new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View pView, boolean hasFocus) {
                            // On focus, "12,50 €" becomes "12.50" and MoneyValueFilter is applied,
                            // so only digits and a single dot can be typed.
                            if (hasFocus) {
                                String lSaisie = holder.getMSaisieCellule().getText().toString().replace(',', '.').replace(" €", "");
                                holder.getMSaisieCellule().setText(lSaisie);
                                holder.getMSaisieCellule().setFilters(new InputFilter[]{new MoneyValueFilter()});
                            } else {
                                // Losing focus and pressing Done (below) both format the amount.
                                // Done returns true so the keyboard does not also handle the
                                // action.
                                formaterCelluleMontant(holder, pInfosCellule);
                            }
                        }
                    }
            );
            holder.getMSaisieCellule().setOnEditorActionListener(
                    new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView pView, int pActionId, KeyEvent pKeyEvent) {

                            if (pActionId == EditorInfo.IME_ACTION_DONE) {
                                formaterCelluleMontant(holder, pInfosCellule);
                                return true;
                            }
                            return false;
                        }
                    }
            );

        } else {

            holder.mAffichageSaisie = (TextView) lVueCourante.findViewById(R.id.afficher_cellule);
            holder.mAffichageSaisie.setVisibility(View.VISIBLE);
        }

        holder.mChevron = (ImageView) lVueCourante.findViewById(R.id.chevron_cell);

        // Hiding the chevron is the only change made from the cell flags after the mode branch.
        if (pInfosCellule.isMHideChevron())
            holder.mChevron.setVisibility(View.GONE);

        lVueCourante.setTag(holder);
        return lVueCourante;
    }

    /**
     * Formate le montant de saisie de celluleHolder
     *
     * @param pHolder       View Holder de la cellule
     * @param pCelluleSaisie CelluleMessagerie correspondante
     */
    private void formaterCelluleMontant(ViewHolderRedaction pHolder, CelluleMessageriePO pCelluleSaisie) {
        String lSaisie = pHolder.getMSaisieCellule().getText().toString();

        if (lSaisie.length() > 0) {

            // This comma form is replaced by the formatted value a few lines below; both writes
            // happen in the same call.
            pCelluleSaisie.setMSaisie(lSaisie.replace('.', ','));

            pHolder.getMSaisieCellule().clearFocus();
            // The filter must be removed before setText: MoneyValueFilter would reject the comma
            // and euro sign of the formatted value.
            pHolder.getMSaisieCellule().setFilters(new InputFilter[0]);

            String lSaisieFormat = formatteMontant(lSaisie);

            pHolder.getMSaisieCellule().setText(lSaisieFormat);

            pCelluleSaisie.setMSaisie(lSaisieFormat);

            final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pHolder.getMSaisieCellule().getWindowToken(), 0);
        }
    }

    /**
     * Inflate la cellule information
     *
     * @param pParent      le parent
     * @param pInfosCellule les infosmessage cellules
     * @return la view correspondante
     */
    private View inflateCelluleInfo(ViewGroup pParent, CelluleMessageriePO pInfosCellule) {
        View lVueCourante = mInflater.inflate(R.layout.messagerie_ecrire_info_cell, pParent, false);
        ViewHolderRedaction holder = new ViewHolderRedaction();
        holder.mTitreCellule = (TextView) lVueCourante.findViewById(R.id.titre_cellule);
        holder.mAffichageSaisie = (TextView) lVueCourante.findViewById(R.id.afficher_cellule);
        holder.mAffichageSaisie.setVisibility(View.VISIBLE);
        holder.mChevron = (ImageView) lVueCourante.findViewById(R.id.chevron_cell);

        if (pInfosCellule.isMHideChevron())
            holder.mChevron.setVisibility(View.GONE);

        if (!mModeRedaction) {
            holder.mAffichageSaisie.setGravity(Gravity.LEFT);
        }

        lVueCourante.setTag(holder);
        return lVueCourante;

    }

    /**
     * Attachment row: its title view is the attachment-name label, so getView writes the cell
     * title there as the file name.
     */
    private View inflateCellulePJ(ViewGroup pParent) {
        View lVueCourante = mInflater.inflate(R.layout.messagerie_pj_cell, pParent, false);
        ViewHolderRedaction holder = new ViewHolderRedaction();
        holder.mTitreCellule = (TextView) lVueCourante.findViewById(R.id.nomPieceJointe);
        lVueCourante.setTag(holder);
        return lVueCourante;
    }

    /**
     * Inflate la cellule spinner
     *
     * @param pParent      le parent
     * @param pInfosCellule les infos cellule
     * @return la view
     */
    private View inflateCelluleSpinner(ViewGroup pParent, final CelluleMessageriePO pInfosCellule) {

        View lVueCourante = mInflater.inflate(R.layout.messagerie_ecrire_spinner_cell, pParent, false);
        final ViewHolderRedaction holder = new ViewHolderRedaction();

        holder.mTitreCellule = (TextView) lVueCourante.findViewById(R.id.titre_cellule);
        holder.mSpinner = (Spinner) lVueCourante.findViewById(R.id.spinner_messagerie);
        holder.mAffichageSaisie = (TextView) lVueCourante.findViewById(R.id.afficher_cellule);
        holder.mAffichageSaisie.setVisibility(View.VISIBLE);


        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(mContext, R.layout.spinner_item, pInfosCellule.getMListSpinner()) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);

                TextView tv = (TextView) v;

                // The first drop-down row gets a different background resource from the rows after
                // it.
                if (position == 0)
                    tv.setBackgroundResource(R.drawable.fond_cellule_white_full_dark_grey_separator_sup);
                else
                    tv.setBackgroundResource(R.drawable.fond_cellule_white_separator_not_full_sup);

                return v;
            }
        };
        adapterSpinner.setDropDownViewResource(R.layout.spinner_item_dropdown);
        holder.mSpinner.setAdapter(adapterSpinner);
        holder.mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pParent, View pView, int pPosition, long pId) {
                // The selected item's toString() becomes the saisie, so the stored value is the
                // label shown, not the position.
                pInfosCellule.setMSaisie(pParent.getItemAtPosition(pPosition).toString());
                holder.mAffichageSaisie.setText(pParent.getItemAtPosition(pPosition).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> pParent) {
                holder.mAffichageSaisie.setText("");
            }
        });

        lVueCourante.setTag(holder);
        return lVueCourante;
    }

    /**
     * Inflate the cell datePicker
     *
     * @param pParent      le parent
     * @param pInfosCellule les infos cellule
     * @return la View
     */
    private View inflateCelluleDatePicker(ViewGroup pParent, final CelluleMessageriePO pInfosCellule) {

        View lVueCourante = mInflater.inflate(R.layout.messagerie_ecrire_edit_cell, pParent, false);
        final ViewHolderRedaction holder = new ViewHolderRedaction();
        holder.mTitreCellule = (TextView) lVueCourante.findViewById(R.id.titre_cellule);
        lVueCourante.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View pView) {
                        String lDateASaisir = holder.getMAffichageSaisie().getText().toString();

                        // If the display is empty, the dialog opens with whatever date it already
                        // holds.
                        if (Utils.isStringNotNullOrEmpty(lDateASaisir)) {
                            try {
                                if (pInfosCellule.getMDateSaisie() == null) {
                                    // The shared calendar is cloned so that setTime on the cell's
                                    // date never changes UtilsDate.mCalendar.
                                    pInfosCellule.setMDateSaisie((Calendar) UtilsDate.mCalendar.clone());
                                }

                                pInfosCellule.getMDateSaisie().setTime(UtilsDate.getDateFromDateWithSlash(lDateASaisir));
                                pInfosCellule.getMDatePickerDialog().updateDate(
                                        pInfosCellule.getMDateSaisie().get(Calendar.YEAR),
                                        pInfosCellule.getMDateSaisie().get(Calendar.MONTH),
                                        pInfosCellule.getMDateSaisie().get(Calendar.DAY_OF_MONTH)
                                );
                            } catch (ParseException pI_pE) {
                                pInfosCellule.getMDatePickerDialog().updateDate(
                                        UtilsDate.mCalendar.get(Calendar.YEAR),
                                        UtilsDate.mCalendar.get(Calendar.MONTH),
                                        UtilsDate.mCalendar.get(Calendar.DAY_OF_MONTH)
                                );
                            }
                        }
                        // The dismiss listener is replaced on every tap. It only rewrites the
                        // display if mDateSaisie is set; other code must update that calendar from
                        // the dialog's chosen date.
                        pInfosCellule.getMDatePickerDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface pDialog) {
                                if (pInfosCellule.getMDateSaisie() != null) {
                                    holder.getMAffichageSaisie().setText(
                                            UtilsDate.getDateWithSlash(pInfosCellule.getMDateSaisie())
                                    );
                                }
                            }
                        });
                        pInfosCellule.getMDatePickerDialog().show();
                    }
                }
        );
        // The holder fields are filled after the listener is created, which works because the
        // click handler reads them only when the row is tapped.
        holder.mAffichageSaisie = (TextView) lVueCourante.findViewById(R.id.afficher_cellule);
        holder.mAffichageSaisie.setVisibility(View.VISIBLE);
        holder.mChevron = (ImageView) lVueCourante.findViewById(R.id.chevron_cell);

        if (pInfosCellule.isMHideChevron())
            holder.mChevron.setVisibility(View.GONE);

        lVueCourante.setTag(holder);
        return lVueCourante;
    }

    /**
     * Formater le montant afin d'ajouter le symbole euro et les centimes si nécessaire
     *
     * @param pSaisie La chaine saisie par l'utilisateur
     * @return La chaine formatée
     */
    private String formatteMontant(String pSaisie) {
        StringBuilder lSBuilder = new StringBuilder();
        String lSaisie = pSaisie.replace('.', ',');

        int lPositionVirgule = lSaisie.lastIndexOf(',');

        if (lSaisie.length() >= 1 && lPositionVirgule == -1) {
            lSBuilder.append(lSaisie);
            lSBuilder.append(",00");
        } else if (lSaisie.length() - 1 - lPositionVirgule == 0) {
            lSBuilder.append(lSaisie);
            lSBuilder.append("00");
        } else if (lSaisie.length() - 1 - lPositionVirgule == 1) {
            lSBuilder.append(lSaisie);
            lSBuilder.append("0");
        } else {
            lSBuilder.append(lSaisie);
        }

        lSBuilder.append(" €");
        return lSBuilder.toString();
    }

    /**
     * Holder permettant de stocker les différents composants d'une cellule.
     */
    public static class ViewHolderRedaction {
        private Spinner mSpinner;
        private TextView mAffichageSaisie;
        private ImageView mChevron;
        private EditText mSaisieCellule;
        private TextView mTitreCellule;
        private SwitchButton mSwitch;
        private Button mBoutonLRE;
        private WebView mAffichageSaisieWeb;
        private TextView mMessagePasCorrectement;
        private TextView mAfficherTexte;


        public EditText getMSaisieCellule() {
            return mSaisieCellule;
        }

        public TextView getMAffichageSaisie() {
            return mAffichageSaisie;
        }

        public void setMTitreCellule(TextView pMTitreCellule) {
            this.mTitreCellule = pMTitreCellule;
        }
    }

    /**
     * Filtre pour permettre une saisie de nb.nb (nb exclut les autres caractères)
     */
    private class MoneyValueFilter extends DigitsKeyListener {
        // max digits after decimal, default 2
        private int digits = 2;

        public MoneyValueFilter() {
            // No sign, but a decimal point allowed: DigitsKeyListener removes any other character
            // before the checks below.
            super(false, true);
        }

        public void setDigits(int d) {
            digits = d;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            // source est le texte ajouté, dest le texte existant
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);

            if (out != null) {
                // When the parent filter changed the input, the checks run on that changed text
                // instead of the raw source.
                source = out;
                start = 0;
                end = out.length();
            }

            int len = end - start;

            // if deleting, source is empty
            // and deleting can't break anything
            if (len == 0) {
                return source;
            }

            int dlen = dest.length();

            // vérifie qu'il n'y a pas plus de caractere après la virgule
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    return (dlen - (i + 1) + len > digits) ? "" : new SpannableStringBuilder(source, start, end);
                }
            }

            // If the new text brings a dot, the characters that would follow it must fit the
            // limit. For example, inserting "." after the "1" of "1234" leaves 3 digits behind it,
            // so the dot is rejected.
            for (int i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
                    if (dlen - dend + (end - (i + 1)) > digits) {
                        return "";
                    } else {
                        break;
                    }
                }
            }

            return new SpannableStringBuilder(source, start, end);
        }
    }
}
