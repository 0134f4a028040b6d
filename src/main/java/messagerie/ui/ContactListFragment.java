package messagerie.ui;

import app.base.BaseScreenFragment;
import app.enummap.Navigator;
import app.list.LibelleArrayAdapter;
import app.ui.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;

import java.util.List;

/**
 * Fragment utilisé pour afficher la liste des contacts/services
 *
 */
public class ContactListFragment extends BaseScreenFragment
{
    public final Navigator navigator = Navigator.create();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_list_service, container, false);

        // Changement du titre de la barre d'action
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.nouveau_contact));

        ListView listView = (ListView) rootView.findViewById(R.id.listViewServices);

        // The message subjects (loaded before this screen opens); a row's position picks the subject.
        List services = DataManager.instance.referenceData.getSubjects();
        LibelleArrayAdapter adapter = new LibelleArrayAdapter(requireActivity(), services);
        listView.setFastScrollEnabled(true);
        listView.setAdapter(adapter);

        // Ouverture de la rédaction d'un message sur le click d'un service
        listView.setOnItemClickListener(new ItemClickHandler(1,this));
        return rootView;
    }
}
