package messagerie.ui;

/**
 * Instance Holder métier
 */
public abstract class InstanceHolder {


    /**
     * Instance de la classe
     */
    public static final MessageController instance = new MessageController();

}
