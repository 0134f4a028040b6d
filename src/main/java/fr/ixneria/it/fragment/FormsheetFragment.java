package fr.ixneria.it.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.EmailValidationFragment;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.fragment.dashboard.HomeFragment;
import fr.ixneria.it.fragmentSwitcher.FactoryFragmentSwitcher;
import fr.ixneria.it.fragmentSwitcher.FragmentSwitcher;
import fr.ixneria.it.tools.Utils;

import java.util.List;
import java.util.Set;

/**
 * Generic Fragment that allows to display contents as a sheet without leaving the current screen
 */
public class FormsheetFragment extends Fragment {

    public static final String TAG = "FormsheetFragment";

    public static final String ARGUMENT_CHILD_FRAGMENT_TAG = "ARGUMENT_CHILD_FRAGMENT_TAG";
    public static final String ARGUMENT_CHILD_FRAGMENT_BUNDLE = "ARGUMENT_CHILD_FRAGMENT_BUNDLE";

    protected int mLayoutId;
    protected FragmentManager mFragmentManager;
    protected FragmentSwitcher mFragmentSwitcher;
    /**
     * A string resource id; the string it points to is used as both the child fragment's tag and
     * its back stack name.
     */
    private int mFragmentChildTagId;
    private Bundle mFragmentChildParameters;
    private ImageButton mButtonBack;
    private ImageButton mButtonInfo;
    private ImageButton mButtonClose;
    private TextView mTitle;

    /**
     * Setter
     * @param pFormSheetCallBack
     */
    public void setMFormSheetCallBack(final FormSheetCallBack pFormSheetCallBack) {
        this.mFormSheetCallBack = pFormSheetCallBack;
    }

    /**
     * When set, closing is delegated to this callback instead of removing the fragment itself.
     */
    private FormSheetCallBack mFormSheetCallBack;

    /**
     * Getter
     * @return
     */
    public ImageButton getMButtonBack() {
        return mButtonBack;
    }

    /**
     * Getter
     * @return
     */
    public ImageButton getMButtonClose() {
        return mButtonClose;
    }

    /**
     * Getter
     * @return
     */
    public ImageButton getMButtonInfo() {
        return mButtonInfo;
    }

    /**
     * Back
     */
    private final View.OnClickListener backAction = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            backFragment();
        }
    };
    /**
     * Close
     */
    private final View.OnClickListener closeAction = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            close();
        }
    };
    /**
     * Back is allowed
     */
    private boolean mIsBackAllowed = true;

    /**
     * Getter
     * @return
     */
    public View.OnClickListener getCloseAction() {
        return closeAction;
    }

    /**
     * Creator
     */
    public FormsheetFragment() {
        super();
        mLayoutId = R.layout.formsheet_layout;
        mFragmentSwitcher = FactoryFragmentSwitcher.getInstance();
    }

    /**
     * Creation
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, so the arguments must always carry a valid
            // string resource id.
            mFragmentChildTagId = args.getInt(ARGUMENT_CHILD_FRAGMENT_TAG);
            mFragmentChildParameters = args.getBundle(ARGUMENT_CHILD_FRAGMENT_BUNDLE);
        }

        // Children live in this fragment's own manager, so their back stack is separate from the
        // activity's.
        mFragmentManager = getChildFragmentManager();

        // The back button's visibility follows the back stack size after every push or pop.
        mFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                displayBackButton();
            }
        });
    }

    /**
     * Comportement au chargement du formsheet
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View formSheetLayout = inflater.inflate(mLayoutId, container, false);

        mButtonBack = (ImageButton) formSheetLayout.findViewById(R.id.buttonBack);
        mButtonInfo = (ImageButton) formSheetLayout.findViewById(R.id.buttonInfo);
        mButtonClose = (ImageButton) formSheetLayout.findViewById(R.id.buttonClose);
        mTitle = (TextView) formSheetLayout.findViewById(R.id.valueTitle);

        mButtonClose.setOnClickListener(closeAction);
        mButtonBack.setOnClickListener(backAction);

        // On first fragment
        displayFirstFragment();

        // lock parent navigation drawer
        if (getActivity() instanceof ParentActivity) {
            ((ParentActivity) getActivity()).setDrawerLocked(true);
        }

        //add top padding for STATUS BAR in View
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View contentsFormsheet = formSheetLayout.findViewById(R.id.formsheet_contents);
            if(contentsFormsheet != null) {
                contentsFormsheet.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
            }
        }
        return formSheetLayout;
    }

    /**
     * First Fragment
     */
    private void displayFirstFragment() {
        // If the child tag is already present, for instance after re-creation, everything above
        // its entry is popped and the fragment is shown again instead of being added
        // twice.
        String fragmentChildTag = getString(mFragmentChildTagId);
        Fragment firstFragment = mFragmentManager.findFragmentByTag(fragmentChildTag);
        if (firstFragment == null) {
            // New intent
            firstFragment = mFragmentSwitcher.searchFragmentByTag(mFragmentChildTagId);
            firstFragment.setArguments(mFragmentChildParameters);
            // The first child gets its own back stack entry, so a count of 1 means only the first
            // screen is showing.
            mFragmentManager.beginTransaction().add(R.id.fragmentContainer, firstFragment, fragmentChildTag)
                    .addToBackStack(getString(mFragmentChildTagId)).commit();
        } else {
            mFragmentManager.popBackStackImmediate(fragmentChildTag, 0);
            mFragmentManager.beginTransaction().show(firstFragment).commit();
        }
        updateToolbar();
    }

    /**
     * Display next fragment
     *
     * @param pFragmentTagId
     * @param pParameters
     */
    public void displayNextFragment(int pFragmentTagId, Bundle pParameters) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //Animation au remplacement et au retour d'un fragment
        transaction.setCustomAnimations(R.anim.slide_right, R.anim.slide_leftt, R.anim.slide_pop_enter,R.anim.slide_pop_exit);

        String nomFragment = getString(pFragmentTagId);
        Fragment elementsSaisie = mFragmentManager.findFragmentByTag(nomFragment);

        // Test de l'existence du fragment
        // Le fragment de double rattachement n'est jamais réutilisé
        if ((elementsSaisie == null) || (nomFragment.contains("doubleRattachementDocumentFragmentTAG"))) {
            // new intent
            elementsSaisie = mFragmentSwitcher.searchFragmentByTag(pFragmentTagId);
            elementsSaisie.setArguments(pParameters);
            transaction.add(R.id.fragmentContainer, elementsSaisie, nomFragment);
        } else {
            // attach to replace previous intent
            elementsSaisie.setArguments(pParameters);
            // A reused fragment has onViewCreated run again with the new arguments so its view
            // reflects them before it is shown.
            commitViewChanges(elementsSaisie);
            transaction.replace(R.id.fragmentContainer, elementsSaisie, nomFragment);
        }
        // Every step is pushed under its tag, so back pops exactly one step.
        transaction.addToBackStack(nomFragment);
        transaction.commit();
        updateToolbar();
    }

    /**
     * Change Title
     *
     * @param pTitle
     */
    public void setTitle(String pTitle) {
        mTitle.setText(pTitle);
    }

    /**
     * Get Current title
     *
     * @return
     */
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * Apply changed view to new fragment
     *
     * @param pFragment
     */
    private void commitViewChanges(final Fragment pFragment) {
        pFragment.onViewCreated(pFragment.getView(), pFragment.getArguments());
    }

    /**
     * Set Aide button
     *
     * @param pActionAide
     */
    public void showButtonAide(View.OnClickListener pActionAide) {
        mButtonInfo.setVisibility(View.VISIBLE);
        mButtonInfo.setOnClickListener(pActionAide);
    }


    /**
     * Display or not back button
     */
    private void displayBackButton() {
        // With one entry or fewer, only the first child remains, and popping it would leave the
        // sheet empty, so back is hidden.
        if (!mIsBackAllowed || mFragmentManager.getBackStackEntryCount() <= 1) {
            mButtonBack.setVisibility(View.GONE);
        } else {
            mButtonBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide Info button
     */
    private void updateToolbar() {
        // The info button is hidden on every navigation; each child has to call showButtonAide
        // again to show it.
        mButtonInfo.setVisibility(View.GONE);
    }

    /**
     * Close Formsheet
     */
    public void close() {

        // user click on Close button
        if (mFormSheetCallBack == null) {
            FragmentManager fm;
            // Without a callback, the sheet removes itself from whichever manager holds it: the
            // parent fragment's child manager or the activity's manager.
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                fm = parentFragment.getChildFragmentManager();
            } else {
                fm = getActivity().getSupportFragmentManager();
            }
            fm.beginTransaction().remove(this).commit();
        } else {
            mFormSheetCallBack.fermerFormSheet();
        }
        Utils.fermerClavier(getContext(), mButtonClose);

        // unlock parent navigation drawer
        if (getActivity() instanceof ParentActivity) {
            ((ParentActivity) getActivity()).setDrawerLocked(false);

            // After the drawer is unlocked, a banner is added if the user has no valid mail.
            final boolean userWithNoMailValid = HomeFragment.userHasNoMailValid();
            if (userWithNoMailValid) {
                ((ActionBarFragmentActivity) getActivity()).ajouterBandeau(EmailValidationFragment.class);
            }
        }
    }

    /**
     * Back in Fragment History
     */
    public void backFragment() {
        mFragmentManager.popBackStack();
        updateToolbar();

        // Rafraichit le fragment precedent
        if (mFragmentManager.getFragments().size() > 1) {
            List<Fragment> fragments = mFragmentManager.getFragments();
            Fragment previousFragment = fragments.get(fragments.size() - 2);
            commitViewChanges(previousFragment);
        }

        Utils.fermerClavier(getContext(), getView());
    }

    /**
     * called when the back button is pressed
     */
    public void onBackPressed() {
        // When back is forbidden or only the first child remains, back closes the whole sheet
        // through the close button instead of popping.
        if ((!mIsBackAllowed) || (mFragmentManager.getBackStackEntryCount() <= 1)) {
            // close the formsheet fragment
            getMButtonClose().performClick();
        } else {
            backFragment();
        }
    }

    /**
     * Implementation d'un interdicteur de retour
     */
    public void interdireBack() {
        mIsBackAllowed = false;
    }

    /**
     * Retire les tous les fragments jusqu'à celuis spécifié actuellement lies au formsheet
     *
     * @param pIdFragment
     */
    protected void cleanBackStack(int pIdFragment) {
        // Suppression des fragments restants
        int tailleCompleteBackStack = mFragmentManager.getBackStackEntryCount();
        for (int i = tailleCompleteBackStack - 1; i >= 0; i--) {
            if (!this.getString(pIdFragment).equals(mFragmentManager.getBackStackEntryAt(i).getName())) {
                mFragmentManager.popBackStack();
            } else {
                break;
            }
        }
    }

    /**
     * Verifie que deux bundles sont equivalents (Meme cles et contenus)
     *
     * @param pBundle1
     * @param pBundle2
     * @return
     */
    protected static boolean equalsBundles(final Bundle pBundle1, final Bundle pBundle2) {
        // Returns true when every key of pBundle2 is in pBundle1 and every value of pBundle1
        // equals pBundle2's value for the same key. For example, {a=1} and {a=1} match, while
        // {a=1} and {a=2} do not.
        final Set<String> bundle1Keyset = pBundle1.keySet();

        if (!bundle1Keyset.containsAll(pBundle2.keySet())) {
            return false;
        }

        for (String key : bundle1Keyset) {
            if (pBundle1.get(key) == null ? pBundle2.get(key) != null : !pBundle1.get(key).equals(pBundle2.get(key))) {
                return false;
            }
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Délégation de la reponse aux autorisations au dernier fragment de la stack
        final List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null) {
            // Only the last fragment in the manager's list receives the permission result.
            final Fragment lastFragmentInStack = fragments.get((fragments.size() - 1));
            lastFragmentInStack.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Lets the host decide how the sheet is dismissed when the close action fires.
     */
    public interface FormSheetCallBack {

        void fermerFormSheet();
    }
}
