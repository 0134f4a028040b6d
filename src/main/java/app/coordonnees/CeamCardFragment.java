package app.coordonnees;

import app.base.BaseScreenFragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.date.DateUtils;
import app.enummap.Navigator;
import app.ui.BaseActivity;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.SituationCEAMTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.io.File;
import java.util.Date;

/**
 * Fragment affichant l'image de la carte CEAM.
 */
public class CeamCardFragment extends BaseScreenFragment {

	/** La situation CEAM à afficher */
	public SituationCEAMTO	situation;
	/** Le profil des bénéficiiares */
	public InfosBeneficiaireTO	profil;
	/** La date du jour */
	public Date dateDuJour;
	/** Le bitmap contenant l'image de la carte */
	public Bitmap cardImage;

	/**
	 * Displays the stored CEAM card image, rotated, with an accessible description of its content.
	 */
	public CeamCardFragment() {
		Navigator.getInstance();
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle s) {
		final View rootView = (RelativeLayout) inflater.inflate(R.layout.edition_infos_ceam_carte, container, false);
		// Récupération des données dans le bundle
		final Bundle bundle = getArguments();
		// Without arguments, situation stays null and the download error message is shown instead
		// of the card.
		if (bundle != null) {
			situation = bundle.getParcelable("ARGUMENT_SITUATION_CEAM");
			profil = bundle.getParcelable("ARGUMENT_PROFIL_CEAM");
		}
		// Message affiché si l'image n'a pas pu être récupérée
		final TextView errorView = (TextView) rootView.findViewById(R.id.edit_infos_ceam_erreur_telechargement);
		// On récupère la zone de la date de mise à jour
		final TextView dateText = (TextView) rootView.findViewById(R.id.edit_infos_ceam_carte_date);
		// On récupère la zone de l'image de la carte
		final ImageView imageCeamCarte = (ImageView) rootView.findViewById(R.id.edit_infos_ceam_carte);
		BitmapDrawable drawable = null;
		// Si un nom d'image CEAM est renseigné
		if(null != situation && null != situation.getNomImageCEAM() && !situation.getNomImageCEAM().isEmpty()) {
			// On récupère le nom du fichier de l'image de la carte CEAM
			final String nomImageAMC = situation.getNomImageCEAM() + ".png";
			try {
				// Récupération du chemin de l'image
				final File imageFile = new File(getActivity().getFilesDir(), nomImageAMC);
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPurgeable = true;
				options.inSampleSize = 1;
				// decodeFile returns null when the file is missing or unreadable, which leads to
				// the error branch below.
				cardImage = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
				if(null != cardImage) {
					final Matrix matrix = new Matrix();
					// On pivote de 270° l'image
					matrix.postRotate(270);
					// A 270° rotation swaps the dimensions: an 800x500 image becomes 500x800.
					cardImage = Bitmap.createBitmap( cardImage, 0, 0, cardImage.getWidth(), cardImage.getHeight(), matrix, true);
					drawable = new BitmapDrawable(getResources(), cardImage);
				}
			} catch (final OutOfMemoryError e) {
				Log.i("d", e.getMessage(), e);
			}
		}
		// Que l'image soit récupérable ou non on affiche la date du jour
		dateDuJour = new Date();
		if (null != dateDuJour) {
			dateText.setText(getString(R.string.edition_infos_ceam_carte_maj,
					DateUtils.formatDate("dd/MM/yyyy", dateDuJour)));
		} else {
			dateText.setText(getString(R.string.edition_infos_ceam_carte_maj,getString(R.string.edition_infos_ceam_carte_maj_vide)));
		}
		// Si l'image a pu être chargée on affiche la carte CEAM
		if(null != cardImage && null != drawable) {
			final StringBuilder stringBuilder = new StringBuilder();
			// On récupère le libellé CEAM
			stringBuilder.append(getString(R.string.contrat_ceam_titre_label));
			// Si un profil a été transmis on l'utilise, sinon on prend celui de l'assuré
			if(null != profil) {
				appendBeneficiaire(stringBuilder, profil);
			} else {
				// Récupération des données dans le DataManager
				final InfoAssureTO infoAssure = DataManager.INSTANCE.getDataAssure();
				appendBeneficiaire(stringBuilder, infoAssure);
			}

			// Ajout des informations relatives à la CEAM : identifiant personnel, institution, numéro de carte et date de fin de validité
			stringBuilder.append(getString(R.string.ceam_identifiant_personnel, situation.getNumIdPersonnel().replaceAll(".(?!$)", "$0 ")));
			stringBuilder.append(getString(R.string.ceam_id_famille, situation.getNumIdInstitution()));
			// Ajout du numéro de la carte relative à la CEAM
			stringBuilder.append(getString(R.string.ceam_num_carte, situation.getNumIdCarte()));
			// On formate la date d'expiration 05/05/1987 en 05 Mai 1987
			final String dateExpiration = DateUtils.toSlashDate(situation.getDateExpiration());
			String dateFin = null;
			try {
				if (dateExpiration != null) {
					dateFin = LocalDate.parse(dateExpiration, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
							.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"));
				}
			} catch (final DateTimeException e) {
				dateFin = "";
			}
			stringBuilder.append(getString(R.string.ceam_fin_droits, dateFin));
			// Ajout d'une content description pour les malvoyants reprenant le libellé global de la carte CEAM
			imageCeamCarte.setContentDescription(stringBuilder);
			imageCeamCarte.setImageDrawable(drawable);
			imageCeamCarte.setVisibility(View.VISIBLE);
			// On masque le message d'erreur
			errorView.setVisibility(View.GONE);
			// The trace flag records whether the last display attempt found the image.
			DataManager.INSTANCE.trace.ceamImageError = false;
		} else {
			imageCeamCarte.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
			DataManager.INSTANCE.trace.ceamImageError = true;
		}
		return rootView;
	}

	/**
	 * Ajout les informations d'un bénéficiaire.
	 * 
	 * @param stringBuilder Le {@link StringBuilder}
	 * @param beneficiaire Le bénéficiaire
	 */
	public final void appendBeneficiaire(final StringBuilder stringBuilder, final InfosBeneficiaireTO beneficiaire) {
		// beneficiaire.getDateNaissance() must not be null, since it is dereferenced below.
		stringBuilder.append(getString(R.string.ceam_nom, beneficiaire.getNomPatronymique()));
		stringBuilder.append(getString(R.string.ceam_prenom, beneficiaire.getPrenom()));
		// On formate la date 05/05/1987 en 05 Mai 1987
		final String dateNaissance = DateUtils.toSlashDate(beneficiaire.getDateNaissance().getDateNaissance());
		String dateParent;
		try {
			if (dateNaissance == null) {
				dateParent = null;
			} else {
				dateParent = LocalDate.parse(dateNaissance, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
						.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"));
			}
		} catch (final DateTimeException e) {
			dateParent = "";
		}
		stringBuilder.append(getString(R.string.ceam_parent, dateParent));
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.tag_mes_contrats_ceam));
	}
}
