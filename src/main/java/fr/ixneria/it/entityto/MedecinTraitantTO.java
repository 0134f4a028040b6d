package fr.ixneria.it.entityto;

public class MedecinTraitantTO {
}
