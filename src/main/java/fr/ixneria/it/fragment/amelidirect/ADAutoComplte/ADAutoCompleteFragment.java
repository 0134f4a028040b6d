/*
 * Lets the user type a postal code of at most five digits and pick a matching commune from a
 * sectioned list loaded from the local database. Each non-empty edit cancels the previous
 * background query and starts a new one, and the result is posted to the UI thread to refresh the
 * adapter, which is hidden when it has no rows. Tapping a row stores it in the parameter map under
 * the RECHERCHE_CP key, hands the map to the host activity's callback and pops the back stack. The
 * database helper is opened in onCreate and onResume and closed in onPause, and the list and field
 * listeners are attached in onResume, after the view is built.
 */
package fr.ixneria.it.fragment.amelidirect.ADAutoComplte;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.adapter.AlphaAndSectionIndexerAdapter;
import fr.ixneria.it.interfaces.AutoCompleteCallback;
import fr.ixneria.it.metier.database.AutoCompleteDAO;
import fr.ixneria.it.metier.database.DataBaseHelper;
import fr.ixneria.it.tools.Constante;

import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ADAutoCompleteFragment extends Fragment {

	public static final String TAG = "ADAutoCompleteFragment";

	private final boolean mIsSaisieLibre = false;

	/**
	 * Type labels returned by getTypeLocalite for header ids 1, 2 and 3.
	 */
	private static final String REGION = "REGION", DEPARTEMENT = "DEPARTEMENT", COMMUNE = "COMMUNE";


	/** Composants/ressource affichée */
	protected View mLayout;
	protected StickyListHeadersListView mAutocompleteListe;
	private ImageView mClearRechercheAutoComplete;
	protected EditText mEditTextRecherche;
	private TextView mChampSaisieLibre;
	private DatabaseAsyncTask mDatabaseAsyncTask;
	/**
	 * Category id to element list; this same array is passed to the adapter when it is built in
	 * onCreateView.
	 */
	protected SparseArray<List<AutoCompleteDAO>> mElements = new SparseArray<>();//liste d'élément

	/** Résultat de l'auto complétion */
	private AutoCompleteDAO elementSelected;

	/** Base de donnée */
	protected DataBaseHelper mDataBaseHelper;

	/** Adapters */
	protected AlphaAndSectionIndexerAdapter mListAdapter;

	private AutoCompleteCallback callback;

	private DataSetObserver dataObs;

	/**
	 * Conserve le type de localité selectionner dans les résultat de l'auto complétion
	 *
	 */
	private String typeLocalite;

	/** Objet metier */
	AutoCompleteDAO mElementLieu;

	/**
	 * When true, typing filters the adapter's current rows in place instead of querying the
	 * database, and the list shows a permanent fast-scroll bar; it is false here.
	 */
	protected boolean hasListOnLaunch = false;

	/** Map des paramètre permettant de formatter la recherche */
	protected HashMap<String, AutoCompleteDAO> mapParams;

	protected int mPositionPremierActe;

	protected TextWatcher searchTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			String mSearchWord = s.toString();
			boolean champRechercheVide = TextUtils.isEmpty(mSearchWord);

			// Filter mode: no query is run and an empty string is passed to the filter too.
			if (hasListOnLaunch) {
				mListAdapter.getFilter().filter(s.toString());
			} else {
				if (!champRechercheVide) {
					// Cancelling the older task matters because AsyncTask skips onPostExecute for
					// a cancelled task, so a slow earlier query cannot overwrite the newer result.
					if (mDatabaseAsyncTask != null) {
						mDatabaseAsyncTask.cancel(true);
					}
					mDatabaseAsyncTask = new DatabaseAsyncTask();
					mDatabaseAsyncTask.execute(mSearchWord);
				} else {
					// Clearing the field hides the list without querying; the adapter keeps its
					// previous rows.
					mAutocompleteListe.setVisibility(View.GONE);
				}
			}

			// The clear button is shown only while the field holds text.
			if (!champRechercheVide) {
				mClearRechercheAutoComplete.setVisibility(View.VISIBLE);
			} else {
				mClearRechercheAutoComplete.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mLayout = inflater.inflate(R.layout.autocomplete_layout_fragment, container, false);
		if (getArguments() != null) {
			// Unchecked cast; mapParams stays null when the argument is absent.
			mapParams = (HashMap<String, AutoCompleteDAO>) getArguments().getSerializable("RECHERCHE_PARAM");
		}
		mEditTextRecherche = (EditText) mLayout.findViewById(R.id.champ_recherche);
		// Must run after mEditTextRecherche is found, and it reads getArguments() without a null
		// check, so the fragment needs arguments.
		initAutocompletion(mLayout);

		mClearRechercheAutoComplete = (ImageView) mLayout.findViewById(R.id.rechercue_autocomplete_clear);
		mClearRechercheAutoComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearRechercheAutoCompleteClick();
			}
		});

		mAutocompleteListe = (StickyListHeadersListView) mLayout.findViewById(R.id.autocomplete_liste);
		mListAdapter = new AlphaAndSectionIndexerAdapter(getActivity().getApplicationContext(), mElements);
		mAutocompleteListe.setAdapter(this.mListAdapter);
		// Touching the list hides the keyboard; returning false leaves the touch to the list for
		// scrolling and clicks.
		mAutocompleteListe.getWrappedList().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard(v);
				return false;
			}
		});

		// Each data change scrolls back to the first row, so a new result is not shown mid-list.
		dataObs = new DataSetObserver() {
			@Override
			public void onChanged() {
				mAutocompleteListe.smoothScrollToPosition(0);
				super.onChanged();
			}
		};

		mListAdapter.registerDataSetObserver(dataObs);

		if (hasListOnLaunch) {
			mAutocompleteListe.setVerticalScrollBarEnabled(false);
			mAutocompleteListe.setFastScrollAlwaysVisible(true);
		}

		String initContent = "";
		if (getArguments() != null && mapParams != null) {
			// A previous selection prefills the field with its postal code. The text watcher is
			// only attached in onResume, so this setText starts no query.
			elementSelected = mapParams.get(Constante.TypeAutoCompleteSearch.RECHERCHE_CP.name());
			if (elementSelected != null) {
				initContent = elementSelected.getCodePostal();
			}
		}

		if (initContent != null && !TextUtils.isEmpty(initContent)) {
			mEditTextRecherche.setText(initContent);
			// Places the cursor after the prefilled text.
			mEditTextRecherche.setSelection(mEditTextRecherche.getText().length());
			mClearRechercheAutoComplete.setVisibility(View.VISIBLE);
		}

		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		return mLayout;
	}

	protected void initAutocompletion(View layout) {
		boolean hasGeoloc = getArguments().getBoolean("RECHERCHE_IS_GEOLOC", false);
		TextView mLabelEdt = (TextView) layout.findViewById(R.id.label_recherche);
		mEditTextRecherche.setHint(getString(R.string.code_postal_hint));
		mEditTextRecherche.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Caps input at five characters; with the numeric input type the field accepts up to five
		// digits.
		mEditTextRecherche.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initDataBase runs here and again in onResume because onPause closes the helper.
		initDataBase();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mDatabaseAsyncTask != null) {
			mDatabaseAsyncTask.cancel(true);
		}
		// The task is cancelled first so no background query keeps using the helper after it is
		// closed.
		mDataBaseHelper.close();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement AutoCompleteCallback, otherwise attaching fails
			// with a ClassCastException.
			callback = (AutoCompleteCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " doit implémenter AutoCompleteCallback");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the observer so the adapter stops calling into the destroyed list view.
		mListAdapter.unregisterDataSetObserver(dataObs);
	}

	@Override
	public void onResume() {
		super.onResume();
		initDataBase();
		initEvent();
	}

	/**
	 * Cacher le clavier
	 *
	 * @param view la vue
	 */
	protected void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Montrer le clavier
	 */
	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mEditTextRecherche, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Cette methode permet de sauvegarder la recherche dans la Map des paramètre de recherche et
	 * appel le callback pour indiquer la fin de la saisie et l'enregistrement de la recherche
	 *
	 * @param view
	 */
	protected void retourEcranRecherche(View view) {

		hideKeyboard(view);

		Bundle autocompleteResult = new Bundle();
		if (mapParams == null) {
			mapParams = new HashMap<>();
		}

		// Stores the current selection, which may be null, overwriting any earlier value under the
		// same key.
		mapParams.put(Constante.TypeAutoCompleteSearch.RECHERCHE_CP.name(), elementSelected);
		autocompleteResult.putSerializable("RECHERCHE_PARAM", mapParams);

		callback.autocompleteItemSelected(autocompleteResult);
		// Returns to the previous screen after the callback has received the result.
		getFragmentManager().popBackStack(); // retour à l'écran précédent.
	}


	/**
	 * methode appelé lorsque l'utilsateur acitve la suppression du contenu du champ
	 */
	public void clearRechercheAutoCompleteClick() {
		// Effacer l'ancien texte éventuel
		mEditTextRecherche.setText("");

		// In filter mode the field also takes focus before the keyboard is shown.
		if (hasListOnLaunch) {
			mEditTextRecherche.requestFocus();
		}

		//Montre le clavier
		showKeyboard();
	}

	/**
	 * Met à jour la liste.
	 *
	 * @param search     valeur de la chaîne de recherche
	 * @param categories Liste des catégories à afficher
	 */
	public void updateListAutoComplete(String search, SparseArray<List<AutoCompleteDAO>> categories) {
		// Runs the refresh on the UI thread; when called from onPostExecute it is already there.
		getActivity().runOnUiThread(new RefreshListThread(search, categories));
	}

	private void initDataBase() {
		// The helper is created once and reused; initDataBase is still called each time to reopen
		// it after onPause.
		if (null == mDataBaseHelper) {
			mDataBaseHelper = new DataBaseHelper(getActivity().getApplicationContext());
		}

		mDataBaseHelper.initDataBase();
	}

	/**
	 * Initialisation des listeners de la liste et du champ de recherche
	 */
	private void initEvent() {

		mAutocompleteListe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				clickListeAutoComplete(position, view);
			}
		});

		mEditTextRecherche.addTextChangedListener(searchTextWatcher);
		// Focus is cleared so the field does not keep focus when listeners are attached.
		mEditTextRecherche.clearFocus();
	}

	/**
	 * OnItemClickListener lors d'un click sur la liste de l'autocomplétion
	 *
	 * @param position
	 * @param view
	 */
	protected void clickListeAutoComplete(int position, View view) {
		AutoCompleteDAO element = mListAdapter.getItem(position);
		long headerId = mListAdapter.getHeaderId(position);
		String label = element.getCodePostal();

		typeLocalite = getTypeLocalite(headerId);

		// The watcher is removed before setText so writing the chosen code into the field does not
		// start a new search.
		mEditTextRecherche.removeTextChangedListener(searchTextWatcher);
		mEditTextRecherche.setText(label);
		elementSelected = element;

		retourEcranRecherche(view);
	}

	/**
	 * Sends a result only when a selection exists and the field no longer matches it. Example:
	 * selected code 75001, field edited to 7500; the RECHERCHE_CP entry is set to null and the
	 * callback fires. If the field still reads 75001, nothing is sent.
	 */
	public void onBackPressed() {
		//vérifie si la valeur saisie dans la zone de texte correspond à l'élément sélectionné
		String mrechercheTexte = mEditTextRecherche.getText().toString();
		if (getArguments() != null && elementSelected != null) {
			Bundle autocompleteResult = new Bundle();

			boolean hasSelected = false;

			//Si la chaine présente dans la zone de texte est différente du résultat submit alors on éfface le résultat submit
			//et on met hasSelected à true
			if (!mrechercheTexte.equals(elementSelected.getCodePostal())) {
				mapParams.put(Constante.TypeAutoCompleteSearch.RECHERCHE_CP.name(), null);
				hasSelected = true;
			}

			//Si hasSelected est vrai alors envoie le résultat de la recherche au callback
			if (hasSelected) {
				autocompleteResult.putSerializable("RECHERCHE_PARAM", mapParams);
				callback.autocompleteItemSelected(autocompleteResult);
			}
		}

		hideKeyboard(getView());
	}

	private String getTypeLocalite(long headerId) {
		String typeLocalite = "";
		// Header ids 1 to 3 map to region, department and commune; any other id yields an empty
		// string.
		switch ((int) headerId) {
			case 1:
				typeLocalite = REGION;
				break;
			case 2:
				typeLocalite = DEPARTEMENT;
				break;
			case 3:
				typeLocalite = COMMUNE;
				break;
			default:
		}
		return typeLocalite;
	}

	/**
	 * Classe pour les résulat de l'autoComplétion en asynchrone
	 */
	private class AutoCompleteResult {
		/**
		 * Holds one query's hints by category id, filled in the background thread and read in
		 * onPostExecute.
		 */
		private SparseArray<List<AutoCompleteDAO>> mapCategoriesHints = new SparseArray<>();
		private String searchWords;

		public void setSearchWords(String searchWords) {
			this.searchWords = searchWords;
		}

		public String getSearchWords() {
			return searchWords;
		}

		public SparseArray<List<AutoCompleteDAO>> getMapCategoriesHints() {
			return mapCategoriesHints;
		}
	}

	/**
	 * Classe en charge d'effectuer la recherche dans la base en asynchrone
	 */
	private class DatabaseAsyncTask extends AsyncTask<String, Void, AutoCompleteResult> {

		@Override
		protected AutoCompleteResult doInBackground(String... params) {
			// Raises the worker thread's priority so the lookup competes less with other
			// background work.
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			AutoCompleteResult result = new AutoCompleteResult();

			// Only a single search argument is used; otherwise the result has no search words and
			// no hints.
			if (params != null && params.length == 1) {
				result.setSearchWords(params[0]);

				// Empty search words skip the query, leaving the hints array empty.
				if (result.getSearchWords().length() >= 1) {
					List<AutoCompleteDAO> listeCommune = mDataBaseHelper.getCommuneBmsByCodePostal(result.getSearchWords());
					// Only the commune category is filled, so every shown row sits under the
					// commune header.
					result.getMapCategoriesHints().put(AlphaAndSectionIndexerAdapter.Categorie.COMMUNE.getId(), listeCommune);
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(AutoCompleteResult resultOfSearch) {
			String searchedWord = "";
			// Null or empty search words become an empty string, which RefreshListThread treats as
			// no update.
			if (!TextUtils.isEmpty(resultOfSearch.getSearchWords())) {
				searchedWord = resultOfSearch.getSearchWords();
			}

			updateListAutoComplete(searchedWord, resultOfSearch.getMapCategoriesHints());
			super.onPostExecute(resultOfSearch);
		}
	}

	/**
	 * Classe en charge de mettre à jour la liste de l'autocompétion
	 */
	private class RefreshListThread implements Runnable {

		private final String searchWord;
		private final SparseArray<List<AutoCompleteDAO>> mapCategoriesHints;

		public RefreshListThread(String search, SparseArray<List<AutoCompleteDAO>> categories) {
			super();
			this.searchWord = search;
			this.mapCategoriesHints = categories;
		}

		@Override
		public void run() {
			// With an empty search word the adapter keeps its old rows, but visibility is still
			// recomputed.
			if (!TextUtils.isEmpty(searchWord)) {
				mListAdapter.updateList(searchWord, mapCategoriesHints);
			}

			// The list is shown only when the adapter has at least one row.
			if (mListAdapter.getCount() == 0) {
				mAutocompleteListe.setVisibility(View.GONE);
			} else {
				mAutocompleteListe.setVisibility(View.VISIBLE);
			}
		}
	}
}
