package fr.ixneria.it.entityto;

public class CreneauP1RVTO {
}
