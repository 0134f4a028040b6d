/*
 * Three no-argument callbacks, one for each picker event.
 */
package app.picker;

/**
 * Screen side of a {@link fr.ixneria.it.widget.DocumentPicker}: told when the picker opens, when
 * a document is taken and when it is removed.
 */
public interface DocumentPickerListener {

    void onPickerOpened();

    void onFileChanged();

    void onFileReset();
}
