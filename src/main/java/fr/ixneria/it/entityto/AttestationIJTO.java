package fr.ixneria.it.entityto;

public class AttestationIJTO {
}
