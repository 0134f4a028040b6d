package fr.ixneria.it.entityro.creationcompte;

public class AuthentificationRenforceeResponse {
}
