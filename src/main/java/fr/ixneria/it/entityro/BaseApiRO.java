package fr.ixneria.it.entityro;

public class BaseApiRO {
}
