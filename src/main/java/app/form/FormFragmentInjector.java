package app.form;

public class FormFragmentInjector {
}
