package fr.ixneria.it.entityro.commandecartevitale;

public class CommandeCarteVitaleResponse {
}
