/*
 * Turns one DateFieldState into a form row. bindView inflates the layout for the item's kind,
 * gathers its child views into a FormViews kept as the view tag, and attaches listeners. A shared
 * pass then fills the label and value. The text-block, simple and picker rows record their views
 * or item on the builder's public fields, and the builder itself is handed to several listeners.
 * formatEuroAmount rewrites an amount field's text as a two-decimal euro string.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import adapters.CustomSpinnerAdapter;
import amount.AmountTextWatcher;
import androidx.core.content.ContextCompat;
import app.form.DateFieldState;
import app.clicks.ActionClickListener;
import app.dialogs.DialogClickListener;
import fr.ixneria.it.R;
import fr.ixneria.it.fragment.demandes.cmuc.CmucActionListener;
import fr.ixneria.it.fragment.paiements.SelectionListener;
import fr.ixneria.it.widget.SwitchButton;
import androidx.fragment.app.FragmentActivity;
import messagerie.ui.ClickDispatcher;
import messagerie.ui.DispatchingTextWatcher;

/**
 * Builds one form row view per DateFieldState; the row kind is picked by the ordinal of item.parent, so
 * reordering that enum changes which layout each item gets.
 */
public final class RowViewBuilder {
    public final LayoutInflater inflater;

    /**
     * Views of the last row bound with pickerConfig FRAUDE, stored together with fraudeItem. A
     * later row with the same config overwrites both.
     */
    public FormViews fraudeViews;

    /**
     * Views of the last RECLAMATION row, stored together with reclamationItem and overwritten in
     * the same way.
     */
    public FormViews reclamationViews;

    /**
     * Text view of the last text-block row: the input when the builder is editable, otherwise the
     * read-only message.
     */
    public TextView bodyText;

    /**
     * Label of the last simple row bound. It is set before that row's text-size buttons are wired
     * to this builder.
     */
    public TextView currentField;

    public final Context context;

    /**
     * Picks inputs over read-only messages in the input, text-block and simple rows. It also sets
     * left alignment for read-only generic rows.
     */
    public final boolean editable;

    public final int inputType;

    public final int rowLimit;

    public DateFieldState fraudeItem;

    public DateFieldState reclamationItem;

    public RowViewBuilder(FragmentActivity activity, boolean editable, int inputType, int rowLimit) {
        // Taken from the activity's system service, so inflated rows use the activity's context.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        this.context = activity;
        this.editable = editable;
        this.inputType = inputType;
        this.rowLimit = rowLimit;
    }

    // Pads the typed amount to two decimals and appends the euro sign
    public static void formatEuroAmount(RowViewBuilder builder, FormViews views, DateFieldState formItem) {
        String s = views.input.getText().toString();
        // Empty text leaves the value, focus, filters and keyboard untouched.
        if (s.length() > 0) {
            // Value first gets the raw text with commas; it is overwritten with the formatted
            // string further down.
            formItem.value = s.replace('.', ',');
            views.input.clearFocus();
            // Clears every input filter so none can cut or reject the formatted text that setText
            // writes below.
            views.input.setFilters(new InputFilter[0]);
            StringBuilder sb = new StringBuilder();
            s = s.replace('.', ',');
            // Strips a trailing space and euro sign so an already formatted value is not suffixed
            // twice. For example, 12,50 € comes out as 12,50 € again.
            if (s.endsWith(" \u20ac")) {
                s = s.substring(0, s.length() - 2);
            }
            // The digits after the last comma decide the padding. 12 becomes 12,00, 12, becomes
            // 12,00, 12,5 becomes 12,50, and 12,50 is kept as is.
            int commaIndex = s.lastIndexOf(',');
            if (s.length() >= 1 && commaIndex == -1) {
                sb.append(s).append(",00");
            } else if (s.length() - 1 - commaIndex == 0) {
                sb.append(s).append("00");
            } else if (s.length() - 1 - commaIndex == 1) {
                sb.append(s).append("0");
            } else {
                sb.append(s);
            }
            s = sb.append(" \u20ac").toString();
            views.input.setText(s);
            formItem.value = s;
            ((InputMethodManager) builder.context.getSystemService("input_method")).hideSoftInputFromWindow(views.input.getWindowToken(), 0);
        }
    }

    /**
     * Builds and fills the row for one item. item.parent's ordinal must be 0 to 10, since only
     * those have a case; any other leaves inflate null for the code after the switch.
     * changeListener is attached to whichever input or message the row ends up showing.
     */
    public final View bindView(DateFieldState item, ViewGroup group, DispatchingTextWatcher changeListener) {
        View inflate = null;
        SpannableString spannableString;
        switch (item.parent.ordinal()) {
            // Generic row: always shows the message. The info icon is hidden when the item is
            // enabled, and read-only builders align the message left.
            case 1 :
                inflate = this.inflater.inflate(R.layout.ligne_generique, group, false);
                FormViews formViews10 = new FormViews();
                formViews10.label = (TextView) inflate.findViewById(R.id.label);
                formViews10.message = (TextView) inflate.findViewById(R.id.message);
                formViews10.message.setVisibility(View.VISIBLE);
                ImageView item3 = (ImageView) inflate.findViewById(R.id.info);
                if (item.enabled) {
                    item3.setVisibility(View.GONE);
                }
                if (!this.editable) {
                    formViews10.message.setGravity(3);
                }
                inflate.setTag(formViews10);
                break;
            case 2 :
                inflate = this.inflater.inflate(R.layout.ligne_saisie, group, false);
                FormViews formViews5 = new FormViews();
                formViews5.label = (TextView) inflate.findViewById(R.id.label);
                // Only editable builders with a dense item get the input, with focus and
                // done-action listeners for amount entry. Otherwise the value is shown as a
                // read-only message.
                if (this.editable && item.dense) {
                    formViews5.input = (EditText) inflate.findViewById(R.id.saisie);
                    formViews5.input.setVisibility(View.VISIBLE);
                    inflate.setOnClickListener(new ActionClickListener(22, formViews5));
                    formViews5.input.setOnFocusChangeListener(new AmountFocusListener(this, formViews5, item));
                    formViews5.input.setOnEditorActionListener(new DoneActionListener(this, formViews5, item));
                } else {
                    formViews5.message = (TextView) inflate.findViewById(R.id.message);
                    formViews5.message.setVisibility(View.VISIBLE);
                }
                if (item.enabled) {
                    ((ImageView) inflate.findViewById(R.id.info)).setVisibility(View.GONE);
                }
                inflate.setTag(formViews5);
                break;
            case 3 :
                inflate = this.inflater.inflate(R.layout.ligne_texte, group, false);
                FormViews formViews4 = new FormViews();
                // When editable, the input becomes bodyText, and its AmountTextWatcher is added
                // before setText below, so it also sees the initial value. When read-only, the
                // message becomes bodyText, and the web view, summary and note are looked up for
                // the focused case after the switch.
                if (this.editable) {
                    formViews4.input = (EditText) inflate.findViewById(R.id.saisie);
                    formViews4.input.setVisibility(View.VISIBLE);
                    formViews4.input.addTextChangedListener(new AmountTextWatcher(this, item));
                    this.bodyText = formViews4.input;
                } else {
                    formViews4.message = (TextView) inflate.findViewById(R.id.message);
                    formViews4.message.setVisibility(View.VISIBLE);
                    this.bodyText = formViews4.message;
                    formViews4.webView = (WebView) inflate.findViewById(R.id.webview);
                    formViews4.webView.setVisibility(View.VISIBLE);
                    formViews4.summary = (TextView) inflate.findViewById(R.id.resume);
                    formViews4.note = (TextView) inflate.findViewById(R.id.btnNote);
                }
                inflate.setTag(formViews4);
                break;
            case 4 :
                inflate = this.inflater.inflate(R.layout.ligne_radio, group, false);
                FormViews formViews6 = new FormViews();
                formViews6.label = (TextView) inflate.findViewById(R.id.label);
                formViews6.switchButton = (SwitchButton) inflate.findViewById(R.id.switch_btn);
                // The switch's click listener receives the item, the row, the parent group, the
                // views and this builder.
                formViews6.switchButton.setOnClickListener(new CellChoiceClickListener(item, inflate, group, formViews6, this));
                inflate.setTag(formViews6);
                break;
            case 5 :
                // Header row: only a label, which is filled after the switch.
                inflate = this.inflater.inflate(R.layout.ligne_header, group, false);
                FormViews formViews9 = new FormViews();
                formViews9.label = (TextView) inflate.findViewById(R.id.text);
                inflate.setTag(formViews9);
                break;
            case 6 :
                inflate = this.inflater.inflate(R.layout.ligne_selection, group, false);
                FormViews formViews7 = new FormViews();
                formViews7.label = (TextView) inflate.findViewById(R.id.label);
                formViews7.spinner = (Spinner) inflate.findViewById(R.id.spinner);
                formViews7.message = (TextView) inflate.findViewById(R.id.message);
                formViews7.message.setVisibility(View.VISIBLE);
                // The spinner lists item.items; its prompt is built from the label after the
                // switch.
                ArrayAdapter adapter = new CustomSpinnerAdapter(this.context, R.layout.spinner_view, item.items, 1);
                adapter.setDropDownViewResource(R.layout.spinner_item_view);
                formViews7.spinner.setAdapter(adapter);
                formViews7.spinner.setOnItemSelectedListener(new SelectionListener(item, formViews7));
                inflate.setTag(formViews7);
                break;
            case 7 :
                inflate = this.inflater.inflate(R.layout.ligne_saisie, group, false);
                FormViews formViews1 = new FormViews();
                formViews1.label = (TextView) inflate.findViewById(R.id.label);
                // A click anywhere on the row is dispatched with the item and its views, while the
                // value stays a read-only message.
                inflate.setOnClickListener(new ClickDispatcher(item, formViews1));
                formViews1.message = (TextView) inflate.findViewById(R.id.message);
                formViews1.message.setVisibility(View.VISIBLE);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.info);
                if (item.enabled) {
                    imageView2.setVisibility(View.GONE);
                }
                inflate.setTag(formViews1);
                break;
            case 8 :
                // Plain TextView with no tag, so the fill pass after the switch skips it, apart
                // from the touched check.
                TextView textView = new TextView(this.context);
                inflate = textView;
                spannableString = new SpannableString(item.label);
                // Bolds from offset 56 to the end of the label, so item.label must be at least 56
                // characters long or setSpan throws.
                spannableString.setSpan(new StyleSpan(1), 56, spannableString.length(), 33);
                textView.setTextSize(14.0f);
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.blanc));
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                // Adds 10 dp of padding on each side, converted to pixels for this screen.
                textView.setPadding(AppUtils.dpToPx(this.context, 10), AppUtils.dpToPx(this.context, 10), AppUtils.dpToPx(this.context, 10), AppUtils.dpToPx(this.context, 10));
                break;
            case 9 :
                inflate = this.inflater.inflate(R.layout.ligne_piecesjointes, group, false);
                Button button = (Button) inflate.findViewById(R.id.button);
                // The attachment row gets an empty FormViews, so the fill pass finds no label,
                // input or message to set.
                inflate.setTag(new FormViews());
                // Fills the parent in both directions with weight 1.
                inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
                break;
            case 10 :
                inflate = this.inflater.inflate(2131558728, group, false);
                FormViews formViews2 = new FormViews();
                formViews2.label = (TextView) inflate.findViewById(R.id.label);
                formViews2.message = (TextView) inflate.findViewById(R.id.message);
                formViews2.message.setVisibility(View.VISIBLE);
                // Records this row in the FRAUDE or RECLAMATION slot according to pickerConfig;
                // any other config stores nothing.
                switch (item.pickerConfig) {
                    case FRAUDE:
                        this.fraudeViews = formViews2;
                        this.fraudeItem = item;
                        break;
                    case RECLAMATION:
                        this.reclamationViews = formViews2;
                        this.reclamationItem = item;
                        break;
                }
                inflate.setOnClickListener(new DialogClickListener(item, inflate, group, formViews2, this));
                inflate.setTag(formViews2);
                break;
            case 0 :
                inflate = this.inflater.inflate(R.layout.ligne_simple, group, false);
                FormViews formViews3 = new FormViews();
                formViews3.label = (TextView) inflate.findViewById(R.id.label);
                formViews3.message = (TextView) inflate.findViewById(2131361893);
                formViews3.label.setText(item.label);
                // Simple row: a changed item drops the top padding and shows its value under the
                // label.
                if (item.changed) {
                    inflate.setPadding(inflate.getPaddingLeft(), 0, inflate.getPaddingRight(), inflate.getPaddingBottom());
                    formViews3.message.setText(item.value);
                    formViews3.message.setVisibility(View.VISIBLE);
                }
                this.currentField = formViews3.label;

                ImageView augmenter_btn = (ImageView) inflate.findViewById(R.id.augmenter_btn);
                ImageView diminuer_btn = (ImageView) inflate.findViewById(R.id.diminuer_btn);
                // The text-size buttons show only for items that are neither focused nor changed;
                // their listeners get indices 0 and 1.
                if (item.focused || item.changed) {
                    augmenter_btn.setVisibility(View.GONE);
                    diminuer_btn.setVisibility(View.GONE);
                } else {
                    augmenter_btn.setOnClickListener(new TextSizeClickListener(this, 0));
                    diminuer_btn.setOnClickListener(new TextSizeClickListener(this, 1));
                }

                ImageView image2 = inflate.findViewById(R.id.plusBtn);
                // The plus button may be absent from the layout, hence the null checks. It shows
                // with a panel toggle only for read-only builders, and a changed item hides it in
                // every case.
                if (image2 != null) {
                    if (this.editable) {
                        image2.setVisibility(View.GONE);
                    } else {
                        image2.setVisibility(View.VISIBLE);
                        image2.setOnClickListener(new PanelToggleClickListener(this));
                    }
                }
                if (image2 != null && item.changed) {
                    image2.setVisibility(View.GONE);
                }
                inflate.setTag(formViews3);
        }
        // Touched items are fully bound but kept hidden.
        if (item.touched) {
            inflate.setVisibility(View.GONE);
        }
        // Rows without a tag, such as the case 8 text view, give null here and skip all the
        // filling below.
        FormViews formViews = (FormViews) inflate.getTag();
        if (formViews != null && formViews.label != null) {
            formViews.label.setText(item.label);
            if (formViews.spinner != null) {
                // The spinner prompt repeats the label, wrapped in bold, coloured HTML.
                String prompt = "<b><font color='#4A4A4A'>" + formViews.label.getText() + "</font></b>";
                formViews.spinner.setPrompt(Html.fromHtml(prompt));
            }
        }
        // Only one of three fills runs: the input first, then the focused web view, then the
        // message.
        if (formViews != null && formViews.input != null) {
            EditText editText = formViews.input;
            // A null value becomes empty text. changeListener is added after setText, so filling
            // the row does not dispatch to it.
            String value = item.value == null ? "" : item.value;
            editText.setText(value);
            formViews.input.addTextChangedListener(changeListener);
        } else if (formViews != null && formViews.webView != null && item.focused) {
            formViews.webView.setWebViewClient(new RedirectWebViewClient());
            formViews.webView.getSettings().setJavaScriptEnabled(true);
            formViews.webView.getSettings().setLoadsImagesAutomatically(true);
            formViews.webView.getSettings().setSupportZoom(true);
            formViews.webView.getSettings().setBuiltInZoomControls(true);
            formViews.webView.getSettings().setDisplayZoomControls(true);
            // The value is Base64-encoded and loaded as base64 HTML, so characters such as # or %
            // in it are not read as URL syntax.
            String encoded = Base64.encodeToString(item.value.getBytes(), 1);
            formViews.webView.loadData(encoded, "text/html", "base64");
            formViews.note.setVisibility(View.VISIBLE);
            formViews.summary.setVisibility(View.VISIBLE);
            formViews.note.setOnClickListener(new CmucActionListener(formViews, item, changeListener));
            // The plain message is hidden so the rendered HTML takes its place.
            formViews.message.setVisibility(View.GONE);
        } else if (formViews != null && formViews.message != null) {
            // Read-only rows show the value. changeListener is attached after setText, so the
            // initial text is not dispatched.
            formViews.message.setText(item.value);
            formViews.message.addTextChangedListener(changeListener);
        }
        return inflate;
    }
}
