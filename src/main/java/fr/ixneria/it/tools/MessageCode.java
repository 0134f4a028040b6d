package fr.ixneria.it.tools;

public enum MessageCode {
    MSG23,
    MSG26,
    MSG29,
    MSG24,
    MSG27,
    MSG30,
    MSG25,
    MSG28,
    MSG31
}
