/*
 * Writes three PDF records through the DAO's updateChPdf on a worker thread, then reads the ch_pdf
 * table directly. A second write for the same pmid and userId must replace the first, while a
 * different userId gets its own row.
 */
package com.example.infoxmed_android.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.example.infoxmed_android.App;
import com.example.infoxmed_android.bean.ChPdfBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChPdfDaoTest {

    @Test
    public void updateChPdfKeepsOneRecordPerDocumentAndUser() throws Exception {
        // Room refuses the main thread; the app calls it from a worker thread too
        Thread worker = new Thread(() -> {
            App.getDatabase().MyDao().updateChPdf(record(11, 5, 1, 100L));
            App.getDatabase().MyDao().updateChPdf(record(11, 5, 0, 200L));
            App.getDatabase().MyDao().updateChPdf(record(11, 6, 1, 300L));
        });
        worker.start();
        // join makes the reads below wait until all three writes have finished.
        worker.join();

        // Sorted by userId, row 5 must hold the second write (status 0, time 200), not the first
        // (status 1, time 100); row 6 is the third write.
        Cursor c = App.getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT userId, status, time FROM ch_pdf WHERE pmid = ? ORDER BY userId", new Object[]{11});
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals(5, c.getInt(0));
        assertEquals(0, c.getInt(1));
        assertEquals(200L, c.getLong(2));
        c.moveToNext();
        assertEquals(6, c.getInt(0));
        assertEquals(1, c.getInt(1));
        c.close();
    }

    private static ChPdfBean record(int pmid, int userId, int status, long time) {
        ChPdfBean bean = new ChPdfBean();
        bean.setPmid(pmid);
        bean.setUserId(userId);
        bean.setStatus(status);
        bean.setTime(time);
        return bean;
    }
}
