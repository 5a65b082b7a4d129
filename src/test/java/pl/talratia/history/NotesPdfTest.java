/*
 * Drives the notes list. Tapping a subject opens a dialog naming it, and the neutral button closes
 * the dialog without downloading. The positive button ends in a DownloadManager request for that
 * subject's PDF. The three tests reach that request through the rewarded ad, through a second tap
 * right after the first, and with no rewarded ad set. Robolectric's shadow download manager
 * records the requests.
 */
package pl.talratia.history;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pl.talratia.history.AppRobot.*;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import pl.talratia.history.mainList.MainListFragment;
import pl.talratia.history.mainMenu.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class NotesPdfTest {
    private static final String TITLE = "Epoka napoleońska. Polacy u boku Napoleona";

    /**
     * Taps the subject at list position 2 and returns the most recently shown dialog, the one that
     * tap opened.
     */
    private static AlertDialog openNotesDialog(MainMenu activity) {
        clickSubject(activity, 2);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Exactly one request is expected, over http or https, for 3.pdf under Historia7. That file
     * matches list position 2 counted from zero. It is saved in a Download folder as the subject
     * title plus .pdf.
     */
    private static void assertDownloadOfThirdPdf(MainMenu activity) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(MainMenu.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        Uri uri = request.getUri();
        assertTrue(uri.getScheme().startsWith("http"));
        assertTrue(uri.getPath().endsWith("/Historia7/3.pdf"));
        assertEquals(TITLE + ".pdf", request.getDestination().getLastPathSegment());
        assertTrue(request.getDestination().getPath().contains("/Download/"));
        assertEquals("application/pdf", request.getMimeType());
    }

    @Test
    public void pdfAfterRewardedAdDownloadsSubjectNotesAndCancelDoesNothing() {
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnNotes));
        AlertDialog dialog = openNotesDialog(activity);
        assertEquals(activity.getString(R.string.dialog_text, TITLE),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(dialog.isShowing());
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(MainMenu.DOWNLOAD_SERVICE)).getRequestCount());

        dialog = openNotesDialog(activity);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertDownloadOfThirdPdf(activity);
    }

    @Test
    public void secondPdfBeforeNewRewardedAdFallsBackAndDownloadsAgain() {
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnNotes));
        RecyclerView list = shown(activity).requireView().findViewById(R.id.subjectRV);
        // The first positive tap uses performClick and then runs a single main-looper task instead
        // of idling, so the second tap on the same subject comes before the rest of the queued
        // work.
        openNotesDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Both taps must each produce a download.
        assertEquals(2, shadowOf((DownloadManager) activity.getSystemService(MainMenu.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void pdfWithoutRewardedAdFallsBackToInterstitialAndDownloads() {
        MainMenu activity = startMainMenu();
        click(shown(activity).requireView().findViewById(R.id.btnNotes));
        AlertDialog dialog = openNotesDialog(activity);
        ((MainListFragment) shown(activity)).setRewardedInterstitialAd(null);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertDownloadOfThirdPdf(activity);
    }
}
