package fr.ixneria.it.entityto;

public class SiteP1RVTO {
}
