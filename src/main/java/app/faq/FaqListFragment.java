/*
 * Shows the FAQ entries passed in the fragment arguments as an expandable list, with each question
 * as a group and its answer as that group's single child. The list is read from the arguments
 * under the key held by the param_faq_objet string resource, and an anonymous adapter builds
 * header and answer views from it. The continue button dismisses the dialog and toggles the soft
 * keyboard; the cancel button dismisses it and asks Navigator to go back.
 */
package app.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;

import androidx.fragment.app.DialogFragment;

import app.enummap.Navigator;
import fr.ixneria.it.R;
import fr.ixneria.it.activity.databinding.FaqFragmentLayoutBinding;
import fr.ixneria.it.activity.databinding.FaqHeaderLayoutBinding;
import fr.ixneria.it.activity.databinding.FaqItemLayoutBinding;
import fr.ixneria.it.entityto.QuestionReponseFAQTO;

import java.util.ArrayList;

/**
 * Questions fréquentes du sujet choisi, montrées avant la rédaction d'un message : chaque question
 * s'ouvre sur sa réponse. Continuer revient à la rédaction, Annuler la quitte.
 */
public class FaqListFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FaqFragmentLayoutBinding binding = FaqFragmentLayoutBinding.inflate(inflater, container, false);
        // A missing list leaves items null; getGroupCount then returns 0, so no group is shown.
        final ArrayList<QuestionReponseFAQTO> items =
                requireArguments().getParcelableArrayList(getString(R.string.param_faq_objet));
        binding.listeCellulesFaq.setAdapter(new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // Each question has exactly one child, which is its answer.
                return 1;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return items.get(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return items.get(groupPosition);
            }

            @Override
            public long getGroupId(int groupPosition) {
                // The adapter has no way to change the list, so positions can serve as stable ids.
                return groupPosition;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                // Child ids only need to be unique within their group, and with one child this is
                // always 0.
                return childPosition;
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                // convertView is ignored, so a new header view is inflated on every call.
                FaqHeaderLayoutBinding header = FaqHeaderLayoutBinding.inflate(getLayoutInflater(), parent, false);
                header.txtHeader.setText(items.get(groupPosition).getQuestion());
                return header.getRoot();
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                FaqItemLayoutBinding item = FaqItemLayoutBinding.inflate(getLayoutInflater(), parent, false);
                item.txtItem.setText(items.get(groupPosition).getReponse());
                return item.getRoot();
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                // Answers are for display only, and tapping them selects nothing.
                return false;
            }
        });
        // Both buttons dismiss the dialog first; they differ only in what follows.
        binding.btnContinuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((InputMethodManager) requireActivity().getSystemService("input_method")).toggleSoftInput(2, 0);
            }
        });
        binding.btnAnnuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Navigator.getInstance().goBack();
            }
        });
        return binding.getRoot();
    }
}
