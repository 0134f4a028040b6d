package fr.ixneria.it.entityro.infos.infoassure;

public class InfoAssureResponse {
}
