package fr.ixneria.it.entityro.demandes.css;

public class CSSEligibiliteResponse {
}
