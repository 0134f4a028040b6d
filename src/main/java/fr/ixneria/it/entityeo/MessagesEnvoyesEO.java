package fr.ixneria.it.entityeo;

public class MessagesEnvoyesEO {
}
