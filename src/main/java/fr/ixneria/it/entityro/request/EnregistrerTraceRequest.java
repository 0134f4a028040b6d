/*
 * Records a user action as three strings. The operation can come from a constant of any enum type.
 */
package fr.ixneria.it.entityro.request;

/**
 * Trace d'une action de l'utilisateur : l'operation, le type d'action et le code retour.
 */
public class EnregistrerTraceRequest extends BaseRequest {

    private String operation;

    private String typeAction;

    private String codeRetour;

    /** The operation traced, by the name of its constant. */
    public void setOperation(final Enum<?> pOperation) {
        // A null argument gives null instead of throwing. Otherwise name() returns the declared
        // constant name, so a constant PAIEMENT is sent as "PAIEMENT" even if its toString is
        // overridden.
        this.operation = pOperation == null ? null : pOperation.name();
    }

    public void setTypeAction(final String pTypeAction) {
        this.typeAction = pTypeAction;
    }

    public void setCodeRetour(final String pCodeRetour) {
        this.codeRetour = pCodeRetour;
    }
}
