package com.galvania.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SPutilsTest {

    @Test
    public void eachStoredTypeComesBackAsSaved() {
        Context context = RuntimeEnvironment.getApplication();

        SPutils.save(context, "accessToken", "t-123");
        SPutils.save(context, "communityRoleId", 3);
        SPutils.save(context, "agree", true);
        SPutils.save(context, "badgeCount", 7L);
        assertEquals("t-123", SPutils.get(context, "accessToken", ""));
        assertEquals(3, SPutils.get(context, "communityRoleId", 0));
        assertEquals(true, SPutils.get(context, "agree", false));
        assertEquals(7L, SPutils.get(context, "badgeCount", 0L));
        // absent keys give the default; a null value removes the key
        assertEquals("", SPutils.get(context, "userId", ""));
        SPutils.save(context, "accessToken", null);
        assertEquals("", SPutils.get(context, "accessToken", ""));

        // token times: -1 when none is stored
        assertEquals(-1L, SPutils.getTokenTime(context));
        SPutils.saveTokenTime(context, 1_700_000_000_000L);
        SPutils.saveRefreshTokenTime(context, 1_800_000_000_000L);
        assertEquals(1_700_000_000_000L, SPutils.getTokenTime(context));
        assertEquals(1_800_000_000_000L, SPutils.getRefreshTokenTime(context));

        // search history: null when empty, newest first, a repeated term moves to the front
        assertNull(SPutils.getHistory(context));
        SPutils.saveHistory(context, "口红");
        SPutils.saveHistory(context, "眼影");
        SPutils.saveHistory(context, "口红");
        assertEquals(Arrays.asList("口红", "眼影"), SPutils.getHistory(context));
        SPutils.deleteHistory(context);
        assertNull(SPutils.getHistory(context));
    }
}
