package fr.ixneria.it.entityto;

public class MessageTO {
}
