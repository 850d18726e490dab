/*
 * Plays one of several roles chosen by its constructor and recorded in kind: a lazy registry
 * builder (0), a holder of a lazy registry and its manager (1), a to-string helper that chains
 * labelled values (2), an editor of one file-store entry (3), and a holder of file-open settings
 * (4). The fields c, d, e and b mean different things in each role, so each method assumes its own
 * role and casts the fields to match; calling a method meant for another role casts them to the
 * wrong types.
 */
package com.bumptech.glide;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.app.MergedHolder;

import com.bumptech.glide.module.AppGlideModule;
import com.pgl.ssdk.SdkLog;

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
public final class MultiRoleSupplier implements Supplier {
    // Selects which of the merged roles this instance plays.
    public final int kind;
    /**
     * Per role: the Glide, the manager, the file entry, the context, or the class name printed
     * first.
     */
    public final Object c;
    /**
     * Per role: the module list, the lazy registry, the written-flags, the file name, or the head
     * node of the value chain.
     */
    public final Object d;
    /**
     * Per role: the app module, a SupplierHelper, the file store, the open callback, or the
     * chain's tail; it is not final because the tail moves as values are added.
     */
    public Object e;
    /**
     * In role 0 it marks a build in progress, in role 2 it turns on skipping null values, and in
     * role 4 it holds singleLine.
     */
    public boolean b;

    public MultiRoleSupplier(Glide glide, List modules, AppGlideModule glideModule) {
        this.kind = 0;
        this.c = glide;
        this.d = modules;
        this.e = glideModule;
    }

    /**
     * The helper gets this object as its owner, so it points back here.
     */
    public MultiRoleSupplier(MemoizedSupplier lazyRegistry, com.bumptech.glide.manager.RegistryManager manager) {
        this.kind = 1;
        this.e = new com.bumptech.glide.manager.SupplierHelper(this, 0);
        this.d = lazyRegistry;
        this.c = manager;
    }

    public MultiRoleSupplier(FileStore store, FileEntry entry) {
        this.kind = 3;
        this.e = store;
        this.c = entry;
        // Written-flags are needed only for an entry that is not yet readable. For a readable
        // entry d stays null and getFile() never touches it.
        this.d = entry.readable ? null : new boolean[store.valueCount];
    }

    public MultiRoleSupplier(Context context, String fileName, OpenCallback preferenceDataStore, boolean singleLine) {
        this.kind = 4;
        this.c = context;
        this.d = fileName;
        this.e = preferenceDataStore;
        this.b = singleLine;
    }

    public MultiRoleSupplier(String className) {
        this.kind = 2;
        // d stays on the empty head node, which toString starts from. e is the tail that
        // addHolder() and addUnconditionalHolder() append to.
        this.e = this.d = new MergedHolder(12);
        this.b = false;
        this.c = className;
    }

    public void abort() throws IOException {
        // Ends the edit without committing it.
        FileStore.completeEdit((FileStore) this.e, this, false);
    }

    /**
     * Appends after the tail and moves the tail forward, so values print in the order added; a
     * null value is kept and later printed or skipped according to b.
     */
    public void addHolder(Object newValue, String label) {
        MergedHolder node = new MergedHolder(12);
        ((MergedHolder) this.e).next = node;
        this.e = node;
        node.value = newValue;
        node.b = label;
    }

    public void add(String key, long value) {
        // Numbers and booleans are stored as strings through addUnconditionalHolder(), so they are
        // always printed.
        addUnconditionalHolder(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        addUnconditionalHolder(key, String.valueOf(value));
    }

    public void addUnconditionalHolder(String key, String value) {
        // UnconditionalEntry nodes are printed even when null values are being skipped.
        MergedHolder node = new UnconditionalEntry(12);
        ((MergedHolder) this.e).next = node;
        this.e = node;
        node.value = value;
        node.b = key;
    }

    /**
     * Role 3 only. Holding the store's lock makes the editor check, the written flag and the
     * directory creation one step against other code that locks the same store. Only an entry that
     * is not yet readable has its first flag set, which matches d being null for readable entries.
     * The directory exists before the file is returned, so the caller can write to it at once.
     */
    public File getFile() {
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
            SdkLog.warn("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
            return null;
        }
        Trace.beginSection("Glide registry");
        // The flag is set before the build and cleared in finally, so a build that throws still
        // lets the next call try again, and the trace sections stay paired the same way.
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
        switch (this.kind) {
            case 2 -> {
                boolean omitNullValues = this.b;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.c);
                sb.append('{');
                String separator = "";
                // Starts after the empty head node, so the head's own value is never printed.
                for (MergedHolder node = (MergedHolder) ((MergedHolder) this.d).next; node != null; node = (MergedHolder) node.next) {
                    Object value = node.value;
                    // Example output: className{key=value, n=1}. When b is true, null values are
                    // left out except for UnconditionalEntry nodes.
                    if ((node instanceof UnconditionalEntry) || value != null || !omitNullValues) {
                        sb.append(separator);
                        String label = (String) node.b;
                        // A node with no label prints its value alone, for example className{a=1,
                        // x}.
                        if (label != null) {
                            sb.append(label);
                            sb.append('=');
                        }
                        // The separator is set only after a node is printed, so skipped nodes add
                        // no stray comma.
                        separator = ", ";
                        if (value != null && value.getClass().isArray()) {
                            // Wrapping the value lets deepToString print an array of any element
                            // type. Removing the outer brackets turns [[1, 2]] into [1, 2].
                            String deepToString = Arrays.deepToString(new Object[]{value});
                            sb.append(deepToString, 1, deepToString.length() - 1);
                        } else {
                            sb.append(value);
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
