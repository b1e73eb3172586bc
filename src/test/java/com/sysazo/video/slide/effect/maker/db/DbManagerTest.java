/*
 * Runs DbManager transactions and checks their effect with fresh queries on its DAO. A stored
 * VideoRecord reads back by file path as a MyVideo with its Audio, and a record written in a
 * transaction that throws is absent afterwards.
 */
package com.sysazo.video.slide.effect.maker.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prirovik.http.json.GsonProvider;
import com.prirovik.music.beans.Audio;
import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    @Test
    public void transactionStoresAVideoRecordThatANewQueryReadsBack() {
        // The Audio carries only a title, which is enough to see it survive the round trip.
        final Audio audio = GsonProvider.getGson().fromJson("{\"title\":\"Summer\"}", Audio.class);
        DbManager.getInstance().runInTransaction(new DbTransaction() {
            @Override
            public boolean execute(DbManager dbManager) {
                dbManager.getDao().createOrUpdate(new MyVideo.VideoRecord("/videos/a.mp4", audio));
                return false;
            }
        });

        // The video file path serves as the id, and extract gives back a MyVideo holding the
        // stored Audio.
        MyVideo video = DbManager.getInstance().getDao().queryForId("/videos/a.mp4").extract();
        assertEquals("/videos/a.mp4", video.getVideoFilePath());
        assertEquals("Summer", video.getAudio().getTitle());
    }

    @Test
    public void aThrowingTransactionRollsBack() {
        DbManager.getInstance().runInTransaction(new DbTransaction() {
            @Override
            public boolean execute(DbManager dbManager) {
                dbManager.getDao().createOrUpdate(new MyVideo.VideoRecord("/videos/b.mp4", null));
                // The test expects no exception, so runInTransaction must not let this one escape,
                // and the write before it must be undone.
                throw new IllegalStateException("disk full");
            }
        });

        assertNull(DbManager.getInstance().getDao().queryForId("/videos/b.mp4"));
    }
}
