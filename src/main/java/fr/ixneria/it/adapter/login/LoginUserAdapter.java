package fr.ixneria.it.adapter.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.activity.actionbar.ActionBarFragmentActivity;
import fr.ixneria.it.entitypo.LoginUserPO;
import fr.ixneria.it.fragment.login.LoginFragment;
import fr.ixneria.it.fragment.login.MobileLoginFragment;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.ConstantesSolraRen.SolraRenTags;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.tools.UtilsSolraRen;
import fr.ixneria.it.tools.UtilsPreference;
import fr.ixneria.it.tools.UtilsProfil;

import java.io.File;
import java.util.List;

/**
 * RecyclerView adapter for the saved login profiles. Each row shows a picture and a name, and
 * long-pressing it reveals a trash icon for deleting that profile. The list passed in is shared,
 * not copied: deletions remove entries from it directly.
 */
public class LoginUserAdapter extends RecyclerView.Adapter<LoginUserAdapter.ViewHolder> {

    private final Context mContext;
    private final LoginFragment mLoginFragment;
    private final List<LoginUserPO> mUsers;
    private final View mGlobalLayout;

    public LoginUserAdapter(Context context, LoginFragment loginFragment, List<LoginUserPO> users, View globalLayout) {
        mContext = context;
        mLoginFragment = loginFragment;
        mUsers = users;
        mGlobalLayout = globalLayout;
    }

    // Inflate the view based on the viewType provided.
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_user_item, parent, false);
        return new ViewHolder(view);
    }

    // Display data at the specified position
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LoginUserPO po = mUsers.get(position);

        // Trash visibility must be set on every bind because holders are recycled; otherwise a
        // reused row would keep the icon from a previous profile.
        if (po.isDisplayTrash()) {
            holder.vueSuppression.setVisibility(View.VISIBLE);
        } else {
            holder.vueSuppression.setVisibility(View.GONE);
        }

        String pictureProfilName = po.getPictureProfilName();

        // The layout may not contain login_fond_blanc, so the holder field can be null and every
        // use checks for it.
        if (Utils.isStringNotNullOrEmpty(pictureProfilName) && holder.loginFondBlanc!=null) {
            holder.loginFondBlanc.setVisibility(View.VISIBLE);
        } else if(holder.loginFondBlanc!=null) {
            holder.loginFondBlanc.setVisibility(View.INVISIBLE);
        }

        UtilsProfil.updateImageViewProfilPicture(mContext, holder.userProfilPicture, pictureProfilName,
                true, po.isHomme(), Constante.TYPE_IMAGE_PROFIL.LOGIN, true);
        holder.userProfilName.setText(po.getUserName());

        // The background container is clicked before the profile action runs. The cast requires
        // mContext to be an ActionBarFragmentActivity, or a ClassCastException is thrown on click.
        holder.userProfilPicture.setOnClickListener(view -> {
            // clic sur le conteneur de fond avant d'executer l'action du profil
            ((ActionBarFragmentActivity) mContext).findViewById(R.id.conteneur_fragments).performClick();
            po.getAction().onClick(view);
        });

        holder.userProfilPicture.setOnLongClickListener(view -> {
            // Only one profile may show its trash icon at a time, so every other flag is cleared
            // before this one is set.
            for (LoginUserPO loginUserPO : mUsers) {
                if (loginUserPO.isDisplayTrash()) {
                    loginUserPO.setDisplayTrash(false);
                }
            }
            po.setDisplayTrash(true);
            // Any earlier outside-click listener is replaced so that only the profile pressed last
            // is dismissed by a tap on the global layout.
            mGlobalLayout.setOnClickListener(null);
            mGlobalLayout.setOnClickListener(view1 -> {
                // The listener sits on mGlobalLayout, so view1 is that layout; a tap on the trash
                // icon itself is handled by its own listener.
                if (view1 != holder.vueSuppression) {
                    mGlobalLayout.setOnClickListener(null);
                    po.setDisplayTrash(false);
                    notifyDataSetChanged();
                }
            });

            notifyDataSetChanged();
            // Returning true consumes the long press, so no plain click fires after it.
            return true;
        });

        holder.vueSuppression.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            // Tracking SolraRen
            UtilsSolraRen.trackScreenView(new SolraRenTags.TagConnexion(SolraRenTags.ConnexionScreenEnum.SUPPRESSION_PROFIL), mContext);
            // Demande de confirmation de la suppression du profil
            builder.setMessage(mContext.getString(R.string.supprimer_profil_msg))
                    .setCancelable(false).setNegativeButton(mContext.getString(R.string.non), (dialog, which) -> holder.vueSuppression.setVisibility(View.GONE))
                    .setPositiveButton(mContext.getString(R.string.oui), (dialog, which) -> {
                        // Files and list entries are touched only if the preference file was
                        // removed; if that fails, nothing changes and the dialog just closes.
                        if (UtilsPreference.supprimerUser(mContext, po.getPreferenceFileName())) {
                            if (po.getPictureProfilName() != null) {
                                File file = new File(mContext.getFilesDir(), po.getPictureProfilName());
                                file.delete();
                            }
                            // This removes the entry from the caller's list as well, since the
                            // list is shared; getItemCount then reflects the deletion.
                            mUsers.remove(po);
                            // Desactivation de l'authentification biometrique dans les preferences
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                            // The biometric flag is a single global preference rather than one per
                            // profile, so deleting any profile turns it off for all of them.
                            editor.putBoolean(mContext.getString(R.string.pref_key_biometric_auth_settings_profil), false);
                            editor.apply();
                            notifyDataSetChanged();

                            if (mLoginFragment instanceof MobileLoginFragment) {
                                ((MobileLoginFragment) mLoginFragment).updateIHMUsers();
                            }
                            UtilsSolraRen.trackScreenView(new SolraRenTags.TagConnexion(SolraRenTags.ConnexionScreenEnum.PREMIERE), mContext);
                        }
                    });
            builder.create().show();
        });
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView loginFondBlanc;
        CircleImageView userProfilPicture;
        TextView userProfilName;
        ImageView vueSuppression;

        public ViewHolder(View itemView) {
            super(itemView);
            loginFondBlanc = itemView.findViewById(R.id.login_fond_blanc);
            userProfilPicture = itemView.findViewById(R.id.login_user_picture);
            userProfilName = itemView.findViewById(R.id.login_user_name);
            vueSuppression = itemView.findViewById(R.id.suppression);
        }
    }
}
