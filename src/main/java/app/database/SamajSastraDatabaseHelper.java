package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import model.ContentItem;

/**
 * This class is the bridge between the SQLite database and the presentation
 */
public class SamajSastraDatabaseHelper extends SQLiteOpenHelper {

    public final Context context;
    public SQLiteDatabase database;
    /**
     * Cleared on the first version-0 reset so that openDatabase and resetDatabase cannot recurse.
     */
    public boolean canReset = true;

    public SamajSastraDatabaseHelper(Context context, Boolean reset) {
        super(context, "samajsastra.db", null, 1);
        this.context = context;

        // SQLCipher's native libraries must be loaded before any open call, and every branch below
        // ends in openDatabase.
        SQLiteDatabase.loadLibs(context);

        // With reset false the file is opened directly. If it is missing, CREATE_IF_NECESSARY
        // makes an empty one, which openDatabase then treats as version 0 and replaces from the
        // assets.
        if (reset) {
            if (!checkDatabase()) {
                System.out.println("Database doesn't exist");
                try {
                    installDatabase();
                    openDatabase();
                }catch (Exception ex){
                    // Only Exceptions are caught here. The Error thrown by installDatabase or
                    // resetDatabase on a failed copy still propagates out of the constructor.
                    System.out.println(ex.toString());
                }

            }else{
                System.out.println("Database exists");
                openDatabase();
            }
        }else
            openDatabase();

    }

    /**
     * This method returns a boolean indicating if the databases file exist
     *
     * @return true if database exists or false otherwise
     */

    public final boolean checkDatabase() {
        boolean db;
        try {
            String path = "/data/data/com.learningstudio.samajsastra/databases/samajsastra.db";
            File file = new File(path);

            db = file.exists();
        } catch (SQLiteException e) {
            // Database doesn't exists yet.
            db = false;
        }
        return db;
    }


    /**
     * This method copies the databases file from the assets
     *
     * @throws IOException if file doesnt exist
     */
    public final void copyFromAssets() throws IOException {
        InputStream input = context.getAssets().open("samajsastra.db");
        OutputStream output = new FileOutputStream("/data/data/com.learningstudio.samajsastra/databases/samajsastra.db");

        byte[] buffer = new byte[2024];
        int read;

        // read returns -1 at end of stream, which ends the loop.
        while ((read = input.read(buffer)) > 0) {
            output.write(buffer, 0, read);
        }

        output.flush();
        output.close();
        input.close();
    }

    /**
     * Creates the database directory if needed and copies the database from the assets
     */
    public void installDatabase() throws IOException {
        if (checkDatabase() == false) {
            String key = "DATABASE_PASSWORD";
            // Opening through the helper first makes it create the databases directory and file,
            // so the FileOutputStream in copyFromAssets has a parent directory to write into.
            this.getReadableDatabase(key);
            try {
                // Releases the handle opened just above before the same file is overwritten.
                close();
                copyFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public synchronized void close() throws SQLException {
        // The separately opened database field is closed as well as the helper's own connection.
        if (database != null)
            database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * This method replaces the database with the one from the assets when
     * a newer version is required.
     *
     * @param oldVersion The old version of the database
     * @param newVersion The upgraded version of the database
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // The whole file is replaced by the asset copy, so nothing stored locally survives an
        // upgrade.
        if (newVersion > oldVersion) {
            resetDatabase();
        }

    }

    public void resetDatabase(){
        String inFileName = "/data/data/com.learningstudio.samajsastra/databases/samajsastra.db";
        File dbFile = new File(inFileName);
        // Nothing happens when the file is absent, including no reopen.
        if (dbFile.exists()) {
            // The open handle is released before its file goes; openDatabase below replaces it.
            if (database != null)
                database.close();
            dbFile.delete();
            // The file was just deleted, so this check passes and the asset copy always runs after
            // a successful delete.
            if(!checkDatabase())
                try {

                    copyFromAssets();
                    openDatabase();
                }catch (IOException e){
                    throw new Error("Error copying database");
                }
            System.out.println("delete database file.");
        }
    }


    /**
     * This method returns the list of shorts questions
     *
     * @return Returns the list of shorts questions
     */
    public List<ContentItem> getShortsSorted() {
        List<ContentItem> arrayList = new ArrayList();

        final String query = "select * from shorts ORDER by id";

        // Requires a prior successful openDatabase. The database field is null if the
        // constructor's install failed.
        Cursor cursor =  database.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do{
                ContentItem item = new ContentItem();
                item.id =  cursor.getInt(cursor.getColumnIndex("Id"));
                item.title =  cursor.getString(cursor.getColumnIndex("Category"));
                item.detail =  cursor.getString(cursor.getColumnIndex("Description"));
                arrayList.add(item);

            }while(cursor.moveToNext());
        }

        cursor.close();

        return arrayList;
    }

    /**
     * This method returns the list of shorts questions
     *
     * @return Returns the list of shorts questions
     */
    public List<ContentItem> getAllShorts() {
        List<ContentItem> arrayList = new ArrayList();

        final String query = "select * from shorts order by Id";

        Cursor cursor =  database.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do{
                ContentItem item = new ContentItem();
                item.id =  cursor.getInt(cursor.getColumnIndex("Id"));
                item.title =  cursor.getString(cursor.getColumnIndex("Category"));
                item.detail =  cursor.getString(cursor.getColumnIndex("Description"));
                arrayList.add(item);

            }while(cursor.moveToNext());
        }

        cursor.close();

        return arrayList;
    }

    /**
     * This method returns the list of one-liner questions
     *
     * @return Returns the list of one-liner questions
     */
    public List<ContentItem> getOneLiners() {
        List<ContentItem> arrayList = new ArrayList();

        final String query = "select * from oneliner order by Id";

        Cursor cursor =  database.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do{
                ContentItem item = new ContentItem();
                // The id is left unset for one-liners.
                item.title =  cursor.getString(cursor.getColumnIndex("Question"));
                item.answer =  cursor.getString(cursor.getColumnIndex("Answer"));
                arrayList.add(item);

            }while(cursor.moveToNext());
        }

        cursor.close();

        return arrayList;
    }

    /**
     * This method returns the list of notes
     *
     * @return Returns the list of notes
     */
    public List<ContentItem> getNotes() {
        List<ContentItem> arrayList = new ArrayList();

        // Only rows whose Class is 'notes' are returned.
        final String query = "select  Id, Chapter,Url from ncert where Class='notes' order by Id";

        Cursor cursor =  database.rawQuery(query,null);

        if(cursor.moveToFirst()){
            do{
                ContentItem item = new ContentItem();
                item.id =  cursor.getInt(cursor.getColumnIndex("Id"));
                item.title =  cursor.getString(cursor.getColumnIndex("Chapter"));
                item.value =  cursor.getString(cursor.getColumnIndex("Url"));
                arrayList.add(item);

            }while(cursor.moveToNext());
        }

        cursor.close();

        return arrayList;
    }

    /**
     * This method returns the list of chapters of the category received in the arg
     *
     * @param standard the category of chapters required
     * @return Returns the list of chapters
     */
    public List<ContentItem> getChaptersByCategory(String standard) {
        List<ContentItem> arrayList = new ArrayList();

        final String query = "select * from ncert where category=?";

        // The category is passed as a bound argument. There is no ORDER BY, so row order is not
        // fixed.
        Cursor cursor =  database.rawQuery(query,new String[]{standard});

        if(cursor.moveToFirst()){
            do{
                ContentItem item = new ContentItem();
                item.title =  cursor.getString(cursor.getColumnIndex("Chapter"));
                item.value =  cursor.getString(cursor.getColumnIndex("Url"));

                arrayList.add(item);

            }while(cursor.moveToNext());
        }

        cursor.close();

        return arrayList;
    }

    /**
     * This method returns the list of questions in database
     *
     * @return Returns the list of questions in database
     */
    public List<ContentItem> getQuestions() {
        List<ContentItem> arrayList = new ArrayList<ContentItem>();

        // Same as above: no ORDER BY is applied here.
        Cursor cursor = database.rawQuery("SELECT * FROM questionbank",null);
        if(cursor.moveToFirst()){
            do{
                ContentItem item = new ContentItem();
                item.id =  cursor.getInt(cursor.getColumnIndex("Id"));
                item.question =  cursor.getString(cursor.getColumnIndex("Question"));
                item.optionA =  cursor.getString(cursor.getColumnIndex("ansa"));
                item.optionB =  cursor.getString(cursor.getColumnIndex("ansb"));
                item.optionC =  cursor.getString(cursor.getColumnIndex("ansc"));
                item.optionD =  cursor.getString(cursor.getColumnIndex("ansd"));
                item.answer =  cursor.getString(cursor.getColumnIndex("correct"));
                arrayList.add(item);

            }while(cursor.moveToNext());
        }

        cursor.close();

        return arrayList;
    }

    /**
     * This method opens the database file.
     *
     * @return Returns a boolean indicating if the database is opened or not

     */
    public boolean openDatabase() throws SQLException {
        String key = "DATABASE_PASSWORD";
        String myPath = "/data/data/com.learningstudio.samajsastra/databases/samajsastra.db";
        // The path is fixed to one package name instead of coming from the Context, so every
        // method here assumes that install location.
        database = SQLiteDatabase.openDatabase(myPath, key, null, SQLiteDatabase.CREATE_IF_NECESSARY);

        int version = database.getVersion();

        // A fresh or empty file reports version 0. canReset makes this a one-shot: resetDatabase
        // calls openDatabase again, and the nested call sees false and does not reset a second
        // time. For example, the first open reads 0, sets the flag false, copies the asset and
        // reopens. Even if the asset also reads 0, no further reset happens.
        if(version < 1 && canReset){
            canReset = false;
            resetDatabase();
        }

        // SQLiteDatabase.openDatabase returns a database or throws, so reaching this line always
        // yields true.
        return (database != null);
    }
}
