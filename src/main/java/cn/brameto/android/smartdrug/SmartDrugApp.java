/*
 * Loads the three index lists into static fields at startup and serves full entries through
 * per-book caches in front of the DataStore. searchEntries is static and reads only those loaded
 * lists. getBook and getFangji need the repository that onCreate sets.
 */
package cn.brameto.android.smartdrug;

import android.app.Application;
import android.text.TextUtils;

import cn.brameto.android.smartdrug.data.BookEntry;
import cn.brameto.android.smartdrug.data.DataStore;
import cn.brameto.android.smartdrug.data.FangjiEntry;
import cn.brameto.android.smartdrug.data.IndexEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SmartDrugApp extends Application {
    /**
     * Index lists for types 0, 1 and 2; each stays null until onCreate fills it.
     */
    public static List huaxueEntries = null;
    public static List chengEntries = null;
    public static List fangjiEntries = null;
    /**
     * Lookup caches keyed by the boxed entry id. They are static and this class never removes
     * anything from them, so a loaded entry stays in memory for the life of the process.
     */
    private static HashMap huaxueCache = new HashMap();
    private static HashMap chengCache = new HashMap();
    private static HashMap fangjiCache = new HashMap();
    private DataStore repository;

    /**
     * Checks the cache for the given type and falls back to the repository, caching what it
     * returns. A null result is cached too, so the repository is not asked again for that id.
     * Types other than 0 and 1 return null, and any exception is printed and gives null with
     * nothing cached.
     */
    public final BookEntry getBook(int type, int bookId) {
        BookEntry entry = null;
        try {
            if (type == 0) {
                if (huaxueCache.containsKey(bookId)) {
                    entry = (BookEntry) huaxueCache.get(bookId);
                } else {
                    entry = repository.findRecord(type, bookId);
                    huaxueCache.put(bookId, entry);
                }
            } else if (type == 1) {
                if (chengCache.containsKey(bookId)) {
                    entry = (BookEntry) chengCache.get(bookId);
                } else {
                    entry = repository.findRecord(type, bookId);
                    chengCache.put(bookId, entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            entry = null;
        }
        return entry;
    }

    /**
     * Same cache-then-repository lookup as getBook, for the single fangji book, with the same
     * handling of null results and exceptions.
     */
    public final FangjiEntry getFangji(int id) {
        FangjiEntry entry = null;
        try {
            if (fangjiCache.containsKey(id)) {
                entry = (FangjiEntry) fangjiCache.get(id);
            } else {
                entry = repository.loadPrescription(id);
                fangjiCache.put(id, entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
            entry = null;
        }
        return entry;
    }

    /**
     * Returns a new list of the index entries whose title contains key as given or whose keyword
     * contains key in lower case. For key "Ab", a title containing "Ab" or a keyword containing
     * "ab" matches. Types 1 and 2 pick their own lists and any other type uses the type 0 list. A
     * list that is not loaded gives an empty result.
     */
    public static List searchEntries(int type, String key) {
        List list = new ArrayList();
        List all = null;
        if (type == 1) {
            all = chengEntries;
        } else if (type == 2) {
            all = fangjiEntries;
        } else {
            all = huaxueEntries;
        }
        if (all != null) {
            for (Iterator it = all.iterator(); it.hasNext();) {
                IndexEntry entry = (IndexEntry) it.next();
                if (TextUtils.indexOf(entry.title, key) >= 0
                        || TextUtils.indexOf(entry.keyword, key.toLowerCase()) >= 0) {
                    list.add(entry);
                }
            }
            return list;
        } else {
            return list;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Application#onCreate()
     */
    public void onCreate() {
        super.onCreate();
        // The repository must be set before the index lists are read here and before any getBook
        // or getFangji call.
        repository = DataStore.getInstance(this);
        huaxueEntries = repository.listIndex(0);
        chengEntries = repository.listIndex(1);
        fangjiEntries = repository.listIndex(2);
    }

}
