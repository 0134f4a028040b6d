package fr.ixneria.it.entitypo;

public class CelluleMessageriePO {
}
