/*
 * A FAQ question of the messaging, with its answer and the screen it leads to. It can be passed
 * both as Serializable and as Parcelable, and the Parcel form writes the three strings in a fixed
 * order.
 */
package fr.ixneria.it.entityto;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Une question de la FAQ de la messagerie et l'écran vers lequel elle renvoie.
 */
public class QuestionReponseFAQTO implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    private String question;
    private String reponse;
    private String ecran;

    public static final Parcelable.Creator<QuestionReponseFAQTO> CREATOR = new Parcelable.Creator<QuestionReponseFAQTO>() {
        @Override
        public QuestionReponseFAQTO createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel writes them: question, reponse, ecran.
            // Changing one order without the other silently swaps values, while null strings come
            // back as null.
            QuestionReponseFAQTO to = new QuestionReponseFAQTO();
            to.question = in.readString();
            to.reponse = in.readString();
            to.ecran = in.readString();
            return to;
        }

        @Override
        public QuestionReponseFAQTO[] newArray(int size) {
            return new QuestionReponseFAQTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(reponse);
        dest.writeString(ecran);
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReponse() {
        return reponse;
    }

    public String getEcran() {
        return ecran;
    }

    public void setEcran(String ecran) {
        this.ecran = ecran;
    }
}
