package fr.ixneria.it.entityro.demandes.fspV2;

public class FSPEligibiliteRequest {
}
