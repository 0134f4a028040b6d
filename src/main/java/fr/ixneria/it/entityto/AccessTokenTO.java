package fr.ixneria.it.entityto;

public class AccessTokenTO {
}
