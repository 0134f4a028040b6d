package fr.ixneria.it.entityto;

public class MessagesGenericTO {
}
