/*
 * Holds references to one screen's views under shared field names, so fragment code can reach them
 * whichever layout produced them. The no-argument constructor leaves every view null with mode 0.
 * Another takes a FrameLayout-rooted set (mode 2), and a third takes a CoordinatorLayout-rooted
 * set (mode 1). The same field can hold different widget types per constructor: nirField is a
 * ChampSaisieNir in mode 2 and a TextView in mode 1. Callers therefore cast to the type the active
 * layout provides. getView returns the root of whichever layout filled the fields.
 */
package app.evvovex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieNir;

import app.binding.ViewSource;

import fr.ixneria.it.activity.databinding.AuthentificationFragmentLayoutDebugBinding;

public final class EvvovexViews implements ViewSource {
    // Which layout the views come from; mode 1 has a CoordinatorLayout root
    public final int mode;

    /**
     * Holds a CoordinatorLayout, the root, in mode 1, and a RelativeLayout in mode 2.
     */
    public ViewGroup container;

    public TextView subtitle;

    public View primaryButton;

    public View photo;

    public View icon;

    public TextView summary;

    public TextView label;

    public View form;

    public View field;

    public View submitButton;

    public View passwordField;

    public FrameLayout rootFrame;

    public View photoView;

    public View nirField;

    public LinearLayout list;

    public TextView caption;

    public View actionButton;

    public View thirdButton;

    public View secondaryButton;

    public TextView titleText;

    /**
     * With mode 0 every view field stays null, so getView returns null.
     */
    public EvvovexViews() {
        this.mode = 0;
    }

    /**
     * Mode 2: rootFrame is the layout root, and container is a RelativeLayout, which
     * LayoutListener2 reads the height of.
     */
    public EvvovexViews(FrameLayout rootFrame, TextView titleText, CircleImageView photoView, MaterialButton actionButton, Button primaryButton, Button secondaryButton, AuthentificationFragmentLayoutDebugBinding wrapper, RelativeLayout container, TextView subtitle, Button thirdButton, ImageView photo, AppCompatImageView icon, TextView summary, TextView label, ConstraintLayout form, ConstraintLayout field, ChampSaisieMotDePasseRenforce passwordField, Button submitButton, ChampSaisieNir nirField, LinearLayout list, TextView caption) {
        this.mode = 2;
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.photoView = photoView;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.subtitle = subtitle;
        this.thirdButton = thirdButton;
        this.photo = photo;
        this.icon = icon;
        this.summary = summary;
        this.label = label;
        this.form = form;
        this.field = field;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
        this.nirField = nirField;
        this.list = list;
        this.caption = caption;
    }

    /**
     * Mode 1: container is the root. rootFrame receives a NestedScrollView, allowed because
     * NestedScrollView extends FrameLayout, and LayoutListener2 casts it back.
     */
    public EvvovexViews(CoordinatorLayout container, TextView titleText, AppBarLayout photoView, TextView subtitle, TextView summary, MaterialButton actionButton, RadioButton primaryButton, ConstraintLayout secondaryButton, AppCompatImageView thirdButton, AppCompatImageView icon, AppCompatImageView form, NestedScrollView rootFrame, TextView label, TextView caption, RadioGroup list, Toolbar photo, AppCompatImageView passwordField, AppCompatImageView submitButton, TextView field, TextView nirField) {
        this.mode = 1;
        this.container = container;
        this.titleText = titleText;
        this.photoView = photoView;
        this.subtitle = subtitle;
        this.summary = summary;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdButton = thirdButton;
        this.icon = icon;
        this.form = form;
        this.rootFrame = rootFrame;
        this.label = label;
        this.caption = caption;
        this.list = list;
        this.photo = photo;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
        this.field = field;
        this.nirField = nirField;
    }

    @Override
    public final View getView() {
        View root;
        // Mode 1 returns container; modes 0 and 2 return rootFrame.
        switch (this.mode) {
            case 1:
                root = (CoordinatorLayout)this.container;
                break;
            default:
                root = this.rootFrame;
        }

        return root;
    }
}
