/*
 * Tests the ad parser on VMAP documents built here and on the backend's ad routes. A Result
 * listener records whichever callback arrives and releases a latch, so each test can wait for the
 * parser's answer. The first two tests check the break map and the failure cases. The third asks
 * for one break's ad, then polls the ad server's list of tracking posts until a new one appears
 * and checks its fields.
 */
package com.melnolor.gaianads.model.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melnolor.gaianads.model.AdsModel;
import com.melnolor.gaianads.model.InnerAdsModel;
import com.melnolor.gaianads.model.listeners.AdResponseListener;
import com.ixrorel.rabbithole.testing.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.AdServer;
import backend.Backend;

/**
 * The ads parser's rules: a VMAP's break offsets become the keys of its break map ("start",
 * "end", milliseconds, with or without a milliseconds part); a document it cannot read is a failure; a break's ad comes from the ad
 * server with its tracking post naming the tenant, publisher and ad space of the ad tag's path.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsParserTest {

    /** What the parser reported (its callbacks may come from the network's threads). */
    private static final class Result implements AdResponseListener {
        /**
         * Counts down once, on the first callback of any kind; await() then returns even if the
         * other fields stay null.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * These fields are not volatile; the latch's countDown before await gives the waiting
         * thread a consistent view of them.
         */
        HashMap<String, String> breaks;
        AdsModel ad;
        String error;

        @Override
        public void onSuccess(String timetype, HashMap<String, String> map) {
            breaks = map;
            done.countDown();
        }

        @Override
        public void onSuccess(AdsModel model) {
            ad = model;
            done.countDown();
        }

        @Override
        public void onError(String message) {
            error = message;
            done.countDown();
        }

        Result await() throws InterruptedException {
            // Fails the test after fifteen seconds without a callback, instead of blocking
            // forever.
            assertTrue("the parser did not answer", done.await(15, TimeUnit.SECONDS));
            return this;
        }
    }

    /**
     * Builds one linear AdBreak per offset, numbered from 0, with ad tag URL ad<i>.xml wrapped in
     * spaces inside CDATA; the expected map values have no spaces, so the parser's output must be
     * trimmed.
     */
    private static String vmap(String... offsets) {
        StringBuilder s = new StringBuilder("<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">");
        for (int i = 0; i < offsets.length; i++) {
            s.append("<vmap:AdBreak timeOffset=\"").append(offsets[i]).append("\" breakType=\"linear\" breakId=\"b").append(i)
                    .append("\"><vmap:AdSource id=\"s").append(i).append("\" allowMultipleAds=\"false\" followRedirects=\"true\">")
                    .append("<vmap:AdTagURI templateType=\"vast3\"><![CDATA[ http://ads.example/t/p/a/ad").append(i)
                    .append(".xml ]]></vmap:AdTagURI></vmap:AdSource></vmap:AdBreak>");
        }
        return s.append("</vmap:VMAP>").toString();
    }

    private static Result parse(String breakInfo) throws InterruptedException {
        Result result = new Result();
        // Only the break info varies between calls; the other constructor arguments stay fixed.
        new AdsParser(RuntimeEnvironment.getApplication(), result, "", "", "", "asset", "1", "").parseAdsFromBreakInfo(breakInfo);
        return result.await();
    }

    @Test
    public void breakOffsetsBecomeTheMapKeys() throws Exception {
        // Covers both named offsets, hh:mm:ss with and without a milliseconds part, and a
        // four-part form.
        Result r = parse(vmap("start", "00:05:30.250", "01:00:00:500", "end", "00:10:00"));
        assertNull(r.error);
        assertEquals(5, r.breaks.size());
        assertEquals("http://ads.example/t/p/a/ad0.xml", r.breaks.get("start"));
        // 00:05:30.250 is 5 × 60 000 + 30 × 1000 + 250 = 330 250 ms.
        assertEquals("http://ads.example/t/p/a/ad1.xml", r.breaks.get("330250"));
        // 01:00:00:500 is read as one hour plus 500 ms: 3 600 000 + 500 = 3 600 500.
        assertEquals("http://ads.example/t/p/a/ad2.xml", r.breaks.get("3600500"));
        assertEquals("http://ads.example/t/p/a/ad3.xml", r.breaks.get("end"));
        // 00:10:00 with no milliseconds part is 10 × 60 000 = 600 000.
        assertEquals("http://ads.example/t/p/a/ad4.xml", r.breaks.get("600000"));
    }

    @Test
    public void anUnreadableDocumentOrOffsetFails() throws Exception {
        // A null document, a truncated one, and an offset with only two parts each report the
        // message Failure.
        assertEquals("Failure", parse(null).error);
        assertEquals("Failure", parse("<vmap:VMAP version=\"1.0\"><vmap:AdBreak").error);
        assertEquals("Failure", parse(vmap("00:05")).error);
    }

    @Test
    public void aBreaksAdComesFromTheAdServerAndIsTracked() throws Exception {
        Backend backend = StubBackend.get();
        // Records how many tracking posts already exist, so the new post is found by its index no
        // matter how many earlier tests left behind.
        int posts = AdServer.trackingPosts().size();
        Result r = new Result();
        String base = backend.baseUrl() + "gaian/rabbithole/vod/";
        new AdsParser(RuntimeEnvironment.getApplication(), r, "", "", "", "asset", "3006", "")
                .parseBreakAds("start", base, "3006-1.xml", "5009", "device-1");
        r.await();
        InnerAdsModel ad = r.ad.getInnerAdsModels().get(0);
        // Either of two media files may be served, so the check accepts ad101 or ad102.
        assertTrue(ad.getVast().getMediaFile().matches("http://.*/gaian/media/ad10[12]\\.mp4"));

        long end = System.currentTimeMillis() + 15_000;
        // The tracking post is sent apart from the ad callback, so the loop idles the main looper
        // until a post appears or fifteen seconds pass.
        while (AdServer.trackingPosts().size() == posts && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Reads the first post added since the count was taken.
        Map<String, String> post = AdServer.trackingPosts().get(posts);
        assertEquals("gaian", post.get("tenantID"));
        assertEquals("rabbithole", post.get("pubID"));
        assertEquals("vod", post.get("adspaceID"));
        // The tracked adID must match the id of the ad that was delivered.
        assertEquals(ad.getAdId(), post.get("adID"));
        assertEquals("5009", post.get("userID"));
        assertEquals("device-1", post.get("deviceID"));
        assertEquals("android", post.get("deviceType"));
    }
}
