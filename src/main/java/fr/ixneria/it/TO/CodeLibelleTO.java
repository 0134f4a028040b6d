package fr.ixneria.it.TO;

public class CodeLibelleTO {
}
