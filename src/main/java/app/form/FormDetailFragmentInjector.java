package app.form;

public class FormDetailFragmentInjector {
}
