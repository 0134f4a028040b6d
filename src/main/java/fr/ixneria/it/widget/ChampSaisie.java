/*
 * A compound input widget. The constructor inflates the field layout and takes an android:hint
 * from the layout as its label. For plain fields it attaches a watcher that runs onSaisieChanged
 * on every edit. onSaisieChanged shows the clear cross only for non-empty text and recomputes the
 * bound validate button from the list of required views. Validation runs only when asked:
 * checkSaisie decides, and validationSaisie stores the result and shows or hides messageErreur.
 * The many parametrer, configure, showError and setError variants all funnel into a few core
 * methods.
 */
package fr.ixneria.it.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.util.List;

import fr.ixneria.it.activity.databinding.ChampSaisieWidgetLayoutBinding;

/**
 * Labelled input field: an edit text with a clear cross, an error message under it and an optional
 * icon on the right. A field is valid when it is filled in (or optional), matches its regex when
 * one is set, and equals its reference field or value when one is set. A validate button, when
 * bound, is enabled only once every required field is filled in.
 */
public class ChampSaisie extends LinearLayout {
    /**
     * views and holder refer to this same object, so a view stored through any of the three names
     * is seen through all of them.
     */
    public final ChampSaisieViews binding = new ChampSaisieViews();
    public final ChampSaisieViews views = binding;
    public final ChampSaisieViews holder = binding;
    /**
     * Set by inflateViews during construction; every method here assumes it is non-null.
     */
    public EditText editText;
    public TextView messageErreur;
    public TextView labelView;
    /**
     * Four copies of one result. validationSaisie sets all of them, but updateValidation sets only
     * mSaisieOk, so the other three can lag behind it.
     */
    public boolean valid;
    public boolean saisieValide;
    public boolean mSaisieOk;
    public boolean estValide;
    /**
     * Read by checkSaisie, where empty text passes when this is false. Also read by
     * refreshValidateButton of any field whose list contains this one.
     */
    public boolean obligatoire;
    /**
     * Default message for validationSaisie, setError(boolean), setErrorVisible and setEnErreur. A
     * null value leaves the previous text in place, because showError only writes non-null
     * messages.
     */
    public String errorMessage;
    /**
     * Full-match pattern applied with String.matches to the trimmed text; null disables the check.
     */
    public String regex;
    /**
     * setMTailleMaxSaisie applies its value at once. A value assigned directly takes effect only
     * through applyMaxLength, and only if above zero.
     */
    public int mTailleMaxSaisie;
    /**
     * When set, the trimmed text must equal it exactly. It is checked last, after the regex and
     * the reference field.
     */
    public String mValeurReference;
    /**
     * Field whose trimmed text this one must equal, as a confirmation field does.
     */
    public ChampSaisie mChampReference;
    public String mAncienMDP;
    /** Message shown when the text differs from the reference field's. */
    public String mMsgErreurChampConfirmation;
    /** Last message handed in with updateValidation. */
    public String validationMessage;
    public boolean mModificationMdp = true;
    /**
     * Bound by parametrer; refreshValidateButton does nothing unless both this and requiredViews
     * are set.
     */
    public View validateButton;
    /**
     * Only ChampSaisie and SwitchButton entries can disable the button; views of any other type
     * are ignored.
     */
    public List<? extends View> requiredViews;
    /**
     * Set from the layout hint, or by the parametrer variants that take a hint.
     */
    protected String label;

    public ChampSaisie(Context context) {
        this(context, null);
    }

    public ChampSaisie(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChampSaisie(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // inflateViews can be overridden and runs from this constructor, before any subclass field
        // initialisers. An override must therefore not rely on its subclass's own fields.
        inflateViews(context);
        // A label given by the layout (android:hint) stands until the screen sets one.
        android.content.res.TypedArray given = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = given.getText(0);
        given.recycle();
        // Without android:hint, label stays null and labelView keeps whatever the inflated layout
        // gave it.
        if (hint != null) {
            label = hint.toString();
            editText.setHint(hint);
            if (labelView != null) {
                labelView.setText(hint);
            }
        }
        // ChampSaisieNew fields get a SaisieTextWatcher instead. This class attaches no
        // onSaisieChanged watcher to them.
        if (this instanceof ChampSaisieNew) {
            editText.addTextChangedListener(new SaisieTextWatcher((ChampSaisieNew) this, 1));
        } else {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every change, including setText, clearEditText and clear called
                    // from code.
                    onSaisieChanged();
                }
            });
        }
    }

    /** Inflates the field's layout and fills the view holder. */
    protected void inflateViews(Context context) {
        // Attached to this view, so the layout's views become children of the field.
        ChampSaisieWidgetLayoutBinding b = ChampSaisieWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        editText = b.editText;
        messageErreur = b.messageErreur;
        labelView = b.labelChamp;
        binding.editText = b.editText;
        binding.input = b.editText;
        binding.label = b.labelChamp;
        binding.errorView = b.messageErreur;
        // Several slots share one view: imageOeil serves as both visibility and toggle icon, and
        // imageDroite as icon, right icon and info label. Changing one of these changes the
        // others.
        binding.separator = b.separateur;
        binding.clearIcon = b.croix;
        binding.visibilityIcon = b.imageOeil;
        binding.toggleIconView = b.imageOeil;
        binding.iconView = b.imageDroite;
        binding.calendarIcon = b.iconeDate;
        binding.rightIcon = b.imageDroite;
        binding.infoLabel = b.imageDroite;
        binding.rulesLayout = b.linearLayoutCodeRenforceWidget;
        // The cross empties the text. For plain fields, the watcher then hides the cross again and
        // refreshes the button.
        b.croix.setOnClickListener(v -> clearEditText());
    }

    /** Called after every change of the text: clears the error and refreshes the validate button. */
    public void onSaisieChanged() {
        // Empty text hides the cross, since there is nothing to clear. Otherwise the cross shows,
        // even if setEditable had hidden it.
        if (binding.clearIcon != null) {
            binding.clearIcon.setVisibility(TextUtils.isEmpty(editText.getText()) ? View.GONE : View.VISIBLE);
        }
        refreshValidateButton();
    }

    protected void refreshValidateButton() {
        // Nothing happens until parametrer has bound both a button and a list.
        if (validateButton == null || requiredViews == null) {
            return;
        }
        boolean complete = true;
        for (View view : requiredViews) {
            // A required field holding only spaces counts as empty, since getSaisie trims; an
            // optional empty field does not block. Only a field whose own parametrer bound the
            // button recomputes it on edit. For example, with [nom required "", prenom optional
            // ""] the button is disabled; typing "A" in nom enables it only if nom itself was
            // bound.
            if (view instanceof ChampSaisie && ((ChampSaisie) view).obligatoire
                    && TextUtils.isEmpty(((ChampSaisie) view).getSaisie())) {
                complete = false;
            } else if (view instanceof SwitchButton && ((SwitchButton) view).isUnset()) {
                complete = false;
            }
        }
        validateButton.setEnabled(complete);
    }

    public EditText getEditText() {
        return editText;
    }

    /** The text typed in, trimmed. */
    public String getSaisie() {
        // Null text reads as empty, and surrounding spaces are dropped, so "  " counts as empty
        // during validation.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setHint(int resId) {
        editText.setHint(resId);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public CharSequence getHint() {
        return editText.getHint();
    }

    public void setHintWithColor(int hintRes, int colorRes) {
        editText.setHint(hintRes);
        editText.setHintTextColor(getContext().getColor(colorRes));
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Overridden because a LinearLayout does not pass its enabled state on to its children, so
        // the input would otherwise stay enabled.
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    /** Greys the field out while keeping its text. */
    public void setEnabledAndKeepContent(boolean enabled) {
        // Leaves the row itself enabled and shows the state through text colour: black when
        // enabled, grey when not.
        editText.setEnabled(enabled);
        setClickable(enabled);
        editText.setTextColor(enabled ? Color.BLACK : Color.GRAY);
    }

    public void setEditable(Boolean editable, boolean showCross) {
        // editable is a Boolean that gets unboxed here, so it must not be null.
        editText.setEnabled(editable);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        if (binding.clearIcon != null) {
            // The cross shows only when both flags are true. For plain fields, the next edit
            // recomputes it from the text anyway.
            binding.clearIcon.setVisibility(showCross && editable ? View.VISIBLE : View.GONE);
        }
    }

    public void setEditable(boolean editable) {
        // The cross follows editability.
        setEditable(editable, editable);
    }

    public void clearEditText() {
        editText.setText("");
    }

    public void masquerCroix() {
        if (binding.clearIcon != null) {
            binding.clearIcon.setVisibility(View.GONE);
        }
    }

    /** Caps the text at mTailleMaxSaisie characters, when it is set. */
    public void applyMaxLength() {
        // setFilters replaces every filter already set on the input, not just an earlier length
        // cap.
        if (mTailleMaxSaisie > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mTailleMaxSaisie)});
        }
    }

    public void setMTailleMaxSaisie(int max) {
        mTailleMaxSaisie = max;
        // Applied at once, replacing all existing filters. A max of 0 gives a LengthFilter that
        // accepts no characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setmRegexValidation(String value) {
        regex = value;
    }

    public void setMValeurReference(String value) {
        mValeurReference = value;
    }

    public void setMChampReference(ChampSaisie champ) {
        mChampReference = champ;
    }

    public String getAncienMDP() {
        return mAncienMDP;
    }

    public void setAncienMDP(String value) {
        mAncienMDP = value;
    }

    public void setMAncienMDP(String value) {
        mAncienMDP = value;
    }

    public void setMModificationMdp(boolean value) {
        mModificationMdp = value;
    }

    /** Allows or forbids copying and pasting in the field. */
    public void authorizedCopyPaste(boolean allowed) {
        // Long click is what opens the selection actions; text selection is turned off in both
        // cases.
        editText.setLongClickable(allowed);
        editText.setTextIsSelectable(false);
    }

    /** Hint, text watcher and whether the field is required. */
    public void parametrer(String hint, TextWatcher watcher, boolean required) {
        // Label, hint and label view all get the same text before the watcher and required flag
        // are bound.
        label = hint;
        editText.setHint(hint);
        if (labelView != null) {
            labelView.setText(hint);
        }
        parametrer(watcher, required);
    }

    public void parametrer(TextWatcher watcher, boolean required) {
        // Watchers are added, never replaced: two calls with different watchers leave both
        // attached.
        obligatoire = required;
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public void parametrer(String hint, View button, List<? extends View> fields, boolean required) {
        parametrer(hint, (TextWatcher) null, required);
        // The first call passes a null watcher, so only the hint and flag are set. The second
        // binds the button and list and sets obligatoire again.
        parametrer(button, fields, required);
    }

    public void parametrer(View button, List<? extends View> fields, boolean required) {
        obligatoire = required;
        validateButton = button;
        requiredViews = fields;
        // Recomputed at once, so the button reflects the current texts as soon as it is bound.
        refreshValidateButton();
    }

    public void configure(String hint, TextWatcher watcher, boolean required) {
        parametrer(hint, watcher, required);
    }

    public void configure(TextWatcher watcher, boolean required) {
        parametrer(watcher, required);
    }

    /**
     * label is set as the hint first, then hint overwrites the input's hint. The field is always
     * required here.
     */
    public void configure(String label, String hint, TextWatcher watcher) {
        parametrer(label, watcher, true);
        editText.setHint(hint);
    }

    public void configure(boolean required) {
        obligatoire = required;
    }

    public void configure() {
        obligatoire = true;
    }

    public void setup(String hint, TextWatcher watcher, boolean required) {
        parametrer(hint, watcher, required);
    }

    public void configureWithLabel(String hint, TextWatcher watcher, boolean required) {
        parametrer(hint, watcher, required);
    }

    /**
     * This method and the bind methods after it always mark the field required.
     */
    public void initValidation(String hint, Button button, List<? extends View> fields) {
        parametrer(hint, button, fields, true);
    }

    public void bindSubmit(String hint, View button, List<? extends View> fields) {
        parametrer(hint, button, fields, true);
    }

    public void bindToButton(View button, List<? extends View> fields) {
        parametrer(button, fields, true);
    }

    public void bindSubmit(View button, List<? extends View> fields) {
        parametrer(button, fields, true);
    }

    public void addTextWatcher(TextWatcher watcher, boolean required) {
        parametrer(watcher, required);
    }

    /** True when the text is acceptable, without showing anything. */
    protected boolean checkSaisie() {
        // Checks run in this order: empty, regex, reference field, reference value. Empty text
        // returns !obligatoire and skips the rest. With regex "\d{5}", text " 75001 " is trimmed
        // to "75001" and passes, while "7500" fails.
        String saisie = getSaisie();
        if (TextUtils.isEmpty(saisie)) {
            return !obligatoire;
        }
        if (regex != null && !saisie.matches(regex)) {
            return false;
        }
        // Compared with the reference's trimmed text, so " abc" and "abc " count as equal.
        if (mChampReference != null && !saisie.equals(mChampReference.getSaisie())) {
            return false;
        }
        return mValeurReference == null || saisie.equals(mValeurReference);
    }

    /** Checks the text and shows or hides the error message. */
    public void validationSaisie() {
        mSaisieOk = checkSaisie();
        valid = mSaisieOk;
        estValide = mSaisieOk;
        saisieValide = mSaisieOk;
        // The confirmation message is chosen only when the reference field differs; otherwise
        // errorMessage is used. For example, "abc1" against a confirmation of "abc2" shows
        // mMsgErreurChampConfirmation. A message is passed even when the text is valid, so the
        // hidden view's text may still change.
        toggleError(!mSaisieOk, mMsgErreurChampConfirmation != null && !checkReference() ? mMsgErreurChampConfirmation : errorMessage);
    }

    /** Shows the outcome of a check made elsewhere: the message as an error when not valid. */
    public void updateValidation(boolean valid, String message) {
        // Sets only mSaisieOk; valid, estValide and saisieValide keep their last values.
        mSaisieOk = valid;
        showError(!valid, message);
    }

    public void validate() {
        validationSaisie();
    }

    public void verifier() {
        validationSaisie();
    }

    public boolean isMSaisieOk() {
        return mSaisieOk;
    }

    public boolean isValid() {
        // Not a pure query: as a side effect it shows or hides the error message.
        validationSaisie();
        return mSaisieOk;
    }

    public boolean checkReference() {
        // True when no reference field is set; both sides are trimmed, as in checkSaisie.
        return mChampReference == null || getSaisie().equals(mChampReference.getSaisie());
    }

    public void update() {
        validationSaisie();
    }

    public void refresh() {
        onSaisieChanged();
    }

    public void refreshState() {
        validationSaisie();
    }

    public View getCroix() {
        return binding.clearIcon;
    }

    public void reset() {
        clear();
    }

    public void clear() {
        // setText fires the watcher, so for plain fields the cross hides and the button refreshes
        // before the error is hidden.
        editText.setText("");
        toggleError(false, null);
    }

    public void toggleError(Boolean error, String message) {
        // null counts as no error.
        showError(error != null && error, message);
    }

    public void showError(boolean error, String message) {
        // A null message keeps the previous text, so showError(true, null) shows the last message
        // again.
        if (message != null) {
            messageErreur.setText(message);
        }
        messageErreur.setVisibility(error ? View.VISIBLE : View.GONE);
        if (binding.separator != null) {
            binding.separator.setActivated(error);
        }
    }

    public void showError(String message) {
        // Visibility follows whether a message was given. A null message hides the error and keeps
        // the old text.
        showError(message != null, message);
    }

    public void showError(String message, String accessibilityMessage) {
        showError(message != null, message);
        // Applied even when message is null, so a null accessibilityMessage clears any earlier
        // spoken text.
        messageErreur.setContentDescription(accessibilityMessage);
    }

    public void afficherMessageErreur(String message, String accessibilityMessage) {
        showError(message, accessibilityMessage);
    }

    public void setErreur(boolean error, String message) {
        showError(error, message);
    }

    public void setError(String message) {
        // Unlike showError(String), an empty message also hides the error.
        showError(!TextUtils.isEmpty(message), message);
    }

    public void setError(boolean error) {
        showError(error, errorMessage);
    }

    public void setErrorVisible(Boolean visible) {
        showError(visible != null && visible, errorMessage);
    }

    public void setEnErreur(Boolean error, View errorView) {
        showError(error != null && error, errorMessage);
        if (errorView != null) {
            // null behaves as false: the message hides and errorView is deactivated.
            errorView.setActivated(error != null && error);
        }
    }

    public TextView getErreurView() {
        return messageErreur;
    }

    public TextView getTexteErreur() {
        return messageErreur;
    }

    public void setEditTextContentDescription(String description) {
        editText.setContentDescription(description);
    }

    /** The right icon: shows or hides the password, or hands the click to the field. */
    public void onIconClick() {
        // Toggles between masked and plain text. A field that starts with no transformation
        // becomes masked on the first click.
        if (editText.getTransformationMethod() == null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(null);
        }
        // Puts the cursor after the last character once the display has switched.
        editText.setSelection(editText.getText().length());
    }

    public void addViewRightOfEditText(int drawableRes, View.OnClickListener listener) {
        // Acts only when the right slot is an ImageView; otherwise the call does nothing.
        if (binding.rightIcon instanceof android.widget.ImageView) {
            ((android.widget.ImageView) binding.rightIcon).setImageResource(drawableRes);
            binding.rightIcon.setVisibility(View.VISIBLE);
            binding.rightIcon.setOnClickListener(listener);
        }
    }

    /** A focus listener of the screen on the input itself. */
    public void setEditTextSecondFocusChangeListener(View.OnFocusChangeListener listener) {
        // A View keeps one focus listener, so this replaces any listener set on the input before.
        editText.setOnFocusChangeListener(listener);
    }

    public void setInfoListener(View.OnClickListener listener) {
        // Unlike addViewRightOfEditText, this shows and wires the right slot whatever its view
        // type, and leaves its image unchanged.
        if (binding.rightIcon != null) {
            binding.rightIcon.setVisibility(View.VISIBLE);
            binding.rightIcon.setOnClickListener(listener);
        }
    }

    /** Text of the password rules, each rule on its own line. */
    public Spanned buildRulesText(String rules) {
        // The rules are parsed as HTML, so lines must be separated by tags such as <br>; plain
        // newlines are collapsed to spaces.
        return HtmlCompat.fromHtml(rules, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
