package fr.ixneria.it.entityro.faq;

public class FAQResponse {
}
