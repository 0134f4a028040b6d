/*
 * Keeps the widget references of several different layouts in one set of loosely typed fields, and
 * bindingType records which layout filled them so getRoot knows where the root is stored. Each
 * constructor puts its widgets into the same fields in its own order, so a field's meaning depends
 * on bindingType and not on its name. The no-arg constructor sets no widgets. Its caller assigns
 * each field itself and casts it back to the widget type that layout put there.
 */
package app.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.widget.NestedListViewInsideNestedScroll;

import androidx.viewbinding.ViewBinding;

import app.camera.TypedHolder;

/**
 * Holds the view references of several layouts; {@code bindingType} tells which constructor filled them.
 */
public final class AccountFormViews implements ViewBinding {
    /**
     * Final and set once per constructor: 0 for the no-arg one, 1 for the RelativeLayout one and 2
     * for the CoordinatorLayout one.
     */
    public final int bindingType;
    public View emailSection;
    public View passwordField;
    /**
     * Fields typed Object are cast back by the caller; casting to any type other than the one its
     * layout stored throws ClassCastException.
     */
    public Object passwordConfirmField;
    public Object passwordContainer;
    public Object phoneSection;
    public Object emailField;
    public Object confirmEmailField;
    public Object termsSwitch;
    public Object phoneSwitch;
    public Object noPhoneSwitch;
    public Object phoneField;
    public Object confirmPhoneField;
    public TextView conditionsText;
    public View submitButton;
    public View scrollView;

    public AccountFormViews() {
        bindingType = 0;
    }

    @Override
    public View getRoot() {
        // Type 1 keeps its root in emailSection. Types 0 and 2 both read passwordField and cast it
        // to CoordinatorLayout, so for type 0 the result depends on what the caller stored there.
        switch (bindingType) {
            case 1:
                return (RelativeLayout) emailSection;
            default:
                return (CoordinatorLayout) passwordField;
        }
    }

    /**
     * Layout 1: the root goes into emailSection, the button into passwordField, the ten rows into
     * the Object fields in order, and the three labels into conditionsText, submitButton and
     * scrollView.
     */
    public AccountFormViews(RelativeLayout root, MaterialButton button, TypedHolder firstRow,
            TypedHolder secondRow, TypedHolder thirdRow, TypedHolder fourthRow,
            TypedHolder fifthRow, TypedHolder sixthRow, TypedHolder seventhRow,
            TypedHolder eighthRow, TypedHolder ninthRow, TypedHolder tenthRow,
            TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        bindingType = 1;
        this.emailSection = root;
        this.passwordField = button;
        this.passwordConfirmField = firstRow;
        this.passwordContainer = secondRow;
        this.phoneSection = thirdRow;
        this.emailField = fourthRow;
        this.confirmEmailField = fifthRow;
        this.termsSwitch = sixthRow;
        this.phoneSwitch = seventhRow;
        noPhoneSwitch = eighthRow;
        phoneField = ninthRow;
        confirmPhoneField = tenthRow;
        this.conditionsText = firstLabel;
        this.submitButton = secondLabel;
        this.scrollView = thirdLabel;
    }

    /**
     * Layout 2: the coordinator root goes into passwordField, which getRoot returns for every
     * type except 1.
     */
    public AccountFormViews(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, MaterialButton button,
            NestedListViewInsideNestedScroll listView, ConstraintLayout constraintLayout, AppCompatImageView firstImage,
            AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage,
            TextView titleView, LinearLayout linearLayout, TextView subtitleView, Toolbar toolbar,
            AppCompatImageView fifthImage, AppCompatImageView sixthImage) {
        bindingType = 2;
        this.passwordField = coordinatorLayout;
        this.passwordConfirmField = appBarLayout;
        this.emailSection = button;
        this.phoneSection = listView;
        this.emailField = constraintLayout;
        this.confirmEmailField = firstImage;
        this.termsSwitch = secondImage;
        this.phoneSwitch = thirdImage;
        noPhoneSwitch = fourthImage;
        this.conditionsText = titleView;
        this.passwordContainer = linearLayout;
        phoneField = subtitleView;
        confirmPhoneField = toolbar;
        this.submitButton = fifthImage;
        this.scrollView = sixthImage;
    }
}
