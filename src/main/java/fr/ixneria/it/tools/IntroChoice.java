package fr.ixneria.it.tools;

public enum IntroChoice {
    COMPRIS,
    DEMARRER
}
