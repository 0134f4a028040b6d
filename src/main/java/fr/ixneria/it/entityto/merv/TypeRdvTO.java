package fr.ixneria.it.entityto.merv;

public class TypeRdvTO {
}
