package fr.ixneria.it.entityto;

public class IdentificationInterneTO {
}
