/*
 * Gives every screen one shared helper over a prebuilt SQLite file named appData2, which
 * copyDatabaseFromAssets puts in the app's database folder; onCreate adds no tables, so all tables
 * come from that copied file. Two word tables, englishToBangla and banglaToEnglish, each carry a
 * bm_stat flag, and two bookmark tables, bookmark_etb and bookmark_bte, hold bookmarked words in
 * their first column. The set, remove and clear methods change a flag and its bookmark rows
 * together and show a toast. Each query method opens the helper's database, reads at most the
 * first row of its cursor, then closes cursor and database before returning.
 */
package dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DictionaryDatabase extends SQLiteOpenHelper {

    /**
     * Lazily created by getInstance and reused afterwards.
     */
    private static DictionaryDatabase instance;
    private SQLiteDatabase database;
    Context context;

    private DictionaryDatabase(Context context) {
        // Version 3: opening a file stored under a lower version makes the helper call onUpgrade.
        super(context, "appData2", null, 3);
        this.context = context;
    }

    /**
     * Keeps the application context rather than the caller's, so an activity passed in is not
     * retained by the singleton.
     */
    public static DictionaryDatabase getInstance(Context c) {
        if (instance == null) {
            instance = new DictionaryDatabase(c.getApplicationContext());

        }
        return instance;
    }

    /**
     * Left empty because schema and data come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deletes two other database files by name; the tables of appData2 are not changed here.
        context.deleteDatabase("info");
        context.deleteDatabase("appData");

    }

    public int getBanglaBookmarkCount() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Counts rows by loading a cursor over the whole bookmark table.
        Cursor c = sqLiteDatabase.rawQuery("select *from bookmark_bte", null);
        int count = c.getCount();
        c.close();
        sqLiteDatabase.close();
        return count;
    }

    public int getEnglishBookmarkCount() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor c = sqLiteDatabase.rawQuery("select *from bookmark_etb", null);
        int count = c.getCount();
        c.close();
        sqLiteDatabase.close();
        return count;
    }

    /**
     * serial_no is an int, so concatenating it can only add a number to the SQL. Returns null when
     * no row has that serial number.
     */
    public String getEnglishWord(int serial_no) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "Select eng_word from englishToBangla where serial_no = " + serial_no;
        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();

        return ans;
    }

    public WordEntry getEnglishWordItem(int serial_no) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "Select *from englishToBangla where serial_no = " + serial_no;
        WordEntry entry = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Columns are read by position, so this depends on the column order of
            // englishToBangla; the seven values go to the seven-argument WordEntry constructor.
            entry = new WordEntry(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6));
        }
        cursor.close();
        sqLiteDatabase.close();

        return entry;
    }

    /**
     * LIKE without wildcards matches the whole word, ignoring ASCII case under SQLite's default
     * LIKE; the first matching row wins and null means no match.
     */
    public String getEnglishFromBangla(String bangWord){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "Select eng_word from banglaToEnglish where bang_word like ?";
        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(bangWord)});
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();

        return ans;
    }

    public String getBanglaWord(int serial_no) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "Select bang_word from banglaToEnglish where serial_no = " + serial_no;
        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();

        return ans;
    }

    public WordEntry getBanglaWordItem(int serial_no) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "Select *from banglaToEnglish where serial_no = " + serial_no;
        WordEntry entry = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Skips column 0 and reads columns 1 to 3 by position.
            entry = new WordEntry(cursor.getString(1), cursor.getString(2), cursor.getInt(3));
        }
        cursor.close();
        sqLiteDatabase.close();

        return entry;
    }

    /**
     * Prefix search: "ab" becomes the pattern "ab%", so the first row whose word starts with it is
     * returned; 0 is returned when nothing matches.
     */
    public int getBanglaSerialNo(String searchWord) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT serial_no FROM banglaToEnglish WHERE bang_word LIKE ? LIMIT 1";
        int serialNo = 0;
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{searchWord + "%"});
        if (cursor != null && cursor.moveToFirst()) {
            serialNo = cursor.getInt(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return serialNo;
    }

    /**
     * The same prefix search against englishToBangla.
     */
    public int getEnglishSerialNo(String searchWord) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT serial_no FROM englishToBangla WHERE eng_word LIKE ? LIMIT 1";
        int serialNo = 0;
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{searchWord + "%"});
        if (cursor != null && cursor.moveToFirst()) {
            serialNo = cursor.getInt(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return serialNo;
    }

    /**
     * Overwrites any existing appData2 file with the bundled asset, creating the database
     * directory first if it is absent. The copy streams in 20000-byte chunks until read stops
     * returning a positive length.
     */
    public void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open("appData2");

        Log.e("Sample", "Starting copying");

        File f = context.getDatabasePath("appData2").getParentFile();
        if (!f.exists()) {
            f.mkdir();
        }

        OutputStream outputStream = new FileOutputStream(context.getDatabasePath("appData2"));

        byte[] buffer = new byte[20000];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        Log.e("Sample", "Completed");
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    /**
     * Opens the copied file directly into the database field, creating it if absent and without
     * localized collators.
     */
    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("appData2").getPath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * status is the word's current bm_stat: 0 adds the bookmark and any other value removes it.
     * Both paths set the flag by serial_no and then insert or delete the matching bookmark_etb
     * row.
     */
    public void setEnglishBookmark(int serial_no, int status, String word) {

        SQLiteDatabase db = this.getWritableDatabase();

        if (status == 0) {
            Toast.makeText(context, "Added to Bookmark List :)", Toast.LENGTH_SHORT).show();
            String query = "update englishToBangla set bm_stat = 1 where serial_no = " + serial_no;
            db.execSQL(query);
            query = "insert into bookmark_etb(words)values(?)";
            db.execSQL(query, new Object[]{word});
        } else {
            Toast.makeText(context, "Removed from Bookmark List :(", Toast.LENGTH_SHORT).show();
            String query = "update englishToBangla set bm_stat = 0 where serial_no = " + serial_no;
            db.execSQL(query);
            // Deletes every bookmark row whose word matches, so duplicate rows go together.
            query = "delete from bookmark_etb where words like ?";
            db.execSQL(query, new Object[]{word});
        }
        db.close();

    }

    /**
     * Returns the Bangla text for a whole-word English match, case-insensitive for ASCII, or null.
     */
    public String getBanglaMeaning(String searchWord) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT bang_word FROM englishToBangla where eng_word like ?";
        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(searchWord)});
        if (cursor != null && cursor.moveToFirst()){
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ans;
    }

    public String getEnglishPairText(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Looks up by item_id rather than serial_no; these are the ids from the synonym and
        // antonym columns after BookmarkAdapter shifts them.
        String query = "SELECT eng_word, bang_word FROM englishToBangla WHERE item_id = " + id;
        String engWord = null, banWord = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            engWord = cursor.getString(0);
            banWord = cursor.getString(1);
        }
        cursor.close();
        sqLiteDatabase.close();
        // With no matching row both parts stay null, so the result is the text "null = null".
        return engWord + " = " + banWord;
    }

    /**
     * The antonym column holds comma-separated ids read by BookmarkAdapter; MoreButtonListener
     * treats an empty value as no antonyms.
     */
    public String getAntonym(String englishWord) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT antonym FROM englishToBangla where eng_word like ?";
        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(englishWord)});
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ans;
    }

    /**
     * The synonym column uses the same comma-separated id format, and an empty value means no
     * synonyms to MoreButtonListener.
     */
    public String getSynonym(String englishWord) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT synonym FROM englishToBangla where eng_word like ?";
        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(englishWord)});
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ans;
    }

    public String getBanglaBookmark(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // LIMIT offset, 1 returns the single row at zero-based offset id in the query's row order;
        // column 0 holds the stored word.
        String query = "SELECT * FROM bookmark_bte limit " + id + ", 1";
        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ans;
    }

    /**
     * Runs the same query as getEnglishBookmark; the adapter uses this one when removing a row.
     */
    public String getEnglishBookmarkAt(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT * FROM bookmark_etb limit " + id + ", 1";

        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ans;
    }

    public String getEnglishBookmark(int id) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT * FROM bookmark_etb limit " + id + ", 1";

        String ans = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            ans = cursor.getString(0);
        }
        cursor.close();
        sqLiteDatabase.close();
        return ans;
    }

    /**
     * Maps a list position to the reversed offset count - position - 1, so with count 3 position 0
     * reads offset 2, then finds the English word for the stored Bangla word.
     */
    WordEntry getBanglaBookmarkItem(int position, int count) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT * FROM bookmark_bte limit " + (count - position - 1) + ", 1";

        WordEntry entry = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            String
                    englishItem = getEnglishFromBangla(cursor.getString(0));

            entry = new WordEntry(cursor.getString(0), englishItem);
        }
        cursor.close();
        sqLiteDatabase.close();
        return entry;
    }

    /**
     * Uses the same reversed offset as the Bangla version; the entry carries only the stored
     * English word.
     */
    WordEntry getEnglishBookmarkItem(int position, int count) {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String query = "SELECT * FROM bookmark_etb limit " + (count - position - 1) + ", 1";

        WordEntry entry = null;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            entry = new WordEntry(cursor.getString(0));
        }
        cursor.close();
        sqLiteDatabase.close();
        return entry;
    }

    /**
     * Clears bm_stat on every englishToBangla row matching englishWord and deletes bookmark rows
     * matching word; BookmarkAdapter passes the same string for both.
     */
    public void removeEnglishBookmark(String word, String englishWord) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String query = "update englishToBangla set bm_stat = 0 where eng_word like ?";
        sqLiteDatabase.execSQL(query, new Object[]{englishWord});

        query = "delete from bookmark_etb where words like ?";
        sqLiteDatabase.execSQL(query, new Object[]{word});

        Toast.makeText(context, "Removed from Bookmark List :(", Toast.LENGTH_SHORT).show();


        sqLiteDatabase.close();
    }

    /**
     * Bangla counterpart working on banglaToEnglish and bookmark_bte.
     */
    public void removeBanglaBookmark(String word, String banglaWord) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String query = "update banglaToEnglish set bm_stat = 0 where bang_word like ?";
        sqLiteDatabase.execSQL(query, new Object[]{banglaWord});

        query = "delete from bookmark_bte where words like ?";
        sqLiteDatabase.execSQL(query, new Object[]{word});

        Toast.makeText(context, "Removed from Bookmark List :(", Toast.LENGTH_SHORT).show();


        sqLiteDatabase.close();
    }

    public void clearEnglishBookmarks() {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The where clause "1" is always true, so every bookmark row is deleted before all set
        // flags are reset.
        sqLiteDatabase.delete("bookmark_etb", "1", null);

        String query = "update englishToBangla set bm_stat = 0 where bm_stat = 1";
        sqLiteDatabase.execSQL(query);
        Toast.makeText(context, "Removed all item :(", Toast.LENGTH_SHORT).show();

        sqLiteDatabase.close();

    }

    public void clearBanglaBookmarks() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete("bookmark_bte", "1", null);

        String query = "update banglaToEnglish set bm_stat = 0 where bm_stat = 1";
        sqLiteDatabase.execSQL(query);
        Toast.makeText(context, "Removed all item :(", Toast.LENGTH_SHORT).show();

        sqLiteDatabase.close();

    }

    /**
     * Mirror of setEnglishBookmark for the Bangla tables.
     */
    public void setBanglaBookmark(int serial_no, int status, String word) {
        SQLiteDatabase db = this.getWritableDatabase();

        if (status == 0) {
            Toast.makeText(context, "Added to Bookmark List :)", Toast.LENGTH_SHORT).show();
            String query = "update banglaToEnglish set bm_stat = 1 where serial_no = " + serial_no;
            db.execSQL(query);
            query = "insert into bookmark_bte(words)values(?)";
            db.execSQL(query, new Object[]{word});
        } else {
            Toast.makeText(context, "Removed from Bookmark List :(", Toast.LENGTH_SHORT).show();
            String query = "update banglaToEnglish set bm_stat = 0 where serial_no = " + serial_no;
            db.execSQL(query);
            query = "delete from bookmark_bte where words like ?";
            db.execSQL(query, new Object[]{word});
        }
        db.close();
    }

}
