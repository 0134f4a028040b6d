package fr.ixneria.it.entityto.pgm1;

public class MutuelleInfosTO {
}
