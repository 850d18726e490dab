package com.bumptech.glide;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.app.w0_2;

import com.bumptech.glide.module.AppGlideModule;
import com.pgl.ssdk.b0_2;

import db.OpenCallback;

import format.UnconditionalEntry;

import registry.RegistryFactory;

import storage.FileEntry;
import storage.FileStore;

import util.MemoizedSupplier;
import util.Supplier;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * get() works only with the fields set by the first constructor, and toString formats only role 2.
 * Other roles fall back to the default text.
 */
public final class m implements Supplier {
    // Selects which of the merged roles this instance plays.
    public final int a;
    public final Object c;
    public final Object d;
    public Object e;
    public boolean b;

    public m(Glide components, List extra, AppGlideModule glideModule) {
        this.a = 0;
        this.c = components;
        this.d = extra;
        this.e = glideModule;
    }

    public m(MemoizedSupplier lazyRegistry, com.bumptech.glide.manager.m manager) {
        this.a = 1;
        this.e = new com.bumptech.glide.manager.o_2(this, 0);
        this.d = lazyRegistry;
        this.c = manager;
    }

    public m(FileStore editor, FileEntry entry) {
        this.a = 3;
        this.e = editor;
        this.c = entry;
        // Written-flags are needed only for an entry that is not yet readable. For a readable
        // entry d stays null and f() never touches it.
        this.d = entry.readable ? null : new boolean[editor.valueCount];
    }

    public m(Context context, String fileName, OpenCallback preferenceDataStore, boolean singleLine) {
        this.a = 4;
        this.c = context;
        this.d = fileName;
        this.e = preferenceDataStore;
        this.b = singleLine;
    }

    public m(String cacheDir) {
        this.a = 2;
        // d stays on the empty head node, which toString starts from. e is the tail that b() and
        // e() append to.
        this.e = this.d = new w0_2(12);
        this.b = false;
        this.c = cacheDir;
    }

    public void a() throws IOException {
        // Ends the edit without committing it.
        FileStore.completeEdit((FileStore) this.e, this, false);
    }

    public void b(Object newValue, String label) {
        w0_2 readFile = new w0_2(12);
        ((w0_2) this.e).d = readFile;
        this.e = readFile;
        readFile.c = newValue;
        readFile.b = label;
    }

    public void c(String key, long printer) {
        // Numbers and booleans are stored as strings through e(), so they are always printed.
        e(key, String.valueOf(printer));
    }

    public void d(String key, boolean printer) {
        e(key, String.valueOf(printer));
    }

    public void e(String key, String printer) {
        // UnconditionalEntry nodes are printed even when null values are being skipped.
        w0_2 writeFile = new UnconditionalEntry(12);
        ((w0_2) this.e).d = writeFile;
        this.e = writeFile;
        writeFile.c = printer;
        writeFile.b = key;
    }

    public File f() {
        File file;
        synchronized (((FileStore) this.e)) {
            FileEntry entry = (FileEntry) this.c;
            // Only the editor currently attached to the entry may fetch its file.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.d)[0] = true;
            }
            file = entry.files[0];
            ((FileStore) this.e).directory.mkdirs();
        }
        return file;
    }

    @Override
    public Object get() {
        // A registry build that calls back into get() receives null instead of recursing without
        // end.
        if (this.b) {
            b0_2.r("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
            return null;
        }
        Trace.beginSection("Glide registry");
        this.b = true;
        try {
            return RegistryFactory.create((Glide) this.c, (List) this.d, (AppGlideModule) this.e);
        } finally {
            this.b = false;
            Trace.endSection();
        }
    }

    @Override
    public String toString() {
        switch (this.a) {
            case 2 -> {
                boolean z = this.b;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.c);
                sb.append('{');
                String str = "";
                for (w0_2 node = (w0_2) ((w0_2) this.d).d; node != null; node = (w0_2) node.d) {
                    Object obj = node.c;
                    // Example output: cacheDir{key=value, n=1}. When b is true, null values are
                    // left out except for UnconditionalEntry nodes.
                    if ((node instanceof UnconditionalEntry) || obj != null || !z) {
                        sb.append(str);
                        String str2 = (String) node.b;
                        if (str2 != null) {
                            sb.append(str2);
                            sb.append('=');
                        }
                        str = ", ";
                        if (obj != null && obj.getClass().isArray()) {
                            // Wrapping the value lets deepToString print an array of any element
                            // type. Removing the outer brackets turns [[1, 2]] into [1, 2].
                            String deepToString = Arrays.deepToString(new Object[]{obj});
                            sb.append(deepToString, 1, deepToString.length() - 1);
                        } else {
                            sb.append(obj);
                        }
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            default -> {
                return super.toString();
            }
        }
    }
}
