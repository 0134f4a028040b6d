package fr.ixneria.it.entityto;

public class QuestionReponseFAQTO {
}
