/*
 * Callback for the answer to one yes/no question, boxed so that "no answer" can be passed.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

/**
 * Told of the yes/no answer of a CMU-C form question (null when neither radio is checked).
 */
public interface CmucAnswerCallback {
    void onAnswer(Boolean answer);
}
