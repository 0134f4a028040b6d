package app.form;

public class BeneficiaireItem {
}
