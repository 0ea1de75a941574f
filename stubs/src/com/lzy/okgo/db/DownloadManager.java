// Stand-in for OkGo (HTTP request library over OkHttp): the saved downloads. The library keeps them
// in SQLite; here they live in memory and in one serialized file in the download folder, so they
// survive a restart.
package com.lzy.okgo.db;

import android.util.Log;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final List<Progress> list = new ArrayList<>();
    private File store;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the saved downloads from folder once (live tasks hold these objects); a transfer cut
     * off by a restart counts as paused.
     */
    @SuppressWarnings("unchecked")
    public synchronized void load(File folder) {
        File file = new File(folder, ".downloads");
        if (file.equals(store)) return;
        store = file;
        list.clear();
        if (!store.exists()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))) {
            list.addAll((List<Progress>) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            Log.e("DownloadManager", "cannot read " + store, e);
        }
        for (Progress p : list) {
            if (p.status == Progress.WAITING || p.status == Progress.LOADING) p.status = Progress.PAUSE;
        }
    }

    public synchronized Progress get(String tag) {
        for (Progress p : list) if (p.tag.equals(tag)) return p;
        return null;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(list);
    }

    public synchronized List<Progress> getFinished() {
        List<Progress> result = new ArrayList<>();
        for (Progress p : list) if (p.status == Progress.FINISH) result.add(p);
        return result;
    }

    /** Every saved download that has not finished, paused and failed ones included. */
    public synchronized List<Progress> getDownloading() {
        List<Progress> result = new ArrayList<>();
        for (Progress p : list) if (p.status != Progress.FINISH) result.add(p);
        return result;
    }

    public synchronized void replace(Progress progress) {
        Progress old = get(progress.tag);
        if (old != null) list.remove(old);
        list.add(progress);
        save();
    }

    public synchronized void delete(String tag) {
        list.remove(get(tag));
        save();
    }

    /** Writes the list out (after each change of state, not on every received block). */
    public synchronized void save() {
        if (store == null) return;
        store.getAbsoluteFile().getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store))) {
            out.writeObject(new ArrayList<>(list));
        } catch (IOException e) {
            Log.e("DownloadManager", "cannot write " + store, e);
        }
    }
}
