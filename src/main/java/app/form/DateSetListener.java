/*
 * Receives date picks from a DatePickerDialog and acts on target according to type. Type 0 stores
 * the date in a DateFieldState. Type 1 rechecks the dates entered in a payments fragment and
 * reloads its data. Any other type moves focus on from a ChampSaisieDateNew. target must belong to
 * the class that matches type, or the cast throws ClassCastException.
 */
package app.form;

import app.capture.DialogHelper;
import app.date.DateUtils;
import app.di.factory.AlertHolder;
import app.ui.BaseActivity;

import android.app.DatePickerDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.fragment.paiements.AbstractPaiementsFragment;
import fr.ixneria.it.fragment.paiements.ActionClickableSpan;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieDateNew;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final Object target;

    public DateSetListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        View nextView;
        Object obj = this.target;
        // Only case 0 uses the picked year, month and day; the other cases read dates the target
        // already holds.
        switch (this.type) {
            case 0:
                DateFieldState state = (DateFieldState) obj;
                if (state.calendar == null) {
                    // Cloned so that setting the picked date leaves the shared DateUtils.calendar
                    // unchanged.
                    state.calendar = (Calendar) DateUtils.calendar.clone();
                }
                // month is zero-based as DatePicker delivers it, which matches Calendar.set.
                state.calendar.set(year, month, day);
                state.value = DateUtils.formatCalendar("dd/MM/yyyy", state.calendar);
                return;
            case 1:
                AbstractPaiementsFragment fragment = (AbstractPaiementsFragment) obj;
                // tousSelectionne becomes the negation of DateUtils.isAfterDay applied to the
                // primary and secondary entered dates.
                fragment.tousSelectionne = !DateUtils.isAfterDay(((ChampSaisieDate) fragment.getChamps().primary).getMDateSaisie(), ((ChampSaisieDate) fragment.getChamps().secondary).getMDateSaisie());
                Calendar limitHistorique = Calendar.getInstance();
                // Field 2 is Calendar.MONTH, so the limit is the current moment moved back six
                // months.
                limitHistorique.add(2, -6);
                // When monthly statements are available, a primary date before the limit is
                // clamped to it and a help dialog explains the change.
                if (fragment.isRelevesMensuelsAvailable() && DateUtils.isBeforeDay(((ChampSaisieDate) fragment.getChamps().primary).getMDateSaisie(), limitHistorique)) {
                    ((ChampSaisieDate) fragment.getChamps().primary).setMDateSaisie(limitHistorique);
                    SpannableString message = new SpannableString(fragment.getString(2131951842));
                    // The last 21 characters of the message become a coloured link
                    message.setSpan(new ActionClickableSpan(3), message.length() - 21, message.length(), 18);
                    // The same range gets the colour; the message must hold at least 21
                    // characters, or setSpan throws.
                    message.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(2131100562)), message.length() - 21, message.length(), 0);
                    ((BaseActivity) fragment.getActivity()).getClass();
                    AlertHolder.instance.getClass();
                    DialogHelper.showDialog(DialogType.AIDE, new ParcelableSpannableString(message), null);
                }
                // Runs after every type 1 pick, clamped or not: marks the fragment as loading and
                // reloads data for the current dates.
                fragment.setChargement(true);
                fragment.chargerDonnees();
                return;
            default:
                ChampSaisieDateNew champ = (ChampSaisieDateNew) obj;
                ((EditText) champ.binding.editText).clearFocus();
                // A nextFocusId of -1 means there is no successor; an id not found under the
                // parent leaves focus cleared and requested nowhere.
                if (champ.nextFocusId != -1 && (nextView = ((ViewGroup) champ.getParent()).findViewById(champ.nextFocusId)) != null) {
                    nextView.requestFocus();
                    return;
                }
                return;
        }
    }
}
