package app.form;

/**
 * Marque le composant qui injecte les écrans de formulaire.
 */
public interface FormFragmentInjector {
}
