/*
 * kind is set once by the constructor and cannot change afterwards.
 */
package messagerie;

/** État de la carte messagerie de l'accueil ; l'accueil ne lit que son genre (kind). */
public final class MessagerieState {
    public final int kind;

    public MessagerieState(int kind) {
        this.kind = kind;
    }
}
