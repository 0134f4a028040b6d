package fr.ixneria.it.entityro.commandecartevitale;

public class CommandeCarteVitaleRequest {
}
