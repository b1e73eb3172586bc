package com.prirovik.http.json;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.junit.Test;

public class GsonProviderTest {

    @Test
    public void aJodaDateTimeSurvivesJson() {
        DateTime time = DateTime.parse("2020-01-02T03:04:05.678Z");
        String json = GsonProvider.getGson().toJson(time);
        assertEquals("\"" + time + "\"", json);
        assertEquals(time.getMillis(), GsonProvider.getGson().fromJson(json, DateTime.class).getMillis());
    }
}
