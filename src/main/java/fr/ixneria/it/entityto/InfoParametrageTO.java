package fr.ixneria.it.entityto;

public class InfoParametrageTO {
}
