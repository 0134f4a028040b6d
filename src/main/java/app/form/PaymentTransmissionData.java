/*
 * Payment transmission data: bank identifiers, reference, amount in cents, name, sent and
 * confirmed flags, and the transmission string that getTransmission returns.
 */
package app.form;

import fr.ixneria.it.entityto.ITransmissionPaiement;

public final class PaymentTransmissionData implements ITransmissionPaiement {
    public String iban;
    public String reference;
    public int amountCents;
    public boolean sent = false;
    public boolean confirmed = false;
    public String name;
    public String bic;
    public String transmission;

    public PaymentTransmissionData() {
    }

    @Override
    public final String getTransmission() {
        return this.transmission;
    }

    /**
     * Has the same effect as the no-argument constructor; sent and confirmed still start false.
     */
    public PaymentTransmissionData(int i) {
    }
}
