/*
 * Builds and queries a local SQLite table of communes used for postcode autocompletion.
 * SQLiteOpenHelper calls onCreate the first time the database file is opened; onCreate creates the
 * table and fills it from the raw CSV. onUpgrade drops the table and rebuilds it when DB_VERSION
 * is raised. initDataBase forces that first open so the load happens early, and
 * getCommuneBmsByCodePostal runs prefix searches that return AutoCompleteDAO rows.
 */
package fr.ixneria.it.metier.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import fr.ixneria.it.R;

/**
 * The local base of the place search (kiosk search): the communes and their postcode, loaded on
 * its creation from res/raw/communes_bms.csv (one "postcode;name" a line).
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "communes_bms.db";
    /**
     * Raising this number makes the helper call onUpgrade on the next open, which reloads the
     * whole table from the CSV.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "commune_bms";

    private final Context context;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (code_postal TEXT NOT NULL, libelle TEXT NOT NULL)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.communes_bms), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The limit of 2 keeps any further semicolons inside the name: "75001;Paris;1er"
                // gives postcode 75001 and name "Paris;1er". A line without a semicolon gives a
                // single field and is skipped.
                String[] champs = line.split(";", 2);
                if (champs.length == 2) {
                    ContentValues values = new ContentValues();
                    values.put("code_postal", champs[0].trim());
                    values.put("libelle", champs[1].trim());
                    db.insert(TABLE, null, values);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw checked exceptions, so a failure to read the raw file is
            // rethrown as an unchecked exception.
            throw new IllegalStateException("communes_bms illisible", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Opens the base, creating and filling it the first time. */
    public void initDataBase() {
        getReadableDatabase();
    }

    /** The communes whose postcode starts with the typed text, by postcode then name. */
    public List<AutoCompleteDAO> getCommuneBmsByCodePostal(String codePostal) {
        List<AutoCompleteDAO> communes = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"libelle", "code_postal"},
                "code_postal LIKE ?", new String[]{codePostal + "%"}, null, null, "code_postal, libelle")) {
            while (cursor.moveToNext()) {
                communes.add(new AutoCompleteDAO(cursor.getString(0), cursor.getString(1)));
            }
        }
        return communes;
    }
}
