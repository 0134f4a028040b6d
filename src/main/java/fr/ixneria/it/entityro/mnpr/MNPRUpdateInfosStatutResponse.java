package fr.ixneria.it.entityro.mnpr;

public class MNPRUpdateInfosStatutResponse {
}
