package fr.ixneria.it.entityto;

public class DshInvaliditeTO {
}
