/*
 * Checks PreloadRequest, which holds a primary and a fallback CacheSource and answers its getters
 * from whichever one its load mode and source type select. Tests build requests through req, which
 * rewrites fields on the shared p and f sources. reset puts the static sourceMode back to 0 after
 * each test, because a leftover value would change isUsingFallback in later tests.
 */
package com.bykv.vk.openvk.cache.model;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class PreloadRequestTest {
    CacheSource p = new CacheSource("p", 10), f = new CacheSource("f", 20);

    /**
     * Fields are rewritten on every call, so a test that changes f must do it after its last req
     * call.
     */
    PreloadRequest req(int loadMode, int sourceType) {
        p.status = 1;
        p.downloadedBytes = 5;
        p.filePath = "pf";
        f.filePath = "ff";
        return new PreloadRequest("u", p, f, loadMode, sourceType) {};
    }

    @After
    public void reset() {
        settings.GlobalSettings.sourceMode = 0;
    }

    @Test
    public void gettersReadActiveSource() {
        // With modes 1 and 1 the getters report f (f, 20, ff, 0); with 0 and 0 they report p (p,
        // 10, pf, 5).
        PreloadRequest r = req(1, 1);
        assertEquals("f|20|ff|0|true|u", r.getUrl() + "|" + r.getSize() + "|" + r.getFilePath() + "|" + r.getDownloadedBytes() + "|" + r.isPrimaryEmpty() + "|" + r.getRequestUrl());
        r = req(0, 0);
        assertEquals("p|10|pf|5|false", r.getUrl() + "|" + r.getSize() + "|" + r.getFilePath() + "|" + r.getDownloadedBytes() + "|" + r.isPrimaryEmpty());
        r = new PreloadRequest("u", null, null, 0, 0) {};
        assertEquals("null|0|null|0|true", r.getUrl() + "|" + r.getSize() + "|" + r.getFilePath() + "|" + r.getDownloadedBytes() + "|" + r.isPrimaryEmpty());
    }

    @Test
    public void fallbackNeedsBackupModeFilePathAndSource() {
        assertFalse(req(0, 1).isUsingFallback());
        assertFalse(req(1, 0).isUsingFallback());
        settings.GlobalSettings.sourceMode = 2;
        assertTrue(req(1, 0).isUsingFallback());
        assertFalse(req(0, 1).isUsingFallback());
        PreloadRequest r = req(1, 1);
        // f is the same object the request holds, so emptying its path after construction turns
        // the result false.
        f.filePath = "";
        assertFalse(r.isUsingFallback());
        assertFalse(new PreloadRequest("u", p, null, 1, 1) {}.isUsingFallback());
    }

    @Test
    public void extrasConfigAndDefaults() throws Exception {
        PreloadRequest r = req(0, 0);
        r.putExtra("k", 1);
        assertEquals(1, r.getExtra("k"));
        assertEquals(0, r.getPitayaCacheSize());
        r.getConfig().put("pitaya_cache_size", 3);
        assertEquals(3, r.getPitayaCacheSize());
        // Defaults before any cache type is set; after that, type 1 is cacheable but not from
        // network, 2 is both, and 3 is neither.
        assertEquals("10000 10000 10000 -1.0 false", r.getConnectTimeout() + " " + r.getReadTimeout() + " " + r.getMaxTimeout() + " " + r.getProgressRatio() + " " + r.isCacheable());
        r.setCacheType(1);
        assertTrue(r.isCacheable() && !r.isFromNetwork());
        r.setCacheType(2);
        assertTrue(r.isCacheable() && r.isFromNetwork());
        r.setCacheType(3);
        assertFalse(r.isCacheable());
    }
}
