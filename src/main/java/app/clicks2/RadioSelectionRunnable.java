/*
 * Runnable that selects one position of a radio button component, taking the index from its mode
 * and from the owning fragment's button count and start.
 */
package app.clicks2;

import fr.ixneria.it.widget.CustomRadioButtonComponent;

public final class RadioSelectionRunnable implements Runnable {
	public final CustomRadioButtonComponent radioButton;
	public final int mode;
	public final CssGestionnaireFragment owner;

	public RadioSelectionRunnable(int mode, CssGestionnaireFragment owner,
												 CustomRadioButtonComponent radioButton) {
		this.mode = mode;
		this.radioButton = radioButton;
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run() {
		// Mode 0 selects index 0, mode 1 the last index (a count of 4 gives 3), and any other mode
		// the owner's beginning index; the count is always passed along.
		switch(mode) {
			case 0:
				radioButton.selectPosition(0, owner.getRadioButtonNumber());
				break;
			case 1:
				radioButton.selectPosition(owner.getRadioButtonNumber() - 1, owner.getRadioButtonNumber());
				break;
			default:
				radioButton.selectPosition(owner.getRadioButtonBeginning(), owner.getRadioButtonNumber());
		}

	}
}
