package fr.ixneria.it.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import fr.ixneria.it.activity.R;

import java.util.List;

/**
 * Adaptateur de l'affichage des items
 *
 * @see ArrayAdapter
 */
public class ListeQuestionSecreteAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> listeQuestionSecrete;
    /**
     * Index of the row shown as checked; a value outside the list checks no row.
     */
    private int questionSecreteItemPositionSelect;

    /**
     * Constructeur
     *
     * @param context
     * @param listeQuestionSecrete
     * @param questionSecreteItemPositionSelect
     */
    public ListeQuestionSecreteAdapter(Context context,
                                       List<String> listeQuestionSecrete, int questionSecreteItemPositionSelect) {
        super(context, R.layout.questionsecrete, listeQuestionSecrete);
        this.context = context;
        this.listeQuestionSecrete = listeQuestionSecrete;
        this.questionSecreteItemPositionSelect = questionSecreteItemPositionSelect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;

        // Standard view holder: the CheckedTextView is found once per inflated view and kept in
        // its tag.
        if (convertView == null) {

            // inflate une ligne du layout
            convertView = (FrameLayout) inflater.inflate(
                    R.layout.questionsecrete, null, true);


            //creer les objets de la ligne
            holder = new ViewHolder();
            holder.uneQuestionSecrete = (CheckedTextView) convertView.findViewById(R.id.textview);

            //sauvegarder ce qui est recuperer dans convertView
            convertView.setTag(holder);

        } else {
            //reutiliser le dernier utilise
            holder = (ViewHolder) convertView.getTag();
        }


        //remplir la ligne
        holder.uneQuestionSecrete.setText(listeQuestionSecrete.get(position));

        //afficher la vu selectionner
        if (position == questionSecreteItemPositionSelect) {
            holder.uneQuestionSecrete.setChecked(Boolean.TRUE);
        } else {
            holder.uneQuestionSecrete.setChecked(Boolean.FALSE);
        }

        return convertView;

    }

    /**
     * Classe de stockage des éléments d'un item
     *
     * @see View
     */
    static class ViewHolder {
        CheckedTextView uneQuestionSecrete;
    }
}
