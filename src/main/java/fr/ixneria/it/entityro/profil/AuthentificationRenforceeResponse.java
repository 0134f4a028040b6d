package fr.ixneria.it.entityro.profil;

public class AuthentificationRenforceeResponse {
}
