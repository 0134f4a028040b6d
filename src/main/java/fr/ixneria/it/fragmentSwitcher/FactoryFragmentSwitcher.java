/*
 * Carries the earlier screens' navigation calls over to Navigator by enum name: a Constante value
 * becomes the ScreenTag, Screen or ConfigKey constant with the same name. A name with no match
 * makes valueOf throw IllegalArgumentException; ajoutFragment and navigationEcran catch it and
 * only log. The shorter overloads fill in a null url, clearTask false and null arguments. The
 * fragment manager and the last shown fragment are read from Navigator each time, so they follow
 * the current activity.
 */
package fr.ixneria.it.fragmentSwitcher;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.enummap.Navigator;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.Screen;

/**
 * The earlier screens' switcher: each fragment tag and screen of Constante has the same name as a
 * ScreenTag and a Screen, which Navigator shows.
 */
public final class FactoryFragmentSwitcher implements FragmentSwitcher {

    /**
     * One shared instance, reachable either directly or through getInstance.
     */
    public static final FactoryFragmentSwitcher instance = new FactoryFragmentSwitcher();

    public static FactoryFragmentSwitcher getInstance() {
        return instance;
    }

    private static Navigator navigator() {
        return Navigator.getInstance();
    }

    @Override
    public void ajoutFragment(Constante.FragmentSwitchEnum tag, Bundle args) {
        try {
            // E.g. a tag with no ScreenTag of the same name shows nothing and logs a warning.
            navigator().showScreen(ScreenTag.valueOf(tag.name()), args);
        } catch (IllegalArgumentException e) {
            Log.w("FragmentSwitcher", "no screen for " + tag);
        }
    }

    /** Same as ajoutFragment, for the tag given by the id of its string. */
    public void ajoutFragment(int tagId, Bundle args) {
        // Linear scan of every tag; an id that matches none does nothing and logs nothing.
        for (Constante.FragmentSwitchEnum tag : Constante.FragmentSwitchEnum.values()) {
            if (tag.getTagId() == tagId) {
                ajoutFragment(tag, args);
                return;
            }
        }
    }

    @Override
    public Fragment searchFragmentByTag(int tagId) {
        // The id is turned into the tag text with the current activity, then looked up in the
        // current activity's fragment manager.
        return getFragmentManager().findFragmentByTag(DataManager.instance.currentActivity.getString(tagId));
    }

    @Override
    public void navigationEcran(Constante.Ecran ecran, String url, boolean clearTask, Bundle args) {
        try {
            navigator().navigateTo(Screen.valueOf(ecran.name()), url, clearTask, args);
        } catch (IllegalArgumentException e) {
            Log.w("FragmentSwitcher", "no screen for " + ecran);
        }
    }

    public void navigationEcran(Constante.Ecran ecran, Bundle args) {
        navigationEcran(ecran, null, false, args);
    }

    public void navigationEcran(Constante.Ecran ecran) {
        navigationEcran(ecran, null, false, null);
    }

    @Override
    public void retourArriere(int count) {
        navigator().navigateBack(count);
    }

    public void retourHome() {
        navigator().goHome();
    }

    @Override
    public void afficherListeObjet() {
        navigator().showScreen(ScreenTag.OBJET_MESSAGERIE_TAG, null);
    }

    public void afficherRelevesMensuels() {
        navigator().showScreen(ScreenTag.LISTE_RELEVES_MENSUELS_TAG, null);
    }

    public Fragment getMDernierFragmentAffiche() {
        return navigator().mCurrentFragment;
    }

    public void oublierDernierFragmentAffiche() {
        // Clears Navigator's record of the last shown fragment, so getMDernierFragmentAffiche
        // returns null until Navigator sets it again.
        navigator().mCurrentFragment = null;
    }

    public FragmentManager getFragmentManager() {
        return Navigator.getCurrent().getSupportFragmentManager();
    }

    /** Shows a web page inside the app. */
    public void afficherNavigateur(String url, String nativeUrl) {
        navigator().openWebPage(url, nativeUrl);
    }

    /** Opens outside the app the web address of a setting. */
    public void afficherNavigateurExterne(Constante.Parametrage parametre) {
        // The setting's name must match a ConfigKey constant; otherwise valueOf throws
        // IllegalArgumentException, which is not caught here.
        Navigator.openExternalUrl(ConfigKey.valueOf(parametre.name()));
    }

    public void afficherFichierHTML(String html) {
        Navigator.displayHtml(html);
    }

    public void afficherFichierHTMLSansStringFormat(String html) {
        // Differs from afficherFichierHTML by going through displayHtmlPage with a true flag and
        // null for the other three arguments.
        Navigator.displayHtmlPage(null, html, null, null, true);
    }
}
