package fr.ixneria.it.entityro.documents.historiquedsh.detaildsh;

public class DetailDSHRequest {
}
