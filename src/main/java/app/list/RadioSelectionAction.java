/*
 * Callback that receives the new checked state of one radio choice and writes it into that choice.
 * When the choice is checked, it sets every other entry of the adapter's list to unselected,
 * matching by index. It then posts a dispatch to the adapter on the button's message queue, so the
 * dispatch runs after this callback returns.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;
import app.fennovik.MutuelleChoice;

import fr.ixneria.it.widget.CustomRadioButtonComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RadioSelectionAction implements Function1<Object, Object> {
    public final MutuelleChoice item;
    public final RadioChoiceAdapter group;
    public final int index;
    public final CustomRadioButtonComponent radioButton;
    public final RecyclerView.ViewHolder holder;

    public RadioSelectionAction(MutuelleChoice item, RadioChoiceAdapter group, int index,
                         CustomRadioButtonComponent selectControl, RecyclerView.ViewHolder viewHolder) {
        this.item = item;
        this.group = group;
        this.index = index;
        this.radioButton = selectControl;
        this.holder = viewHolder;
    }

    @Override
    public Object invoke(Object isSelected) {
        // The argument must be a Boolean: null throws on unboxing and any other type throws on the
        // cast.
        boolean selectedValue = (boolean) isSelected;
        this.item.selected = (Boolean) isSelected;

        // Lorsqu'un élément est sélectionné, il faut décocher tous les autres
        if (selectedValue) {
            for (int i = 0; i < this.group.getMMutuelles().size(); i++) {
                if (i != this.index) {
                    this.group.getMMutuelles().get(i).selected = Boolean.FALSE;
                }
            }

            radioButton.post(() -> {
                group.doDispatch(holder, radioButton);
            });
        }

        // Returns Unit because the Kotlin function type requires a value.
        return Unit.INSTANCE;
    }
}
