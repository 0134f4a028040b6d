package fr.ixneria.it.entityro.documents.historiquedsh;

public class HistoriqueDSHRequest {
}
