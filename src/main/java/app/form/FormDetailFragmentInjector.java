package app.form;

/**
 * Marque le composant qui injecte les écrans de détail de formulaire.
 */
public interface FormDetailFragmentInjector {
}
