/*
 * Department value with an identifier, an idAntidot and a label; equality, hashing and the string
 * form all use these three fields.
 */
package app.department

class Departement(val identifiant: Int, val idAntidot: String, val libelle: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.department.Departement) return false
        if (identifiant != other.identifiant) return false
        if (idAntidot != other.idAntidot) return false
        if (libelle != other.libelle) return false
        return true
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier hash over the same fields as equals, so equal departments hash
        // equally.
        var result = identifiant
        result = 31 * result + idAntidot.hashCode()
        result = 31 * result + libelle.hashCode()
        return result
    }

    override fun toString(): String {
        return "Departement(identifiant=$identifiant, idAntidot=$idAntidot, libelle=$libelle)"
    }
}
