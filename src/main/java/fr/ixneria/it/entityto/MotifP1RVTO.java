package fr.ixneria.it.entityto;

public class MotifP1RVTO {
}
