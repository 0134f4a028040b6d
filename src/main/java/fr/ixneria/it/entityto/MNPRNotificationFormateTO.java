package fr.ixneria.it.entityto;

public class MNPRNotificationFormateTO {
}
