package fr.ixneria.it.entityto;

public class ModifierCoordonneesTO {
}
