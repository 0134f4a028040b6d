package fr.ixneria.it.entityro.authentification;

public class EnvoiCodeOTPResponse {
}
