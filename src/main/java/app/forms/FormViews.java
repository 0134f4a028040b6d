package app.forms;

public class FormViews {
}
